/*
 * Predicate deciding whether a scanned resource of type T is kept; the two nested filters ignore
 * their argument, even null, and return a fixed true or false.
 */
package com.sydavio.utils.scanner;

public interface ResourceFilter<T> {
    boolean acceptScannedResource(T resource);
    
    public class AcceptEverythingResourceFilter<T> implements ResourceFilter<T> {

        @Override
        public boolean acceptScannedResource(final T resource) {
            return true;
        }
    }
    
    public class AcceptNothingResourceFilter<T>implements ResourceFilter<T> {

        @Override
        public boolean acceptScannedResource(final T resource) {
            return false;
        }
    }

}
