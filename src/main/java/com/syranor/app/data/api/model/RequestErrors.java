package com.syranor.app.data.api.model;

import com.syranor.opensource.android.modelrecord.event.FailureEvent;
import com.syranor.util.InputStreamUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit.client.Response;

/**
 * Encompasses errors reported from the server. The syntax of our errors is:
 *
 * {
 *     "id": [
 *         { "error": "attribute", "message": "you must include this attribute" }
 *     ],
 *     "nickname": [
 *         { "error": "comparison", "message": "this nickname is already taken" }
 *     ]
 * }
 */
public class RequestErrors extends JSONObject {

    public static final String MESSAGE_EXTRA = "message";

    /**
     * Gson returns null for an empty body, so this map can be null.
     */
    private Map<String, List<ErrorDetails>> errorMap;

    private RequestErrors(Map<String, List<ErrorDetails>> errorMap) {
        this.errorMap = errorMap;
    }

    public Map<String, List<ErrorDetails>> getErrorMap() {
        return errorMap;
    }

    /**
     * Parse FailureEvents from the server (assumed they represent errors) into
     * a RequestErrors object.
     *
     * @param event fired
     * @return errors in a castable RequestErrors object
     * @throws IOException if the response body can't be read or parsed
     */
    public static RequestErrors from(FailureEvent event) throws IOException {
        try {
            // Any failure here, such as a missing response, an unreadable body or malformed JSON,
            // surfaces as an IOException wrapping the cause.
            Response response = event.getError().getResponse();
            String erroredResponse = InputStreamUtil.readString(response.getBody().in());

            // TypeToken keeps the generic type that erasure would drop, so Gson builds ArrayLists
            // of ErrorDetails rather than raw maps.
            Type t = new TypeToken<Map<String, ArrayList<ErrorDetails>>>(){}.getType();
            Gson gson = new Gson();
            Map<String, List<ErrorDetails>> errors = gson.fromJson(erroredResponse, t);
            // An empty body parses to null, which is read as no errors.
            return new RequestErrors(errors != null ? errors : new HashMap<String, List<ErrorDetails>>());
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    public boolean containsErrorFor(String fieldKey) {
        return errorMap.containsKey(fieldKey);
    }

    public boolean containsError(String fieldKey, String errorKey) {
        return getDetailsFor(fieldKey, errorKey) != null;
    }

    public ErrorDetails getDetailsForFirstErrorOf(String fieldKey) {
        // Throws if the field has no entry or its list is empty.
        return errorMap.get(fieldKey).get(0);
    }

    /**
     * Get the first error details of the given type reported for a field
     * @param fieldKey displayed relating to the actual error thrown
     * @param errorKey type of error to look for
     * @return the matching errorDetails or null if there aren't any
     */
    public ErrorDetails getDetailsFor(String fieldKey, String errorKey) {
        if ( containsErrorFor(fieldKey) ) {
            List<ErrorDetails> errorList = errorMap.get(fieldKey);
            // Returns the first match in the order the server listed the errors.
            for ( ErrorDetails errorDetails : errorList ) {
                if ( errorDetails.isErrorType(errorKey) ) {
                    return errorDetails;
                }
            }
        }
        return null;
    }

    /**
     * Returns null when the field has no errors.
     */
    public List<ErrorDetails> getDetailsFor(String fieldKey) {
        return errorMap.get(fieldKey);
    }

    public static class ErrorDetails {
        String error;
        String message;

        public boolean isErrorType(String errorKey) {
            // The error field must be non-null, or this throws.
            return error.equals(errorKey);
        }

        public String getError() {
            return error;
        }

        public String getMessage() {
            return message;
        }
    }
}
