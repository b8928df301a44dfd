// Stand-in for unreachable code: the holder of a data source of an unserved library, whose
// calls the app's coroutines pass on.
package app.coroutine

import android.net.Uri
import android.view.InputEvent

class DataSourceHolder(val source: Source) {
    interface Source {
        suspend fun handleInputEvent(uri: Uri, event: InputEvent)
        suspend fun handleUri(uri: Uri)
        suspend fun load(): Any?
    }
}
