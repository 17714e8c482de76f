package com.syranor.app.data.api.model;

import java.io.Serializable;

/** When a model was stored, last updated and last read in the local caches, in milliseconds. */
public class Metadata implements Serializable {
    public long createdAt;
    public long lastUpdatedAt;
    public long lastAccessedAt;
}
