/*
 * Lays out one CheckBox per item in a wrapping flex row, labelling each with a LabelFormatter. The
 * items and checkBoxes lists are kept index-aligned, so a box's position, which is also its tag,
 * maps back to its item. Selection can be read or set by index or by value. The selected indexes
 * are saved and restored in a Bundle around the FlexboxLayout's own state. In edit mode the view
 * shows five sample items with two of them checked.
 */
package com.ixvabex.impview.checkbox;

import N.g_2;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.google.android.gms.internal.play_billing.n0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.row.LabelFormatter;

import com.google.android.flexbox.FlexboxLayout;

public class CheckboxList extends FlexboxLayout {

    /**
     * items and checkBoxes are parallel lists: entry i of each belongs together. setItems is the
     * only method that replaces or rebuilds them.
     */
    public List items = new ArrayList();
    public final ArrayList checkBoxes = new ArrayList();

    public CheckboxList(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In FlexboxLayout, 0 is FlexDirection.ROW and 1 is FlexWrap.WRAP, so boxes flow left to
        // right and wrap onto new lines.
        setFlexDirection(0);
        setFlexWrap(1);

        if (isInEditMode()) {
            // Sample items
            List<String> items = Arrays.asList(
                    "Item 1", "Item 2", "Item 3", "Item 4", "Item 5");
            setItems(items, new g_2(4));
            // Select item 1 and 4 from the given list
            setSelectedValues(Arrays.asList("Item 2", "Item 5"));
        }
    }


    /**
     * Clears the old boxes and views before building new ones, so each call replaces the list and
     * loses any previous checked state.
     */
    public final <T>void setItems(List<T> items, LabelFormatter formatter) {
        this.items = items;

        checkBoxes.clear();
        removeAllViews();

        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            CheckBox checkBox = new CheckBox(getContext());

            // Set some padding on every side
            checkBox.setPadding(n0_2.o(8), n0_2.o(8), n0_2.o(8), n0_2.o(8));

            // Use the formatter to determine the text label
            String label = formatter.format(item);
            checkBox.setText(label);

            // Tag the box with its index
            checkBox.setTag(i);

            checkBoxes.add(checkBox);
            addView(checkBox);
        }
    }


    /**
     * Returns indexes in ascending order; for example, with boxes 1 and 4 checked the result is
     * [1, 4].
     */
    public ArrayList<Integer> getSelectedIndexes() {
        ArrayList<Integer> selectedIndexes = new ArrayList<>();
        for (int i = 0; i < checkBoxes.size(); i++) {
            if (((CheckBox) checkBoxes.get(i)).isChecked()) {
                selectedIndexes.add(i);
            }
        }
        return selectedIndexes;
    }


    /**
     * Returns values in item order, not in the order they were checked.
     */
    public <T> List<T> getSelectedValues() {
        ArrayList<T> selectedValues = new ArrayList<>();
        for (int i = 0; i < checkBoxes.size(); i++) {
            if (((CheckBox) checkBoxes.get(i)).isChecked()) {
                selectedValues.add((T) items.get(i));
            }
        }
        return selectedValues;
    }


    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable("flexboxLayoutState"));
            // Restore applies only to boxes that already exist at that time. setSelectedIndexes
            // skips out-of-range indexes, and a missing list clears every box.
            ArrayList<Integer> indexes = bundle.getIntegerArrayList("selectedIndexes");
            setSelectedIndexes(indexes);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("flexboxLayoutState", superState);
        bundle.putIntegerArrayList("selectedIndexes", getSelectedIndexes());
        return bundle;
    }


    /**
     * Unchecks every box first, so the result is exactly the given indexes. For example, [1, 7]
     * with five boxes checks only box 1, and null leaves all boxes unchecked.
     */
    public void setSelectedIndexes(List<Integer> indexes) {
        for (CheckBox box : (ArrayList<CheckBox>) checkBoxes) {
            box.setChecked(false);
        }
        if (indexes == null) return;
        for (int index : indexes) {
            if (index >= 0 && index < checkBoxes.size()) {
                ((CheckBox) checkBoxes.get(index)).setChecked(true);
            }
        }
    }


    /**
     * Matches by equals against each item, so duplicate items are all checked. In the edit-mode
     * sample, "Item 2" and "Item 5" check boxes 1 and 4.
     */
    public <T> void setSelectedValues(List<T> values) {
        for (CheckBox box : (ArrayList<CheckBox>) checkBoxes) {
            box.setChecked(false);
        }
        for (T val : values) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).equals(val)) {
                    ((CheckBox) checkBoxes.get(i)).setChecked(true);
                }
            }
        }
    }
}
