/*
 * Wraps an existing Dialog in a DialogFragment so the fragment manager shows it, and forwards
 * cancellation to an optional listener. Use newInstance; a fragment rebuilt by the system through
 * the empty constructor has no dialog.
 */
package unnamed;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

public class CancelableDialogFragment extends DialogFragment {

    private Dialog dialog = null;
    private DialogInterface.OnCancelListener cancelListener = null;

    public static CancelableDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener onCancelListener) {
        CancelableDialogFragment dialogFragment = new CancelableDialogFragment();
        Dialog checkedDialog = Checks.checkNotNull(dialog, "Cannot display null dialog");
        // Listeners already set on the dialog are cleared, so cancellation reaches the caller only
        // through this fragment's onCancel.
        checkedDialog.setOnCancelListener(null);
        checkedDialog.setOnDismissListener(null);
        dialogFragment.dialog = checkedDialog;
        if (onCancelListener != null) {
            dialogFragment.cancelListener = onCancelListener;
        }
        return dialogFragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (this.cancelListener != null) {
            this.cancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        if (this.dialog == null) {
            // With no dialog, the fragment stops trying to show one, and the null returned below
            // is never displayed.
            setShowsDialog(false);
        }
        return this.dialog;
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        super.show(fragmentManager, tag);
    }
}
