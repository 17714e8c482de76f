/*
 * Removes the child view found by salmon.alligator() from owner.buffalo_8, if present; any
 * exception is logged through spider.stingray and not rethrown.
 */
package unnamed;

class BorderRemover implements Runnable {
	final grasshopper owner;

	BorderRemover(grasshopper owner) {
		this.owner = owner;
	}

	@Override
	public void run() {

		try {
			if (owner.buffalo_8.findViewById(salmon.alligator()) != null) {
				owner.buffalo_8.removeView(owner.buffalo_8.findViewById(salmon.alligator()));
			}
		} catch (final Exception e) {
			spider.stingray("problem removing border", e);
		}
	}
}
