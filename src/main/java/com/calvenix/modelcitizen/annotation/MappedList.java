package com.calvenix.modelcitizen.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Field is a list and mapped to another entity
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MappedList {
    
    /**
     * the target class of the entity
     */
    Class target();
    
    /**
     * Force overwrite of field data
     */
    boolean force() default false;
    
    /**
     * By default avoid using empty passed lists and create a list of size()
     */
    boolean ignoreEmpty() default true;
    
    /**
     * Fill the List with a default size of passed type, if null or ignoreEmpty
     */
    int size() default 1;
    
    /**
     * In the case of a list using an interface such as java.util.List,
     * specify which type of list should be created
     * 
     * @return Class implementing java.util.List
     */
    Class targetList() default NotSet.class;
}
