/*
 * Writes all timers and entries as a JSON document to a picked URI and reads one back into the
 * store. The view fragment must be attached when backup or restore is called, because its context
 * supplies the content resolver. The work then runs on the worker's single background thread, so a
 * backup and a restore run in the order they were asked. toJson and fromJson must use the same
 * keys, or a backup cannot be restored.
 */
package presenters;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.timers.BackupData;
import app.timers.Timer2;
import app.timers.TimerEntry;
import app.worktimer.WorkTimerStore;
import data.Database;

/**
 * Backs the settings screen's backup and restore: all timers and entries go to a JSON document
 * and come back from one through {@link WorkTimerStore#replaceAllData}, on the worker's background
 * thread. A document that can't be read as a backup leaves the store as it was.
 */
public final class WorktimerPresenter {
    public final Database worker;
    public final int kind;
    public final WorkTimerStore store;
    /** The settings fragment while it lives; its context opens the documents. */
    public Fragment view;

    public WorktimerPresenter(Database worker, int kind, WorkTimerStore store) {
        this.worker = worker;
        this.kind = kind;
        this.store = store;
    }

    public void backup(Uri uri) {
        // The resolver is taken here, on the caller's thread, because requireContext throws once
        // the fragment is detached.
        ContentResolver resolver = view.requireContext().getContentResolver();
        worker.background.execute(() -> {
            BackupData data = new BackupData(store.loadTimersWithTodayTotals(),
                    WorkTimerStore.queryTimerEntries(store, null, null, null, 7));
            try (OutputStream out = resolver.openOutputStream(uri)) {
                // Failures are only logged; the caller is not told.
                out.write(toJson(data).toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                Log.e("WorktimerPresenter", "Backup failed", e);
            }
        });
    }

    public void restore(Uri uri) {
        ContentResolver resolver = view.requireContext().getContentResolver();
        worker.background.execute(() -> {
            BackupData data;
            // The whole document is read into memory first, so parsing starts only after the
            // stream is fully read.
            try (InputStream in = resolver.openInputStream(uri)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
                // Any missing key or wrong type throws JSONException before the store is touched.
                data = fromJson(new JSONObject(bytes.toString("UTF-8")));
            } catch (IOException | JSONException e) {
                Log.e("WorktimerPresenter", "Not a backup", e);
                return;
            }
            // Reached only after every timer and entry has parsed.
            store.replaceAllData(data);
        });
    }

    static JSONObject toJson(BackupData data) throws JSONException {
        JSONArray timers = new JSONArray();
        // The casts expect the backup data to hold ArrayLists of the given types.
        for (Timer2 timer : (ArrayList<Timer2>) data.timers) {
            // Each timer is written as id, name, color and index; the entries follow under
            // timerEntries with their times as epoch milliseconds.
            timers.put(new JSONObject().put("id", timer.id).put("name", timer.name)
                    .put("color", timer.color).put("index", timer.index));
        }
        JSONArray entries = new JSONArray();
        for (TimerEntry entry : (ArrayList<TimerEntry>) data.timerEntries) {
            entries.put(new JSONObject().put("id", entry.id).put("timerId", entry.timerId)
                    .put("notes", entry.notes)
                    .put("startTime", entry.startTime).put("endTime", entry.endTime));
        }
        return new JSONObject().put("timers", timers).put("timerEntries", entries);
    }

    static BackupData fromJson(JSONObject json) throws JSONException {
        JSONArray timerArray = json.getJSONArray("timers");
        ArrayList<Timer2> timers = new ArrayList<>();
        for (int i = 0; i < timerArray.length(); i++) {
            JSONObject timerJson = timerArray.getJSONObject(i);
            // Only the four saved fields come from the document; the last two constructor
            // arguments are fixed at null and 0.
            timers.add(new Timer2(timerJson.getLong("id"), timerJson.getString("name"), timerJson.getInt("color"), timerJson.getInt("index"), null, 0));
        }
        JSONArray entryArray = json.getJSONArray("timerEntries");
        ArrayList<TimerEntry> entries = new ArrayList<>();
        for (int i = 0; i < entryArray.length(); i++) {
            JSONObject entryJson = entryArray.getJSONObject(i);
            entries.add(new TimerEntry(entryJson.getLong("id"), entryJson.getLong("timerId"),
                    entryJson.getString("notes"), entryJson.getLong("startTime"), entryJson.getLong("endTime")));
        }
        return new BackupData(timers, entries);
    }
}
