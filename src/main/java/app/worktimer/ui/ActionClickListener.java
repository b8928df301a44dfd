/*
 * Handles the three buttons of the worktimer edit screen, chosen by mode: 0 cancels, 1 saves and
 * any other value asks before deleting. Each action works on the fragment passed in and, when
 * finished, goes back one step through the BottomSheetHelper found for TimerFragment; if no helper
 * is found the screen stays where it is.
 */
package app.worktimer.ui;

import android.view.View;

import app.timers.Timer2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvabex.impview.color.ColorPicker;
import com.ixvabex.worktimer.R;

import navigation.BottomSheetHelper;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; it selects which static action onClick runs, and every value other
     * than 0 and 1 falls through to the delete confirmation.
     */
    public final int mode;

    public final WorktimerEditFragment fragment;

    public ActionClickListener(WorktimerEditFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    static void cancel(WorktimerEditFragment fragment) {
        BottomSheetHelper helper = BottomSheetHelper.find(fragment, TimerFragment.class);
        if (helper != null) {
            helper.goBack();
        }
    }

    static void save(WorktimerEditFragment fragment) {
        View root = fragment.requireView();
        String name = String.valueOf(((TextInputEditText) root.findViewById(R.id.duration)).getText());
        // The name is read from the view with id duration; an empty name only sets the error on
        // its layout, so nothing is saved and the sheet stays open.
        if (name.length() == 0) {
            ((TextInputLayout) root.findViewById(R.id.durationLayout))
                    .setError(fragment.requireContext().getResources().getString(R.string.worktimer_edit_name_error));
        } else {
            int color = ((ColorPicker) root.findViewById(R.id.picker)).getSelectedColor();
            Long worktimerId = fragment.worktimerId;
            Integer position = fragment.position;
            // A null worktimerId or position becomes 0, so a timer edited without them is saved
            // with id 0 and position 0.
            Timer2 timer = new Timer2(worktimerId != null ? worktimerId.longValue() : 0L, name, color,
                    position != null ? position.intValue() : 0, null, 112);
            fragment.getDatabase().saveTimer(timer);
            BottomSheetHelper helper = BottomSheetHelper.find(fragment, TimerFragment.class);
            if (helper != null) {
                helper.goBack();
            }
        }
    }

    // Asks for confirmation before the worktimer is deleted
    static void confirmDelete(WorktimerEditFragment fragment) {
        Long worktimerId = fragment.worktimerId;
        // Without an id there is no stored worktimer to delete, so no dialog is shown at all.
        if (worktimerId != null) {
            long id = worktimerId;
            ThemeFactory dialog = new ThemeFactory(fragment.requireContext());
            // The DeleteRunnable in mode 0 is handed to the dialog as its action, so the deletion
            // happens there and not in this method.
            dialog.setButtons(R.string.worktimer_delete_title, R.string.worktimer_delete_message, new DeleteRunnable(fragment, id, 0));
            dialog.show();
        }
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                cancel(this.fragment);
                break;

            case 1:
                save(this.fragment);
                break;

            default:
                confirmDelete(this.fragment);
                break;
        }
    }
}
