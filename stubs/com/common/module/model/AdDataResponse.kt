// Stand-in for the maker's common module ad-data model (com.common.module.model.AdDataResponse),
// which is not available here. Gson fills it from the stored ad-data JSON.
package com.common.module.model

data class AdDataResponse(
    val changeStatus: ChangeStatus? = null
)
