/*
 * Orders upcoming items by time, ascending; a null item or time sorts first.
 */
package com.quaroria.sunrisesunsetalarm.activities

import com.quaroria.sunrisesunsetalarm.datalayers.model.UpcomingModel

class UpcomingTimeComparator : Comparator<UpcomingModel> {
    override fun compare(a: UpcomingModel?, b: UpcomingModel?): Int {
        return compareValues(a?.time, b?.time)
    }
}
