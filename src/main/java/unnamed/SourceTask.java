package unnamed;

/**
 * Only onComplete is overridden; it passes the source alone, with no category, unlike
 * CategorySourceTask.
 */
class SourceTask extends Task<Object> {

    final frog parent;
    final String source;

    /**
     * sets the parent and source
     */
    SourceTask(frog parent, String source) {

        this.parent = parent;
        this.source = source;
    }

    /**
     * our task has finished
     */
    @Override
    public void onComplete() {

        dugong.buffalo().alligator(this.source);

        grasshopper.buffalo_2().chimpanzee();
        grasshopper.buffalo_2().dinosaur();

        // call super
        super.onComplete();
    }
}
