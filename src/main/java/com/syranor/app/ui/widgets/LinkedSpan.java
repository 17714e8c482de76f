package com.syranor.app.ui.widgets;

import android.content.res.Resources;
import android.view.View;

import com.syranor.util.IntentUtil;

/**
 * A hyperlink span that opens its URI in a browser when clicked.
 */
public class LinkedSpan extends TouchableSpan {
	/**
	 * Stored as given; passed to the browser intent on click and returned unchanged by getUri.
	 */
	private String uri;

	public LinkedSpan(String uri, Resources resources) {
		super(resources);
		this.uri = uri;
	}

	@Override
	public void onClick(View widget) {
		widget.getContext().startActivity(IntentUtil.getBrowserIntent(uri));
	}

	public String getUri() {
		return uri;
	}
}
