/*
 * Sends each message to Android's debug log under the given tag.
 */
package logging

import android.util.Log

object AppLogger {
    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
