package com.calvenix.modelcitizen.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class as the blueprint for the given model class
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Blueprint {
    /**
     * The model class this blueprint builds; RUNTIME retention lets it be read by reflection.
     */
    Class value();
}
