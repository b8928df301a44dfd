package dialog;

import android.content.DialogInterface;

import app.worktimer.ui.ThemeFactory;

/**
 * A confirm dialog's button: action 0 (positive) runs the factory's action, any other just closes.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final ThemeFactory factory;
    public final int action;

    public DialogButtonListener(ThemeFactory factory, int action) {
        this.factory = factory;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (action == 0) {
            ((Runnable) factory.quaternary).run();
        }
    }
}
