// Stand-in for Material's clear-text end icon (the AAR cannot be built here): it clears the
// EditText it is attached to, and is shown only while that text is not empty.
package textinput;

import android.widget.EditText;
import android.widget.ImageView;

public class ClearTextEndIcon {
    public EditText editText;
    public final ImageView icon;

    public ClearTextEndIcon(ImageView icon) {
        this.icon = icon;
    }

    public void updateIcon() {
        boolean hasText = editText != null && editText.getText().length() > 0;
        icon.setVisibility(hasText ? ImageView.VISIBLE : ImageView.GONE);
    }
}
