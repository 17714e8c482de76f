package com.calvenix.modelcitizen.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Identify a blueprint to map the field into
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Mapped {
    /**
     * NotSet.class stands for "no target given", since annotation attributes cannot default to
     * null.
     */
    Class target() default NotSet.class;
}
