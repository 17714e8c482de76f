/*
 * Holds one section's label and its list of rows, given out both directly and through
 * CollectionHolder. As in Row, equality and hashing depend only on the label, so sections with
 * different rows but the same label are equal.
 */
package com.syranor.app.data.api.model;

import com.syranor.util.ObjectUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Node in a stadium's sections, which are represented as a distribution of rows to seats.
 */
public class Section implements Serializable, CollectionHolder {

    protected String value;
    protected List<Row> rows;

    public void setRows(List<Row> rows) {
        this.rows = rows;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }

    /**
     * Matches only objects of exactly the same runtime class; the argument must not be null.
     */
    public boolean canEqual(Object other) {
        return this.getClass() == other.getClass();
    }

    @Override
    public boolean equals(Object o) {
        if ( o == null || ! canEqual(o) ) {
            return false;
        }

        Section section = (Section) o;
        return ObjectUtils.equals(value, section.value);
    }

    @Override
    public int hashCode() {
        // Built from the label alone to stay consistent with equals; a null label hashes to 0.
        return value != null ? value.hashCode() : 0;
    }

    public List<Row> getRows() {
        return rows;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public List getCollection() {
        return getRows();
    }
}
