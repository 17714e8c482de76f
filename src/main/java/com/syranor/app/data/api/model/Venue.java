/*
 * Maps a venue between an Android database row and a plain object. The Cursor constructor reads
 * five text columns and rebuilds the section list from stored JSON. getContentValues writes the
 * same five keys back and turns the sections into JSON with Gson. The KEY_ constants are the
 * shared column names, so reading and writing agree only while both use them.
 */
package com.syranor.app.data.api.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class Venue extends Metadata implements Serializable, CollectionHolder {

    public static final String KEY_CITY = "city";
    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "name";
    public static final String KEY_SECTIONS = "sections";
    public static final String KEY_VALUE = "value";

    public String city;
    public String id;
    public String name;
    public List<Section> sections;
    public String value;

    public Venue() { }


    /**
     * Reads the cursor's current row, so the caller must position the cursor first. Throws
     * IllegalArgumentException if any of the five columns is missing.
     */
    public Venue(Cursor cursor) {
        city = cursor.getString(cursor.getColumnIndexOrThrow(Venue.KEY_CITY));
        id = cursor.getString(cursor.getColumnIndexOrThrow(Venue.KEY_ID));
        name = cursor.getString(cursor.getColumnIndexOrThrow(Venue.KEY_NAME));
        String sectionString = cursor.getString(cursor.getColumnIndexOrThrow(Venue.KEY_SECTIONS));
        value = cursor.getString(cursor.getColumnIndexOrThrow(Venue.KEY_VALUE));

        sections = parseSections(sectionString);
    }

    /**
     * Throws IndexOutOfBoundsException when position is outside 0..size-1, and
     * NullPointerException when sections is null.
     */
    public Section getSection(int position){
        return sections.get(position);
    }

    @Override
    public List getCollection() {
        return getSections();
    }

    public ContentValues getContentValues(){
        ContentValues values = new ContentValues();

        values.put(KEY_CITY, city);
        values.put(KEY_ID, id);
        values.put(KEY_NAME, name);
        values.put(KEY_SECTIONS, createSectionsJson());
        values.put(KEY_VALUE, value);

        return values;
    }

    private String createSectionsJson() {
        Gson gson = new Gson();
        return gson.toJson(sections);
    }

    private List<Section> parseSections(String sectionJson){
        final Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds Section objects rather than maps. A null JSON column yields a null list.
        Type listType = new TypeToken<ArrayList<Section>>(){}.getType();
        return gson.fromJson(sectionJson, listType);
    }
}
