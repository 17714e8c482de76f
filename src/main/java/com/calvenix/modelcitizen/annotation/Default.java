/*
 * Field annotation kept at runtime so reflection can read it; its single flag, force, is false
 * unless written explicitly.
 */
package com.calvenix.modelcitizen.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Populate with default value
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Default {
    boolean force() default false;
}
