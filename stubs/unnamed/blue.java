// Stand-in for the core of an obfuscated A/B-testing SDK that can't be had here: only the
// members its fragment in src/main/java/unnamed calls, doing plain work.
package unnamed;

/** Told when an upload of the visual editor is done; finishes it on the editor's thread. */
class blue {
    final UploadTask buffalo;

    blue(UploadTask task) {
        buffalo = task;
    }

    void albatross() {
        buffalo.otherHandler.post(new UploadDoneTask(this));
    }
}
