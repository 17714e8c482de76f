/*
 * Reposts itself every 100 ms while owner.beaver is true, appending one dot to dotsView each time.
 */
package unnamed;

class DotAnimation implements Runnable {
	final UploadTask task;

	DotAnimation(UploadTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		if (task.touch.owner.beaver) {
			// Six dots are cleared first, so the text cycles from one to six dots.
			if (task.dotsView.getText().length() > 5) {
				task.dotsView.setText("");
			}
			task.dotsView.append(".");
			task.handler.postDelayed(this, 100);
		}
	}
}
