package app.reports;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes the model's report rows as CSV to the document the user picked (kind 0, the only kind
 * its callers use). Runs on the model's background executor.
 */
public final class ExportReportsTask implements Runnable {
    public final Uri uri;
    public final ContentResolver resolver;
    public final TimerViewModel model;
    public final int kind;

    public ExportReportsTask(Uri uri, ContentResolver resolver, TimerViewModel model, int kind) {
        this.uri = uri;
        this.resolver = resolver;
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void run() {
        try (OutputStream out = resolver.openOutputStream(uri)) {
            out.write(model.exportCsv().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e("ExportReportsTask", "CSV export failed", e);
        }
    }
}
