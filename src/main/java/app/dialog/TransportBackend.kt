/*
 * Implements several unrelated callbacks in one class: a label lookup, a set of database jobs, an
 * HTTP upload, an input-method content commit and a settings menu handler. Only b() branches on
 * kind, and every other method casts target to the type it needs, so an instance works only
 * through the interface matching the target it was built with. The b() cases run their SQL inside
 * transactions that are marked successful only after the work completes. c() posts a
 * gzip-compressed JSON body and turns both failures and responses into b1.c_2 results.
 */
package app.dialog

import A0.n_2
import N.W_2
import S.g_2
import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import navigation.BottomSheetHelper as FragmentNavigator
import app.reports.ScrollListener
import app.settings.AdvancedSettingsFragment
import settings.SettingsFragment
import app.settings.SettingsHost
import app.ui.row.LabelFormatter
import app.ui.row.ValueChangeListener
import com.google.android.gms.internal.play_billing.n0_2
import com.ixvabex.worktimer.R
import com.ixvabex.worktimer.WorktimerApplication
import j1.k_2
import j1.l_2
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import k1.h_2
import app.worktimer.w_2

/** Shared implementation behind several callbacks; [kind] selects what [b] runs. */
class TransportBackend(val kind: Int, @JvmField val target: Any?) : LabelFormatter, l3.e_2, l1.b_2,
    Toolbar.OnMenuItemClickListener, ValueChangeListener {

    /**
     * Looks up the label for a checkbox value by id; an id missing from the map, or a null value,
     * yields null. target is cast to LinkedHashMap, so a map of any other class fails with
     * ClassCastException.
     */
    override fun format(value: Any?): String? {
        val id = value as Long?
        return (target as LinkedHashMap<*, *>)[id] as String?
    }

    override fun b(): Any? {
        // kind chooses the job: 5, 6 and 7 have their own cases, and any other value, including
        // the 0 used for the report filter labels, falls into the else branch.
        when (kind) {
            5 -> {
                val store = target as h_2
                g1.a_2.e
                val builder = I0.i_2(21, false)
                builder.o_3 = null
                builder.p = ArrayList<Any?>()
                builder.q = null
                builder.r = ""
                val map = HashMap<Any?, Any?>()
                val database = store.a()
                // The dropped-event query and its processing share one transaction; endTransaction
                // in finally rolls it back if h_2.i throws before setTransactionSuccessful.
                database.beginTransaction()
                val metrics: g1.a_2
                try {
                    metrics = h_2.i(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        ScrollListener(store, map, builder, 3)
                    ) as g1.a_2
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return metrics
            }
            6 -> {
                val store = target as h_2
                // cutoff is store.o.b() minus store.q.d; for values 10000 and 3000 it is 7000,
                // which is passed to k1.e_2, and the result of store.c is cast to Int.
                val cutoff = store.o.b() - store.q.d
                return store.c(k1.e_2(store, cutoff)) as Int
            }
            7 -> {
                val store = (target as k_2).i as h_2
                val database = store.a()
                // Clearing log_event_dropped and stamping last_metrics_upload_ms happen in one
                // transaction, so if either statement throws, neither change is kept.
                database.beginTransaction()
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.o.b())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                val uploader = target as l_2
                val database = (uploader.b as h_2).a()
                database.beginTransaction()
                val contexts: ArrayList<Any?>
                try {
                    // distinct collapses the join, so each context with at least one row in events
                    // is read once, however many events it has.
                    val cursor = database.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    )
                    try {
                        contexts = ArrayList()
                        while (cursor.moveToNext()) {
                            val builder = d1.i_2.a()
                            builder.A(cursor.getString(1))
                            builder.q = n1.a_2.b(cursor.getInt(2))
                            val extras = cursor.getString(3)
                            // Extras are stored as Base64 text and decoded with flags 0; a NULL
                            // column leaves builder.p null rather than an empty array.
                            builder.p = if (extras == null) null else Base64.decode(extras, 0)
                            contexts.add(builder.i())
                        }
                    } finally {
                        cursor.close()
                    }
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // These calls run after endTransaction, so the transaction is not held open while
                // each context is passed on with 1 and false.
                for (context in contexts) {
                    uploader.c.a(context as d1.i_2, 1, false)
                }
                return null
            }
        }
    }

    @Throws(IOException::class)
    override fun c(input: Any?): b1.c_2 {
        val request = input as b1.b_2
        val backend = target as b1.d_2
        val url = request.a
        val tag = n0_2.u("CctTransportBackend")
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = request.a.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30000 ms (30 s), while the read timeout comes from
        // backend.g.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.g
        connection.doOutput = true
        // Redirects are not followed automatically; for 301, 302 and 307, the Location header is
        // returned as the result URL with 0 as the third value.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.c
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // The JSON body is written through a gzip stream, matching the Content-Encoding
            // header; the nested use blocks close the gzip stream first and then the connection
            // output.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val encoderBuilder = backend.a
                    val batch = request.b
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val config = encoderBuilder.o as U2.d_2
                    val encoder = U2.e_2(writer, config.a, config.b, config.c, config.d)
                    encoder.e(batch)
                    encoder.g()
                    encoder.b.flush()
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are subclasses of IOException, so they
            // must be caught before it to map to 500 instead of 400. Only failures while writing
            // the body are mapped here.
            n0_2.p("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return b1.c_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            n0_2.p("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return b1.c_2(500, null, 0L)
        } catch (e: S2.b_2) {
            n0_2.p("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return b1.c_2(400, null, 0L)
        } catch (e: IOException) {
            n0_2.p("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return b1.c_2(400, null, 0L)
        }
        // Reading the response code sits outside the try, so an IOException from it propagates to
        // the caller, as the @Throws declares.
        val responseCode = connection.responseCode
        val statusTag = n0_2.u("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        n0_2.n(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
        n0_2.n(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s")
        // Any status other than 301, 302, 307 or 200 returns that code with no URL and 0; for
        // example, 404 gives (404, null, 0).
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return b1.c_2(responseCode, null, 0L)
            }
            return connection.inputStream.use { inputStream ->
                val stream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                stream.use {
                    val nextRequestMillis = c1.m_2.a(BufferedReader(InputStreamReader(it))).a
                    b1.c_2(responseCode, null, nextRequestMillis)
                }
            }
        }
        val location = connection.getHeaderField("Location")
        return b1.c_2(responseCode, URL(location), 0L)
    }

    fun commitContent(inputContentInfo: n_2, flags: Int, opts: Bundle?): Boolean {
        val sdkInt = Build.VERSION.SDK_INT
        var committed = false
        var bundle = opts
        // Flag bit 1 is honored only on API 25 and above: the content's f() is called first and,
        // if it throws, the method logs and returns false without committing.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                (inputContentInfo.o as g_2).f()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return committed
            }
            val parcelable = (inputContentInfo.o as g_2).d() as Parcelable
            // opts is copied before the extra is added, so the caller's Bundle is never modified.
            bundle = if (bundle == null) Bundle() else Bundle(bundle)
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val contentInfo = inputContentInfo.o as g_2
        val data = ClipData(contentInfo.description, ClipData.Item(contentInfo.e()))
        val builder: N.c_2
        // On API 31 and above n_2 is built directly; below that, N.d_2 receives the same clip and
        // 2 through its fields.
        if (sdkInt >= 31) {
            builder = n_2(data, 2)
        } else {
            val compatBuilder = N.d_2()
            builder = compatBuilder
            compatBuilder.o = data
            compatBuilder.p = 2
        }
        builder.h(contentInfo.g())
        builder.g(bundle)
        val payload = builder.b()
        // Returns true only when W_2.h returns null for target and the built payload.
        if (W_2.h(target as w_2, payload) == null) {
            committed = true
        }
        return committed
    }

    /**
     * Only the advanced settings item acts: premium users are navigated to
     * AdvancedSettingsFragment when a SettingsHost is found, and others start a purchase. true is
     * returned for every item, so none falls through to other handling.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = target as SettingsFragment
        if (item.itemId == R.id.menu_settings_open_advanced) {
            if ((fragment.requireActivity().applicationContext as WorktimerApplication).getBillingService().isPremium) {
                val navigator = FragmentNavigator.find(fragment, SettingsHost::class.java)
                navigator?.navigate(null, AdvancedSettingsFragment::class.java)
            } else {
                (fragment.requireActivity().applicationContext as WorktimerApplication).getBillingService()
                    .startPurchase(fragment.requireActivity())
            }
        }
        return true
    }
}
