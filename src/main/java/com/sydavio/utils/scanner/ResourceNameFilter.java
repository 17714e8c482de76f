/*
 * Predicate on a resource's package and name; the nested filter accepts every pair, nulls
 * included.
 */
package com.sydavio.utils.scanner;

public interface ResourceNameFilter {
    boolean acceptResourceName(final String pkg, final String name);
    
    public class AcceptEverythingResourceNameFilter implements ResourceNameFilter {

        @Override
        public boolean acceptResourceName(final String pkg, final String name) {
            return true;
        }
        
    }
}
