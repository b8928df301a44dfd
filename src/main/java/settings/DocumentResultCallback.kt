package settings

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

/** The document picked for a backup (code 0) or a restore (code 1); null when the picker was cancelled. */
class DocumentResultCallback(private val fragment: SettingsFragment, private val action: Int) : ActivityResultCallback<Uri?> {
  override fun onActivityResult(result: Uri?) {
    val uri = result ?: return
    when (action) {
      0 -> fragment.presenter?.backup(uri)
      else -> fragment.presenter?.restore(uri)
    }
  }
}
