// Stand-in for Hilt's FragmentGetContextFix (Hilt's code generation is not run here): the fix is on,
// as in Hilt by default, so a detached fragment's getContext() gives null.
package dagger.hilt.android.flags;

import android.content.Context;

public final class FragmentGetContextFix {
    private FragmentGetContextFix() {
    }

    public static boolean isFragmentGetContextFixDisabled(Context context) {
        // Always false, ignoring the context, unlike Hilt, which reads a flag.
        return false;
    }
}
