/*
 * Room entity storing one alarm for an event, with its sound, wallpaper and snooze options.
 */
package com.quaroria.sunrisesunsetalarm.datalayers.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room assign one on insert.
 */
@Entity
data class AlarmModel (

    @PrimaryKey(autoGenerate = true) val id: Int,
    val eventName: String,
    val eventTime: Long,
    val alarmTime: Long,
    val alarmSound: String,
    val alarmSoundType : Int = 3,
    val vibrate: Boolean = false,
    val wallpaper: String,
    val notify: Boolean = true,
    val isSunrise: Boolean,
    val isSnooze: Boolean = true

)
