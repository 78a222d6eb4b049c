// Stand-in for androidx.fragment.app.DialogFragment (the AAR cannot be built here): show() adds
// the fragment, whose view goes into an android.app.Dialog in the fragment's theme; dismissing the
// dialog, or dismissInternal, removes the fragment.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

public class DialogFragment extends Fragment {
    public Dialog mDialog;
    private boolean dismissed;

    public int getTheme() {
        return 0;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getContext(), getTheme());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        mDialog = onCreateDialog(savedInstanceState);
        mDialog.setOnDismissListener(dialog -> dismissInternal(true, true));
        return super.onGetLayoutInflater(savedInstanceState).cloneInContext(mDialog.getContext());
    }

    /**
     * This adds the fragment and runs it to resumed at once, whereas androidx's show commits a
     * transaction that executes later.
     */
    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        manager.add(this, tag);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getView() != null) {
            mDialog.setContentView(getView());
        }
        mDialog.show();
    }

    public void dismiss() {
        dismissInternal(false, false);
    }

    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (mDialog != null && !fromOnDismiss) {
            mDialog.dismiss();
        }
        if (mFragmentManager != null) {
            mFragmentManager.remove(this);
        }
    }

    @Override
    void onRemoving() {
        dismissInternal(true, false);
    }
}
