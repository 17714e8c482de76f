/*
 * Volley error callback. It logs the error with name under the label "Posting App Icon" through
 * spider.buffalo, then passes it to callback.buffalo when a callback was given.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PostIconErrorListener implements Response.ErrorListener {
	final komodo owner;
	final String name;
	final mole callback;

	PostIconErrorListener(final komodo owner, final String name, final mole callback) {
		this.owner = owner;
		this.name = name;
		this.callback = callback;

	}

	@Override
	public void onErrorResponse(final VolleyError error) {
		spider.buffalo(name, "Posting App Icon", error);
		if (callback != null) {
			callback.buffalo(error);
		}
	}
}
