/*
 * Lets an implementing type expose its items as a raw List.
 */
package com.syranor.app.data.api.model;

import java.util.List;

public interface CollectionHolder {
    public List getCollection();
}
