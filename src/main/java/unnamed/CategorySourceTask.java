/*
 * Task subclass that keeps a category and source and, on completion, pushes them through
 * grasshopper and dugong before running the base hook.
 */
package unnamed;

class CategorySourceTask extends Task<Object> {

    final frog parent;
    final String category;
    final String source;

    /**
     * sets the parent, category and source
     */
    CategorySourceTask(frog parent, String category, String source) {

        this.parent = parent;

        this.category = category;
        this.source = source;
    }

    /**
     * our task has finished
     */
    @Override
    public void onComplete() {

        // Category and source go out first, before the source-only call and chimpanzee.
        grasshopper.buffalo_2().stingray(this.category, this.source);

        dugong.buffalo().alligator(this.source);

        grasshopper.buffalo_2().chimpanzee();

        // call super
        super.onComplete();
    }
}
