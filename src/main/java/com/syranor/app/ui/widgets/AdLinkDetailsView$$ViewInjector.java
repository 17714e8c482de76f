/*
 * ButterKnife binder for AdLinkDetailsView. inject looks up the description, title and action
 * button by id under source, stores them in the target's fields and sends button clicks to
 * goToLink. reset clears those three fields.
 */
package com.syranor.app.ui.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syranor.app.R;

public class AdLinkDetailsView$$ViewInjector
{
	public static void inject(final ButterKnife.Finder finder, final AdLinkDetailsView target, Object source) {
		View view;
		// findRequiredView fails with the given description when an id is absent, so all three
		// views must exist under source.
		view = finder.findRequiredView(source, R.id.ad_description, "field 'descriptionView'");
		target.descriptionView = (TextView)view;
		view = finder.findRequiredView(source, R.id.ad_title, "field 'titleView'");
		target.titleView = (TextView)view;
		view = finder.findRequiredView(source, R.id.ad_action_button, "field 'actionButton' and method 'goToLink'");
		target.actionButton = (SimpleAnimatingSyranorButton)view;
		view.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View p0) {
				target.goToLink();
			}
		});
	}

	public static void reset(AdLinkDetailsView target) {
		target.descriptionView = null;
		target.titleView = null;
		target.actionButton = null;
	}
}
