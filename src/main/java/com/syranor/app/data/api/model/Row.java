/*
 * Holds one row's label and its raw seat strings, turning the strings into Seat objects on the
 * first request and caching the list. getCollection serves the same seats through
 * CollectionHolder. Equality and hashing use only the label.
 */
package com.syranor.app.data.api.model;

import com.syranor.util.ObjectUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Building block of a seat representation for games.
 */
public class Row implements Serializable, CollectionHolder {

    protected String value;
    @SerializedName("seats")
    protected String[] seatValues;
    protected ArrayList<Seat> parsedSeats;

    public String getValue() {
        return value;
    }

    public String[] getSeatValues() {
        return seatValues;
    }

    public void setSeatValues(String[] seatValues) {
        this.seatValues = seatValues;
    }

    public ArrayList<Seat> getParsedSeats() {
        return parsedSeats;
    }

    public void setParsedSeats(ArrayList<Seat> parsedSeats) {
        this.parsedSeats = parsedSeats;
    }

    /**
     * Only an object of exactly the same runtime class can match, so a subclass instance never
     * equals a plain Row. The argument must be non-null, which equals checks first.
     */
    public boolean canEqual(Object other) {
        return this.getClass() == other.getClass();
    }

    @Override
    public boolean equals(Object o) {
        if ( o == null || ! canEqual(o) ) {
            return false;
        }

        Row row = (Row) o;
        // Seats are ignored, so two rows with the same label but different seats compare equal.
        return ObjectUtils.equals(value, row.value);
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public List getCollection() {
        return getSeats();
    }

    public ArrayList<Seat> getSeats() {
        // Parsing runs only while no list exists, so a list supplied through setParsedSeats is
        // returned as it is and the raw strings are not read.
        if ( parsedSeats == null ) {
            parseSeats();
        }
        return parsedSeats;
    }

    private void parseSeats() {
        // Each seat string becomes one Seat in the same order; for example, seats ["1","2"] yield
        // two Seat objects with values "1" and "2".
        parsedSeats = new ArrayList<>();
        for ( int i = 0; i < seatValues.length; i++ ) {
            parsedSeats.add(new Seat(seatValues[i]));
        }
    }

    @Override
    public String toString() {
        return value;
    }
}
