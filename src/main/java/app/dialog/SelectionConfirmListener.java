/*
 * Handles the two buttons of a report filter sheet. One button builds a TimerEntryFilter from the
 * sheet's checked sections and its start and end pickers; the other restores
 * FilterDefaults.defaultFilter. In both cases the filter is stored on the fragment's
 * TimerViewModel, the model is reloaded, and the sheet is dismissed.
 */
package app.dialog;

import app.reports.TimerViewModel;

import android.app.Dialog;
import android.view.View;

import app.timers.FilterDefaults;
import app.timers.TimerEntryFilter;

import com.ixvabex.impview.checkbox.CheckboxList;
import com.ixvabex.impview.datetime.EditDateTime;

import java.util.List;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SelectionConfirmListener implements View.OnClickListener {
    public final int action;
    public final ReportFilterFragment dialog;

    public SelectionConfirmListener(ReportFilterFragment reportFilterFragment, int i) {
        action = i;
        dialog = reportFilterFragment;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 applies the user's choices, and every other value resets the filter to the
        // defaults.
        switch (action) {
            case 0:
                ReportFilterFragment reportFilterFragment = dialog;
                // requireView throws IllegalStateException when the fragment has no view, so this
                // branch works only while the sheet's layout exists.
                View root = reportFilterFragment.requireView();
                CheckboxList checkboxList = root.findViewById(R.id.milRfSections);
                EditDateTime editDateTime = root.findViewById(R.id.meteorgasRfStarting);
                EditDateTime editDateTime2 = root.findViewById(R.id.meteorgasRfEnding);
                List<Long> selectedValues = checkboxList.getSelectedValues();
                long timestampValue = editDateTime.getTimestampValue();
                long timestampValue2 = editDateTime2.getTimestampValue();
                // Arguments go in as sections, starting timestamp, ending timestamp, then false.
                // Nothing checks that the start comes before the end.
                TimerEntryFilter filter = new TimerEntryFilter(selectedValues, timestampValue, timestampValue2, false);
                TimerViewModel viewModel = reportFilterFragment.getReportsModel();
                // selection is assigned before reload so that the reload reads the new filter.
                viewModel.selection = filter;
                viewModel.reload();
                Dialog shownDialog = reportFilterFragment.getDialog();
                if (shownDialog instanceof BottomSheetDialog) {
                    BottomSheetDialog sheetDialog = (BottomSheetDialog) shownDialog;
                    // getBehavior creates the behavior if it is not there yet.
                    boolean dismissWithAnimation = sheetDialog.getBehavior().isHideable() && sheetDialog.getDismissWithAnimation();
                }
                // The model is updated and reloaded before dismissal, so the new filter does not
                // depend on the sheet staying open.
                reportFilterFragment.dismiss();
                break;
            default:
                ReportFilterFragment reportFilterFragment2 = dialog;
                TimerViewModel viewModel2 = reportFilterFragment2.getReportsModel();
                // The shared default instance itself is assigned, not a copy, so every reset
                // points the model at the same object.
                viewModel2.selection = FilterDefaults.defaultFilter;
                viewModel2.reload();
                Dialog shownDialog2 = reportFilterFragment2.getDialog();
                if (shownDialog2 instanceof BottomSheetDialog) {
                    BottomSheetDialog sheetDialog2 = (BottomSheetDialog) shownDialog2;
                    boolean dismissWithAnimation2 = sheetDialog2.getBehavior().isHideable() && sheetDialog2.getDismissWithAnimation();
                }
                reportFilterFragment2.dismiss();
                break;
        }
    }
}
