/*
 * Holds a pending delete for a confirmation dialog: mode 0 removes a whole worktimer for a
 * WorktimerEditFragment, and any other mode removes a single entry for an EntryEditFragment. Both
 * write directly to the SQLiteDatabase held in the store's target and then go back one step
 * through the matching BottomSheetHelper.
 */
package app.worktimer.ui;

import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.Fragment;

import app.entry.EntryEditFragment;
import app.entry.NavigationFragment;
import app.worktimer.WorkTimerStore;

import navigation.BottomSheetHelper;

public final class DeleteRunnable implements Runnable {

    public final int mode;

    public final Fragment fragment;

    public final long id;

    public DeleteRunnable(Fragment fragment, long id, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.id = id;
    }

    // Removes the worktimer with its entries and closes the gap in the ordering
    static void deleteWorktimer(WorktimerEditFragment fragment, long id) {
        SQLiteDatabase db = (SQLiteDatabase) fragment.getDatabase().target;
        db.beginTransaction();

        // The entries are removed first so that none are left pointing at a removed worktimer.
        db.delete("worktimer_entry", "worktimer_id = ?", new String[]{String.valueOf(id)});

        // This must run before the worktimer row is deleted, because the subquery reads that row's
        // idx. For example, with idx 0, 1, 2, 3 and the deleted timer at 1, rows 2 and 3 become 1
        // and 2.
        db.execSQL(
                "UPDATE worktimer SET idx = idx - 1 WHERE idx > (SELECT idx FROM worktimer WHERE id = ?)",
                new String[]{String.valueOf(id)});

        db.delete("worktimer", "id = ?", new String[]{String.valueOf(id)});
        // All three statements commit together because they share this transaction.
        db.setTransactionSuccessful();
        db.endTransaction();
        BottomSheetHelper helper = BottomSheetHelper.find(fragment, TimerFragment.class);
        if (helper != null) {
            helper.goBack();
        }
    }

    static void deleteEntry(EntryEditFragment fragment, long id) {
        WorkTimerStore store = fragment.getDbHelper();
        ((SQLiteDatabase) store.target).delete("worktimer_entry", "id = ?", new String[]{String.valueOf(id)});
        BottomSheetHelper helper = BottomSheetHelper.find(fragment, NavigationFragment.class);
        if (helper != null) {
            helper.goBack();
        }
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                deleteWorktimer((WorktimerEditFragment) this.fragment, this.id);
                break;

            default:
                deleteEntry((EntryEditFragment) this.fragment, this.id);
                break;
        }
    }
}
