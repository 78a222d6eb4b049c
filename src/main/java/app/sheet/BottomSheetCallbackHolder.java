/*
 * Keeps a bottom sheet behavior together with a flag, both fixed at construction, in an object
 * typed as a window-insets listener.
 */
package app.sheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.ViewUtils;

public final class BottomSheetCallbackHolder implements ViewUtils.OnApplyWindowInsetsListener {

	public final boolean enabled;
	public final BottomSheetBehavior behavior;

	public BottomSheetCallbackHolder(BottomSheetBehavior behavior, boolean enabled) {
		this.behavior = behavior;
		this.enabled = enabled;
	}

}
