/*
 * Volley success callback. It treats the response as a JSONObject, logs the stored date through
 * spider.buffalo when spider.baboon() is true, and then hands the response to callback.albatross.
 */
package unnamed;

import com.android.volley.Response;

import java.util.Date;

import org.json.JSONObject;

class PostedEventsListener implements Response.Listener {
	final komodo owner;

	final Date date;

	final mole callback;

	PostedEventsListener(final komodo owner, final Date date, final mole callback) {
		this.owner = owner;
		this.date = date;
		this.callback = callback;
	}

	@Override
	public void onResponse(final Object response) {
		// A response that is not a JSONObject throws ClassCastException here.
		handleResponse((JSONObject) response);
	}

	/**
	 * Handles the server's response to the posted client events.
	 */
	public void handleResponse(final JSONObject response) {

		if (spider.baboon()) {
			spider.buffalo("Posted Client Events", date);
		}

		// callback must be non-null here, because this line calls it without a check.
		callback.albatross(response);
	}
}
