package unnamed;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Tracks user-enabled/disabled sources
 */
public class SourceManager {

    /**
     * static instance of singleton class
     */
    private static SourceManager instance;

    /**
     * disabled sources
     */
    private HashSet<String> sources = new HashSet<String>();

    /**
     * standard singleton for getting instance
     *
     * @return the instance of the class
     */
    public static SourceManager getInstance() {
        // Created lazily on the first call; every later call returns that same instance.
        return SourceManager.instance != null ? SourceManager.instance : (SourceManager.instance = new SourceManager());
    }

    /**
     * sets the sources to be disabled, including their dependencies
     *
     * @param sources all sources to be disabled
     */
    public void setDisabledSources(HashSet<String> sources) {
        // The passed set is expanded in place and then kept as the field, so the caller's set and
        // this manager share one object.
        this.sources = this.expandDependencies(sources);
    }

    /**
     * sets the sources to be disabled
     *
     * @param sources all sources to be disabled
     */
    public void setSources(HashSet<String> sources) {
        // Stored as given; unlike setDisabledSources, no dependencies are added.
        this.sources = sources;
    }

    /**
     * gets all disabled sources
     *
     * @return the list of sources
     */
    public HashSet getSources() {
        // Returns the live set, so changes made by the caller alter what is disabled.
        return this.sources;
    }

    /**
     * expands what sources were disabled by adding any
     * of their dependencies into the list as well
     *
     * @param sources to be expanded
     */
    private HashSet expandDependencies(HashSet<String> sources) {

        // Order matters: ANALYTICS adds EXTERNAL before the EXTERNAL check runs, so disabling only
        // ANALYTICS also disables GOOGLE, FLURRY, MIXPANEL and LOCALYTICS. Moving this block below
        // that check would drop the cascade.
        if (sources.contains(seal.ANALYTICS.getText())) {

            sources.add(seal.EVENTS.getText());
            sources.add(seal.VIEWTRACKING.getText());
            sources.add(seal.BUTTONS.getText());
            sources.add(seal.EXTERNAL.getText());
        }

        if (sources.contains(seal.EXTERNAL.getText())) {

            sources.add(seal.GOOGLE.getText());
            sources.add(seal.FLURRY.getText());
            sources.add(seal.MIXPANEL.getText());
            sources.add(seal.LOCALYTICS.getText());
        }

        if (sources.contains(seal.VISUAL.getText())) {

            sources.add(seal.RECYCLERVIEWS.getText());
            sources.add(seal.LISTVIEWS.getText());
            sources.add(seal.FRAGMENTS.getText());
            sources.add(seal.SUPPORTFRAGMENTS.getText());
            sources.add(seal.VIEWPAGERS.getText());
        }

        return sources;
    }

    /**
     * removes any sources dependencies
     *
     * @param sources to remove the dependencies of
     */
    private void removeDependencies(HashSet<String> sources) {

        // Conditions read the given set, but removals apply to this.sources. Removal does not
        // cascade: enabling ANALYTICS alone removes EXTERNAL but leaves GOOGLE and the other
        // EXTERNAL children disabled.
        if (sources.contains(seal.ANALYTICS.getText())) {

            this.sources.remove(seal.EVENTS.getText());
            this.sources.remove(seal.VIEWTRACKING.getText());
            this.sources.remove(seal.BUTTONS.getText());
            this.sources.remove(seal.EXTERNAL.getText());
        }

        if (sources.contains(seal.EXTERNAL.getText())) {

            this.sources.remove(seal.GOOGLE.getText());
            this.sources.remove(seal.FLURRY.getText());
            this.sources.remove(seal.MIXPANEL.getText());
            this.sources.remove(seal.LOCALYTICS.getText());
        }

        if (sources.contains(seal.VISUAL.getText())) {

            this.sources.remove(seal.RECYCLERVIEWS.getText());
            this.sources.remove(seal.LISTVIEWS.getText());
            this.sources.remove(seal.FRAGMENTS.getText());
            this.sources.remove(seal.SUPPORTFRAGMENTS.getText());
            this.sources.remove(seal.VIEWPAGERS.getText());
        }
    }

    /**
     * adds a source to the list
     *
     * @param source to add
     */
    public void addSource(seal source) {

        // Adds just this source; its dependencies are not expanded.
        this.sources.add(source.getText());
    }

    /**
     * loads any disabled/enabled
     * settings from the given config
     *
     * @param file to load from
     */
    public void loadSettings(dotterel file) {

        // ensure it's not null
        if (file != null) {

            // pull in JSON settings
            JSONObject obj = file.buffalo();

            // If "settings" is missing, optJSONObject returns null and the chained call throws.
            // The catch below logs it and keeps whatever was loaded so far. Disable runs before
            // enable, so a name in both lists ends up enabled.
            try {

                // if there's anything
                if (obj != null) {

                    // create our array
                    JSONArray arr = obj.optJSONObject("settings").optJSONArray("disable");

                    // if good
                    if (arr != null) {

                        // loop sources
                        for (int i = 0; i < arr.length(); i++) {

                            // if good
                            if (arr.get(i) != null && arr.get(i) instanceof String) {

                                // load
                                this.sources.add((String)arr.get(i));
                            }
                        }

                        // expand dependencies
                        this.setDisabledSources(this.sources);
                    }
                }

                // if there's anything
                if (obj != null) {

                    // create our array
                    JSONArray arr = obj.optJSONObject("settings").optJSONArray("enable");

                    // if good
                    if (arr != null) {

                        // Holds only the names from this enable list, so dependency removal is
                        // driven by them rather than by the whole disabled set.
                        HashSet<String> toRemove = new HashSet<String>();

                        // loop sources
                        for (int i = 0; i < arr.length(); i++) {

                            // if good
                            if (arr.get(i) != null && arr.get(i) instanceof String) {

                                // enable the source
                                this.sources.remove(arr.get(i));

                                toRemove.add((String)arr.get(i));
                            }
                        }

                        // remove dependencies
                        this
                            .removeDependencies(toRemove);
                    }
                }

            } catch (Exception e) {

                // report error
                spider.stingray("error checking disabled sources", e);
            }
        }
    }
}
