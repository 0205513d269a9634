// Stand-in for the maker's common module model (com.common.module.model.ChangeStatus), which is
// not available here. The "status changed" block of the ad-data JSON, shown by DemoActivity.
package com.common.module.model

data class ChangeStatus(
    val appLogo: String? = null,
    val description: String? = null,
    val buttonText: String? = null,
    val playStoreUrl: String? = null
)
