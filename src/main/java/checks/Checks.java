/*
 * Forwards null checks to Kotlin's Intrinsics, which throw on null. It also searches a root view's
 * children for an id.
 */
package checks;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null checks as kotlin's Intrinsics makes them, and the view lookup that bindings use.
 */
public final class Checks {

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * The first view with this id among the children of root, depth first; null when there is none.
     */
    public static View findChildViewById(View root, int id) {
        // A view that is not a group has no children, so it gives null.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        // Only the children are searched, each through findViewById on its own subtree. The root
        // view itself is never matched, even if it has the id.
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
