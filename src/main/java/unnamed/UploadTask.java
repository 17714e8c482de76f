/*
 * Starts an upload from a touch. It sets bear and beaver on the owner and starts DotAnimation on
 * handler. It then sends the JSONArray that owner.buffalo builds from the touch coordinates and
 * buffalo_8 to frog.buffalo_3().buffalo_5().buffalo, with a blue that wraps this task.
 */
package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.widget.TextView;

import org.json.JSONArray;

class UploadTask implements Runnable {
	final UploadTouchListener touch;
	final TextView dotsView;
	final Handler handler;
	final MotionEvent event;
	final TextView statusView;
	final Handler otherHandler;

	UploadTask(UploadTouchListener touch, TextView dotsView, Handler handler, MotionEvent event, TextView statusView,
			Handler otherHandler) {
		this.touch = touch;
		this.dotsView = dotsView;
		this.handler = handler;
		this.event = event;
		this.statusView = statusView;
		this.otherHandler = otherHandler;
	}

	@Override
	public void run() {
		touch.owner.bear = true;
		// beaver must be true before the post, because DotAnimation keeps reposting only while
		// beaver is true.
		touch.owner.beaver = true;

		final Runnable task = new DotAnimation(this);
		handler.post(task);

		JSONArray arr = touch.owner.buffalo(event.getX(), event.getY(), touch.owner.buffalo_8);
		frog.buffalo_3().buffalo_5().buffalo(arr, new blue(this));
	}
}
