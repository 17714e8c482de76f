// Stand-in for the UserVoice SDK (not served by any registry; its feedback service can't be had).
package com.uservoice.uservoicesdk;

import java.util.HashMap;
import java.util.Map;

public class Config {

    private final String site;
    private Map<String, String> customFields = new HashMap<>();

    public Config(String site) {
        this.site = site;
    }

    public Map<String, String> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(Map<String, String> customFields) {
        this.customFields = customFields;
    }
}
