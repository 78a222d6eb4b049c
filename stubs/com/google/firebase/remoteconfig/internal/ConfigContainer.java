// Stand-in for remote config's ConfigContainer (its library cannot be used here).
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;

/**
 * Only experiments, unlike the library's fuller container.
 */
public class ConfigContainer {
    public final JSONArray abtExperiments;

    public ConfigContainer(JSONArray abtExperiments) {
        this.abtExperiments = abtExperiments;
    }
}
