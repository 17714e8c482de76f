/*
 * Holds one A/B test variation: a name plus a map of variable values read by name. The
 * one-argument constructor names it "Baseline", and getVariable returns the map's value, null when
 * the name is absent.
 */
package com.syranor.app.data.api.model;

import java.util.Map;

public class ABVariation {
    private static final String BASELINE_NAME = "Baseline";
    private final Map<String, Object> variables;
    private final String name;

    public ABVariation(String variationName, Map<String, Object> variation) {
        this.name = variationName;
        this.variables = variation;
    }
    public ABVariation(Map<String, Object> variation) {
        this.variables = variation;
        this.name = BASELINE_NAME;
    }

    public Object getVariable(String variableName) {
        return variables.get(variableName);
    }
    public String getName() {
        return name;
    }

}
