/*
 * Callback receiving one resource of type T per call.
 */
package com.sydavio.utils.scanner;

public interface ResourceVisitor<T> {

    void visit(final T resource);
}
