// Stand-in for androidx.lifecycle.ViewModelStore (the AAR cannot be built here).
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds view models by key; put leaves a replaced model uncleared, unlike androidx.
 */
public class ViewModelStore {
    private final Map<String, ViewModel> models = new HashMap<>();

    final ViewModel get(String key) {
        return models.get(key);
    }

    final void put(String key, ViewModel model) {
        models.put(key, model);
    }

    public final void clear() {
        for (ViewModel model : models.values()) {
            model.clear();
        }
        models.clear();
    }
}
