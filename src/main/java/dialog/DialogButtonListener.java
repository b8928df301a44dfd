package dialog;

import android.content.DialogInterface;

import app.worktimer.ui.ThemeFactory;

/**
 * A confirm dialog's button: which 0 (positive) runs the factory's action, any other just closes.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final ThemeFactory factory;
    public final int which;

    public DialogButtonListener(ThemeFactory factory, int which) {
        this.factory = factory;
        this.which = which;
    }

    @Override
    public void onClick(DialogInterface dialog, int button) {
        if (which == 0) {
            ((Runnable) factory.quaternary).run();
        }
    }
}
