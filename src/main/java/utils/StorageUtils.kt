package utils

import com.quaroria.sunrisesunsetalarm.R
import com.quaroria.sunrisesunsetalarm.application.BaseApplication

object StorageUtils {
    /**
     * Folder of the saved stories: the app's first external media folder, then the app name. It
     * needs no storage permission.
     */
    @JvmStatic
    fun getStoryDirPath(): String {
        val app = BaseApplication.instance
        return app.externalMediaDirs[0].toString() + "/" + app.getString(R.string.app_name)
    }
}
