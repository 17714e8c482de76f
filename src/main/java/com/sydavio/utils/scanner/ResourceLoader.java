/*
 * Builds a T from a resource found either as a disk file or as a jar entry.
 */
package com.sydavio.utils.scanner;

import java.io.File;
import java.util.jar.JarEntry;

public interface ResourceLoader<T> {

    T loadFromFilesystem(final String pkg, final File file, final String relativeName);
    
    T loadFromJarfile(final String pkg, final JarEntry jarEntry);
    
}
