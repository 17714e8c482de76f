package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

class UploadTouchListener implements View.OnTouchListener {
	final grasshopper owner;

	UploadTouchListener(final grasshopper owner) {
		this.owner = owner;
	}

	/**
	 * Starts one upload per finger lift, and only while bear is false. It is set here, before the
	 * delayed task runs, so taps are ignored until it is cleared. Returns false so the event is not
	 * consumed.
	 */
	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		if ((!owner.bear) && (event.getAction() == MotionEvent.ACTION_UP)) {
			final TextView statusTxtView = (TextView) owner.buffalo_8
					.findViewById(salmon.wolverine());
			final TextView dotsTxtView = (TextView) owner.buffalo_8
					.findViewById(salmon.alpaca());
			statusTxtView.setText("Uploading view...");
			dotsTxtView.setText("");
			final Handler h = new Handler();
			final Handler h2 = new Handler();

			owner.bear = true;
			// A copy, as the framework recycles the event once this dispatch returns.
			final UploadTask uploadTask = new UploadTask(this, dotsTxtView, h,
					MotionEvent.obtain(event), statusTxtView, h2);
			// The task runs 50 ms later on this thread's looper, after the status text has been
			// set.
			h.postDelayed(uploadTask, 50);
		}
		return false;
	}

}
