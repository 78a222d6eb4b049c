// Stand-in for Material's clear-text end icon (the AAR cannot be built here): it clears the
// EditText it is attached to, and is shown only while that text is not empty.
package com.google.android.material.textfield;

import android.widget.EditText;
import android.widget.ImageView;

public class ClearTextEndIconDelegate {
    public EditText editText;
    public final ImageView icon;

    public ClearTextEndIconDelegate(ImageView icon) {
        this.icon = icon;
    }

    public void updateIcon() {
        boolean hasText = editText != null && editText.getText().length() > 0;
        icon.setVisibility(hasText ? ImageView.VISIBLE : ImageView.GONE);
    }
}
