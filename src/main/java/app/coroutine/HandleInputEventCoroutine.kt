/*
 * Suspend wrapper that passes a Uri and input event to the holder's source.
 */
package app.coroutine

import android.net.Uri
import android.view.InputEvent

suspend fun handleInputEvent(
    handler: DataSourceHolder,
    uri: Uri,
    event: InputEvent
) {
    handler.source.handleInputEvent(uri, event)
}
