/*
 * Runs after an upload finishes. It clears owner.bear so touches can start a new upload, calls
 * buffalo_4.dragonfly(), and sets both text views from salmon using buffalo_6.
 */
package unnamed;

class UploadDoneTask implements Runnable {
	final blue callback;

	UploadDoneTask(blue callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.buffalo.touch.owner.bear = false;
		callback.buffalo.touch.owner.buffalo_4.dragonfly();
		callback.buffalo.statusView.setText(salmon.buffalo(callback.buffalo.touch.owner.buffalo_6));
		callback.buffalo.dotsView.setText(salmon.albatross(callback.buffalo.touch.owner.buffalo_6));
	}
}
