// Stand-in for Material's password-toggle end icon (the AAR cannot be built here): each toggle
// shows or hides the attached EditText's characters.
package com.google.android.material.textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class PasswordToggleEndIconDelegate {
    public final EditText editText;

    public PasswordToggleEndIconDelegate(EditText editText) {
        this.editText = editText;
    }

    public void toggle() {
        boolean hidden = editText.getTransformationMethod() instanceof PasswordTransformationMethod;
        editText.setTransformationMethod(hidden ? null : PasswordTransformationMethod.getInstance());
    }
}
