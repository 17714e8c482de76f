/*
 * Models a team that is read from JSON through Gson and stored in a database row whose column
 * names are the KEY constants. getContentValues writes the same five columns the Cursor
 * constructor reads, with the logo kept in its column as a Gson JSON string and parsed back on
 * load. Lombok generates the remaining accessors and an equals and hashCode that ignore the
 * Metadata superclass fields.
 */
package com.syranor.app.data.api.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)

public class Team extends Metadata implements Serializable {
  public static final String KEY_COLOR = "color";
  public static final String KEY_ID = "id";
  public static final String KEY_LOGO = "logo";
  public static final String KEY_NAME = "name";
  public static final String KEY_ABBREVIATED_NAME = "abbreviated_name";

  public String color;
  public String id;
  public Logo logo;
  public String name;
  public void setAbbreviatedName(String abbreviatedName) {
    this.abbreviatedName = abbreviatedName;
  }

  /**
   * JSON uses the key "abbreviation", while the database column is abbreviated_name.
   */
  @SerializedName("abbreviation")
  public String abbreviatedName;

  public Team() { }


  /**
   * getColumnIndexOrThrow throws IllegalArgumentException if any of the five columns is missing
   * from the cursor.
   */
  public Team(Cursor cursor) {
    abbreviatedName = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ABBREVIATED_NAME));
    color = cursor.getString(cursor.getColumnIndexOrThrow(KEY_COLOR));
    id = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ID));
    String logoJson = cursor.getString(cursor.getColumnIndexOrThrow(KEY_LOGO));
    name = cursor.getString(cursor.getColumnIndexOrThrow(KEY_NAME));

    logo = parseLogo(logoJson);
  }

  public String getLogoUrl() {
    return logo.xxhdpiUrl;
  }

  public String getAbbreviatedName() {
    return abbreviatedName;
  }

  public ContentValues getContentValues() {
    ContentValues contentValues = new ContentValues();

    contentValues.put(KEY_COLOR, color);
    contentValues.put(KEY_ID, id);
    contentValues.put(KEY_LOGO, createLogoJson());
    contentValues.put(KEY_NAME, name);
    contentValues.put(KEY_ABBREVIATED_NAME, abbreviatedName);

    return contentValues;
  }

  private String createLogoJson() {
    Gson gson = new Gson();
    return gson.toJson(logo);
  }

  private Logo parseLogo(String logoJson) {
    Gson gson = new Gson();

    return gson.fromJson(logoJson, Logo.class);
  }
}
