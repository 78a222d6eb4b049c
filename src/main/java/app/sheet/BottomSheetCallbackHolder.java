package app.sheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import views.ViewHelper;

/**
 * Stores only the behavior and a flag, both fixed at construction.
 */
public final class BottomSheetCallbackHolder implements ViewHelper.Callback {

	public final boolean enabled;
	public final BottomSheetBehavior behavior;

	public BottomSheetCallbackHolder(BottomSheetBehavior behavior, boolean enabled) {
		this.behavior = behavior;
		this.enabled = enabled;
	}

}
