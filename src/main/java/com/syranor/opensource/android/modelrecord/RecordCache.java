package com.syranor.opensource.android.modelrecord;

import java.util.List;

/** The local store of a record's models, keyed by the call's key or request tag. */
public interface RecordCache<T> {

    T load(Object key);

    void store(Object key, T model);

    void store(Object key, List<T> models);

    List<T> loadList(Object key);

    void clear();

    void delete(T model);
}
