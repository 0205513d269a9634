// Stand-in for the User Messaging Platform's ConsentForm, which is not available here.
package com.google.android.ump

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        /** formError is null when the form was shown and closed. */
        fun onConsentFormDismissed(formError: FormError?)
    }
}
