package testsupport

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * A device creates the manifest's content providers when the app process starts; Robolectric makes
 * them only on first use. Tests that start screens call this first, so androidx.startup's
 * InitializationProvider brings up WorkManager and ProcessLifecycleOwner as it does on a device.
 */
object Providers {
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers ?: return
        for (info in providers) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
        }
    }
}
