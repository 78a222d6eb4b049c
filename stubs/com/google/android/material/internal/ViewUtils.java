// Stand-in for Material's ViewUtils helper (the AAR cannot be built here): the callback type that
// bottom-sheet insets handling takes.
package com.google.android.material.internal;

public final class ViewUtils {
    private ViewUtils() {
    }

    public interface OnApplyWindowInsetsListener {
    }
}
