package app.entry;

import app.worktimer.ui.ClickDispatcher;
import app.worktimer.ui.ItemActionListener;

import app.timers.EntryDraft;
import app.timers.TimerEntry;

import android.view.View;
import android.widget.TextView;

import checks.Checks;

import list.ListItem;

public final class EntryItem extends ListItem {
  public final ItemActionListener clickListener;

  public EntryItem(EntryDraft item, ItemActionListener onClickListener) {
    super(R.layout.entry_list_item, item);  // invoke the super class to initiate the object
    // A null listener fails here instead of on the first click.
    Checks.checkParameterIsNotNull(onClickListener, "onClickListener");
    this.clickListener = onClickListener;  // initiate click listener as set from the constructor
  }

  /**
   * Bind view data
   * @param view the view
   */
  @Override
  public final void bindView(View view) {
    Checks.checkParameterIsNotNull(view, "view");

    View projColorView = (View) view.findViewById(R.id.project_tile);
    EntryDraft item = (EntryDraft) this.item;
    // color holds a drawable or color resource id, not an ARGB value.
    projColorView.setBackgroundResource(item.color);  // set the color
    view.findViewById(R.id.action_entry_edit_pick).setOnClickListener(new ClickDispatcher(8, this)); // set the click listener

    TextView startTimeView = (TextView) view.findViewById(R.id.entryList_startTime);
    startTimeView.setText(item.startTime);  // set the entry start time

    TextView endTimeView = (TextView) view.findViewById(R.id.entryList_endTime);
    endTimeView.setText(item.endTime);  // set the entry end time

    TextView durationView = (TextView) view.findViewById(R.id.entryList_duration);
    durationView.setText(item.duration);

    TextView notesView = (TextView) view.findViewById(R.id.entry_list_notes_text);
    String notes = null;
    TimerEntry timerEntry = item.entry;
    // A draft without an entry counts as having no notes.
    if (timerEntry != null) {
      notes = timerEntry.notes;
    }
    // The notes line is hidden when the notes are null or empty, so it takes up no space.
    notesView.setVisibility((notes == null || notes.length() == 0) ? View.GONE : View.VISIBLE);
    timerEntry = item.entry;
    // notes is read again from the entry, and null becomes "", so setText never gets null.
    notes = (timerEntry == null || (notes = timerEntry.notes) == null) ? "" : notes;
    notesView.setText(notes);
  }
}
