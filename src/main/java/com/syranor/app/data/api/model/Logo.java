/*
 * Holds four image URLs for one logo, one per screen density; Lombok generates accessors and
 * equality.
 */
package com.syranor.app.data.api.model;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class Logo implements Serializable {

    public String mdpiUrl;
    public String hdpiUrl;
    public String xhdpiUrl;
    public String xxhdpiUrl;

}
