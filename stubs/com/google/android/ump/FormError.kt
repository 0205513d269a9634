// Stand-in for the User Messaging Platform's FormError, which is not available here.
package com.google.android.ump

class FormError(val errorCode: Int, val message: String) {
    object ErrorCode {
        const val INTERNAL_ERROR = 1
    }
}
