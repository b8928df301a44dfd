/*
 * Suspend wrapper that passes a Uri to the holder's source for handling.
 */
package app.coroutine

import android.net.Uri

suspend fun handleUri(handler: DataSourceHolder, uri: Uri) {
    handler.source.handleUri(uri)
}
