// Stand-in for the A/B testing service (its library cannot be used here): the experiments it runs,
// each of which must name its experiment id.
package com.google.firebase.abt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FirebaseABTesting {
    public final List<Map<String, String>> experiments = new ArrayList<>();

    public void replaceAllExperiments(List<Map<String, String>> replacement) throws AbtException {
        for (Map<String, String> experiment : replacement) {
            // Only experimentId is checked here, while the real service requires further keys such
            // as variantId.
            if (!experiment.containsKey("experimentId")) {
                throw new AbtException("The experiment has no experimentId");
            }
        }
        experiments.clear();
        experiments.addAll(replacement);
    }
}
