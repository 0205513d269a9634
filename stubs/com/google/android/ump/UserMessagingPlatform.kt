// Stand-in for Google's User Messaging Platform (ads consent), which is not available here. There
// is no consent form to show.
package com.google.android.ump

import android.app.Activity

object UserMessagingPlatform {
    /** Answers at once with an error: no privacy options form is available here. */
    @JvmStatic
    fun showPrivacyOptionsForm(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        listener.onConsentFormDismissed(FormError(FormError.ErrorCode.INTERNAL_ERROR, "No consent form here"))
    }
}
