/*
 * Turns a synchronous response's JSON body into a Result that holds either the parsed value or the
 * exception that stopped parsing.
 */
package com.syranor.app.data.api;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.syranor.opensource.android.modelrecord.Result;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;

import retrofit.client.Response;

/** Reads the JSON body of a synchronous response as the given type, named as the API names it. */
public class ResponseParser<T> {

    private final Response response;
    private final Type type;
    /**
     * The quoted Z is matched as a literal letter, so no time zone is parsed from it;
     * setDateFormat must be called before parse for a new pattern to take effect.
     */
    private String dateFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    public ResponseParser(Response response, Type type) {
        this.response = response;
        this.type = type;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public Result<T> parse() {
        // With LOWER_CASE_WITH_UNDERSCORES, a field named listPosition is read from the JSON key
        // list_position.
        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .setDateFormat(dateFormat)
                .create();
        // Any failure, from reading the body to a JSON mismatch, comes back as Result.failure
        // instead of being thrown; try-with-resources closes the reader in both cases.
        try (Reader reader = new InputStreamReader(response.getBody().in(), "UTF-8")) {
            return Result.success(gson.<T>fromJson(reader, type));
        } catch (Exception e) {
            return Result.failure(e);
        }
    }
}
