/*
 * Handles the clicks of the entry editor's action buttons, choosing the action from the mode fixed
 * at construction. Mode 0 closes the enclosing bottom sheet. Mode 1 builds a TimerEntry from the
 * host fragment's inputs, saves it through the host's database helper and then closes. Any other
 * mode opens a confirmation dialog whose action deletes the entry. Inputs are read from the host
 * only at click time, so they must exist by then.
 */
package app.entry;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;

import app.timers.TimerEntry;
import app.worktimer.ui.DeleteRunnable;
import app.worktimer.ui.ThemeFactory;

import com.ixvabex.impview.datetime.EditDateTime;

import java.util.ArrayList;

import checks.Checks;

import navigation.BottomSheetHelper;

import projects.ProjectSpinnerAdapter;

public final class ActionClickListener implements View.OnClickListener {
  public final int mode;
  public final EntryEditFragment host;

  /**
   * @param fragment new instance of the entry editor fragment
   * @param mode     0 closes, 1 saves, anything else asks to delete
   */
  public ActionClickListener(EntryEditFragment fragment, int mode) {
    this.mode = mode;
    this.host = fragment;
  }

  /**
   * Handle the activity when clicked
   */
  @Override
  public final void onClick(View v) {
    TimerEntry entry;

    switch (mode) {
      case 0:  // when clicked, close the current screen
        Checks.checkParameterIsNotNull(this.host, "this$0");
        BottomSheetHelper helper2 = BottomSheetHelper.find(host, NavigationFragment.class);
        if (helper2 != null) {
          helper2.close();
        }
        break;
      case 1:  // when clicked, on the "save" button, save the entry and close the current screen
        Checks.checkParameterIsNotNull(this.host, "this$0");
        // An existing entry keeps its id, while a new entry (null id) takes the current time in
        // milliseconds as its id.
        long id = host.entryId != null ? host.entryId : System.currentTimeMillis();
        ProjectSpinnerAdapter s = this.host.spinnerAdapter;
        Checks.checkNotNull(s);
        int position = s.spinner.getSelectedItemPosition();
        Object selectedProject;
        // A negative position means nothing is selected, and a position past the end is also
        // treated as no project. With 3 projects, position 3 gives null, which the check below
        // rejects.
        if (position >= 0) {
          ArrayList projects = s.projects;
          if (position <= projects.size() - 1) {
            // Each adapter item is a Pair whose first value holds the project id as a Number.
            selectedProject = ((Pair) projects.get(position)).first;
          } else {
            selectedProject = null;
          }
        } else {
          selectedProject = null;
        }

        Checks.checkNotNull(selectedProject);
        long projectId = ((Number) selectedProject).longValue();

        EditText notesInput = this.host.notesInput;
        Checks.checkNotNull(notesInput);
        String notes = notesInput.getText().toString();
        EditDateTime startInput = this.host.startTime;
        Checks.checkNotNull(startInput);
        long start = startInput.getTimestampValue();
        EditDateTime endInput = this.host.endTime;
        Checks.checkNotNull(endInput);
        long end = endInput.getTimestampValue();
        entry = new TimerEntry(id, projectId, notes, start, end);
        this.host.getDbHelper().saveEntry(entry);
        // The sheet closes only after saving, and nothing happens if no NavigationFragment is
        // found.
        BottomSheetHelper helper = BottomSheetHelper.find(host, NavigationFragment.class);
        if (helper != null) {
          helper.close();
        }
        break;
      default:  // when clicked, on the "delete" button, show a dialog whose action deletes the entry
        Checks.checkParameterIsNotNull(this.host, "this$0");
        Long entryID = this.host.entryId;
        // Only a saved entry can be deleted, so a click on a new entry does nothing.
        if (entryID != null) {
          long entryIdValue = entryID;
          Context context = this.host.requireContext();
          ThemeFactory builder = new ThemeFactory(context);
          builder.setButtons(R.string.delete_entry, R.string.cancel, new DeleteRunnable(this.host, entryIdValue, 1));

          builder.show();
        }
    }
  }
}
