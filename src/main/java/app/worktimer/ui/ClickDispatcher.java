/*
 * Routes clicks from several unrelated views through one listener: mode picks the action, and
 * target is cast to the type that action needs. A mode paired with a target of another type
 * therefore fails with ClassCastException on click. The actions include opening the worktimer
 * editor, clearing a text field, toggling password masking, flipping a switch, opening date and
 * time dialogs and passing a timer entry to its item's listener.
 */
package app.worktimer.ui;

import N2.x_2;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import app.entry.EntryItem;
import app.timers.EntryDraft;
import app.timers.TimerEntry;

import com.ixvabex.impview.SwitchButton;

import navigation.BottomSheetHelper;

import java.util.Calendar;
import java.util.Objects;

import ui.datetime.DatePickerView;
import ui.datetime.TimePickerView;

import N2.d_2;
import N2.k_2;

public final class ClickDispatcher implements View.OnClickListener {

    public final int mode;

    public final Object target;

    public ClickDispatcher(int switchCase, Object screen) {
        mode = switchCase;
        target = screen;
    }

    @Override
    public final void onClick(View view) {
        Object screen = target;
        switch (mode) {
        case 0: {
            // Opens WorktimerEditFragment with no arguments; if no helper is found the click does
            // nothing.
            BottomSheetHelper helper = BottomSheetHelper.find((WorktimerListFragment) screen, TimerFragment.class);
            if (helper != null) {
                helper.navigate(null, WorktimerEditFragment.class);
            }
            break;
        }

        case 1:
            // Nothing happens while i is null; otherwise its text is emptied in place before q()
            // runs.
            if (((d_2) screen).i != null) {
                EditText v1 = ((d_2) screen).i;
                Editable editable = v1.getText();
                if (editable != null) {
                    editable.clear();
                }
                ((d_2) screen).q();
            }
            break;

        case 2:
            ((k_2) screen).u();
            break;

        case 3:
            if (((x_2) screen).f != null) {
                // The selection end is saved first because swapping the transformation method can
                // move the cursor; getSelectionEnd returns -1 when there is no selection, and the
                // restore below is skipped then.
                int z = ((x_2) screen).f.getSelectionEnd();
                // A password transformation means the text is masked now, so this click reveals
                // it; any other transformation, or none, switches masking on.
                boolean btv = (((x_2) screen).f != null && ((x_2) screen).f.getTransformationMethod() instanceof PasswordTransformationMethod);
                if (btv) {
                    ((x_2) screen).f.setTransformationMethod(null);
                } else {
                    ((x_2) screen).f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                if (z >= 0) {
                    ((x_2) screen).f.setSelection(z);
                }
                ((x_2) screen).q();
            }
            break;

        case 4:
            ((com.google.android.material.datepicker.k_2) screen).R();
            throw null;

        case 5: {
            SwitchButton button = (SwitchButton) screen;
            button.setBooleanValue(!button.getBooleanValue());
            break;
        }

        case 6: {
            DatePickerView picker = (DatePickerView) screen;
            Calendar calendar = Calendar.getInstance();
            // The dialog opens at the picker's stored timestamp in the default time zone, and the
            // picker itself is passed as the listener for the chosen date.
            calendar.setTimeInMillis(picker.timestamp);
            new DatePickerDialog(picker.getContext(), picker, calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            break;
        }

        case 7: {
            TimePickerView picker = (TimePickerView) screen;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(picker.timestamp);
            new TimePickerDialog(picker.getContext(), picker, calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE), picker.use24HoursFormat).show();
            break;
        }

        default:
            EntryDraft entryDraft1 = ((EntryDraft) ((EntryItem) screen).item);
            TimerEntry timerEntry1 = entryDraft1.entry;
            // A draft without an entry throws NullPointerException here instead of passing null to
            // onAction.
            Objects.requireNonNull(timerEntry1);
            ((EntryItem) screen).clickListener.onAction(timerEntry1);
            break;
        }
    }
}
