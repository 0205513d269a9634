package com.quaroria.sunrisesunsetalarm.datalayers.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Table takes the class name, since the entity sets no tableName; id 0 inserts get generated ids.
 */
@Entity
data class UpcomingModel (

    @PrimaryKey(autoGenerate = true) val id: Int,
    val icon: Int,
    val eventName:String,
    val time: Long
)
