/*
 * Room entity for a reminder: text, time, snooze, repeat and completion values.
 */
package com.quaroria.sunrisesunsetalarm.datalayers.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
data class ReminderModel (

    @PrimaryKey(autoGenerate = true) val id: Int,
    val text: String,
    val time: Long,
    val snoozeTime: Int = 0,
    val repeatTime: Int = 0,
    val isCompleted: Boolean = false,
    val repeatCount: Int =0
) {

    /**
     * Not a column, so every loaded row starts unselected.
     */
    @Ignore
    var isSelected: Boolean = false
}
