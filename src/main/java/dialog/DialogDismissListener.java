package dialog;

import android.content.DialogInterface;

import app.worktimer.ui.ThemeFactory;

/**
 * Forgets the shown dialog once it is dismissed, so the next confirm dialog may open.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final ThemeFactory factory;

    public DialogDismissListener(ThemeFactory factory) {
        this.factory = factory;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ThemeFactory.dialogRef = null;
    }
}
