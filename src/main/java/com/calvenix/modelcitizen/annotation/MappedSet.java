package com.calvenix.modelcitizen.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Field is a set and mapped to another entity
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MappedSet {
    
    /**
     * the target class of the entity
     */
    Class target();
    
    /**
     * Force overwrite of field data
     */
    boolean force() default false;
    
    /**
     * By default avoid using empty passed sets and create a set of size()
     */
    boolean ignoreEmpty() default true;
    
    /**
     * Fill the Set with a default size of passed type, if null or ignoreEmpty
     */
    int size() default 1;
    
    /**
     * In the case of a set using an interface such as java.util.Set,
     * specify which type of set should be created
     * 
     * @return Class implementing java.util.Set
     */
    Class targetSet() default NotSet.class;
}
