package app.dialog;

import app.reports.TimerViewModel;

import android.app.Dialog;
import android.view.View;

import app.timers.FilterDefaults;
import app.timers.TimerEntryFilter;

import com.ixvabex.impview.checkbox.CheckboxList;
import com.ixvabex.impview.datetime.EditDateTime;

import java.util.List;

import sheet.DatePickerDialogFragment;

/**
 * Action 0 applies the filter built from the dialog's inputs, and any other value resets to the
 * default filter. Both paths reload the view model and then dismiss.
 */
public final class SelectionConfirmListener implements View.OnClickListener {
    public final int action;
    public final ReportFilterFragment dialog;

    public SelectionConfirmListener(ReportFilterFragment reportFilterFragment, int i) {
        action = i;
        dialog = reportFilterFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ReportFilterFragment reportFilterFragment = dialog;
                View root = reportFilterFragment.requireView();
                // These views must exist in the fragment's layout, or the calls below hit null.
                CheckboxList checkboxList = (CheckboxList) root.findViewById(R.id.resourcesListChoose);
                EditDateTime editDateTime = (EditDateTime) root.findViewById(R.id.editDateTimeFrom);
                EditDateTime editDateTime2 = (EditDateTime) root.findViewById(R.id.editDateTimeTo);
                List<Long> selectedValues = checkboxList.getSelectedValues();
                long timestampValue = editDateTime.getTimestampValue();
                long timestampValue2 = editDateTime2.getTimestampValue();
                TimerEntryFilter filter = new TimerEntryFilter(selectedValues, timestampValue, timestampValue2, false);
                TimerViewModel viewModel = reportFilterFragment.getViewModel();
                // The selection is assigned before reload so that the reload uses the new filter.
                viewModel.selection = filter;
                viewModel.reload();
                Dialog shownDialog = reportFilterFragment.shownDialog;
                if (shownDialog instanceof DatePickerDialogFragment) {
                    DatePickerDialogFragment sheetDialog = (DatePickerDialogFragment) shownDialog;
                    // The behavior is created lazily, so it is ensured before its field is read.
                    if (sheetDialog.behavior == null) {
                        sheetDialog.ensureBehavior();
                    }
                    boolean dismissWithAnimation = sheetDialog.behavior.dismissWithAnimation;
                }
                // Dismissal happens only after the reload has been requested.
                reportFilterFragment.dismissDialog(false, false);
                break;
            default:
                ReportFilterFragment reportFilterFragment2 = dialog;
                TimerViewModel viewModel2 = reportFilterFragment2.getViewModel();
                viewModel2.selection = FilterDefaults.defaultFilter;
                viewModel2.reload();
                Dialog shownDialog2 = reportFilterFragment2.shownDialog;
                if (shownDialog2 instanceof DatePickerDialogFragment) {
                    DatePickerDialogFragment sheetDialog2 = (DatePickerDialogFragment) shownDialog2;
                    if (sheetDialog2.behavior == null) {
                        sheetDialog2.ensureBehavior();
                    }
                    boolean dismissWithAnimation2 = sheetDialog2.behavior.dismissWithAnimation;
                }
                reportFilterFragment2.dismissDialog(false, false);
                break;
        }
    }
}
