/*
 * Returns the fragment it was given. GameTimeoutDialogFragment passes itself, which makes the
 * dialog the owner of its own view model.
 */
package app.dialogs;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TimeoutFragmentOwnerSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public TimeoutFragmentOwnerSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
