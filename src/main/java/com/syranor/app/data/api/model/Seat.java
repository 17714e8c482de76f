/*
 * Wraps one seat's string value; Lombok supplies accessors and equality, and toString returns the
 * raw value.
 */
package com.syranor.app.data.api.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class Seat implements Serializable {

    protected String value;

    public Seat() {
    }

    public Seat(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
