// Stand-in for Google's ad service: its argument check and logging.
package unnamed

import android.util.Log

object AdLogger {
    fun checkNotNull(value: Any?, message: String) {
        if (value == null) throw NullPointerException(message)
    }

    fun warn(message: String, e: Throwable) {
        Log.w("Ads", message, e)
    }

    fun error(message: String, e: Throwable) {
        Log.e("Ads", message, e)
    }
}
