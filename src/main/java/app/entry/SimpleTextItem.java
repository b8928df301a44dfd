package app.entry;

import android.view.View;
import android.widget.TextView;

import app.timers.EntryDraft;

import checks.Checks;

import list.ListItem;

public final class SimpleTextItem extends ListItem {
  /**
   * i is passed on as the superclass's first argument, the slot EntryItem fills with a layout
   * resource.
   */
  public SimpleTextItem(int i, Object item) {
    super(i, item);  // invoke the super class to initiate the object
  }

  /**
   * Bind view data
   * @param view the view
   */
  @Override
  public final void bindView(View view) {
    Checks.checkParameterIsNotNull(view, "view");

    TextView nameView = (TextView) view.findViewById(R.id.timer_name);
    // The cast assumes the item is an EntryDraft; any other item type throws here.
    String timerName = ((EntryDraft) this.item).timerName;
    // A null timer name shows as an empty label.
    nameView.setText(timerName == null ? "" : timerName);
  }
}
