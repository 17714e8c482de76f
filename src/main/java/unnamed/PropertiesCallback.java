package unnamed;

import org.json.JSONObject;

/**
 * handle the callback from attempting to load
 * the properties from the server
 */
class PropertiesCallback implements mole {

    final goldfish owner;

    /**
     * create object
     *
     * @param owner to use
     */
    PropertiesCallback(goldfish owner) {

        //set the owner
        this.owner = owner;
    }

    /**
     * callback from server
     *
     * @param data properties
     */
    @Override
    public void albatross(JSONObject data) {

        // debug message
        if (spider.baboon()) {
            // Logged only when spider.baboon() returns true; errors reaching buffalo are logged
            // unconditionally.
            spider.wolverine("Got Properties Response!");
        }
    }

    /**
     * callback for errors
     *
     * @param error that occurred
     */
    @Override
    public void buffalo(Exception error) {

        // log error we got it
        spider.stingray("Getting Properties From Server",error);
    }
}
