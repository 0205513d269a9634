package com.quaroria.sunrisesunsetalarm.workManager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.common.module.storage.AppPref
import com.quaroria.sunrisesunsetalarm.datalayers.database.AlarmTaskDB
import com.quaroria.sunrisesunsetalarm.datalayers.database.AlarmTaskDao
import com.quaroria.sunrisesunsetalarm.datalayers.model.AlarmModel
import utils.AlarmCancelHelper
import astronomy.SunTimes
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AddEventDataWorkManager(private val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    private var alarmTaskDao: AlarmTaskDao? = null
    private fun initDao(){
        alarmTaskDao = AlarmTaskDB.getMyDB(context)?.alarmTaskDao()
    }

    override fun doWork(): Result {

        initDao()
        val mCalendar = Calendar.getInstance()
        // Worker already runs off the main thread; the work must finish before success is returned.
        run {
            val sdf = SimpleDateFormat(
                "yyyyMMdd",
                Locale.getDefault()
            )
            val dbData = alarmTaskDao?.getAllAlarmData()
            // Rows are listed oldest first, so the last row is the last inserted event; with no rows
            // it falls back to 0L.
            val lastInsertedDate = dbData?.lastOrNull()?.eventTime ?: 0L
            val lastInsertedEventDate =
                sdf.format(Date(lastInsertedDate)).toInt()
            // True when today is not past the stored event's date, e.g. today the 14th and stored
            // the 15th.
            val isLastEventNotPast = sdf.format(mCalendar.time).toInt() <= lastInsertedEventDate
            // 1 replaces the first two rows with one pair for tomorrow; 2 clears every row and
            // inserts two pairs.
            val daysToAdd = if(isLastEventNotPast) 1 else 2
            addEvents(mCalendar, daysToAdd, dbData)
        }

        return Result.success()
    }

    private fun addEvents(mCalendar: Calendar, daysToAdd: Int, dbData: List<AlarmModel>?) {
        val locationLat =
            AppPref.getInstance().sharedPreferences.getString("LOCATION_LATITUDE", "")!!.toDouble()
        val locationLong =
            AppPref.getInstance().sharedPreferences.getString("LOCATION_LONGITUDE", "")!!.toDouble()

        if(daysToAdd == 2){
            alarmTaskDao?.deleteAllAlarmEvent()
        }
        else{
            alarmTaskDao?.deleteAlarmEventById(dbData?.get(0)?.id ?: 0)
            alarmTaskDao?.deleteAlarmEventById(dbData?.get(1)?.id ?: 0)
            // With daysToAdd 1, the times are computed for the next day.
            mCalendar.add(Calendar.DATE, 1)
        }

        for (i in 0 until daysToAdd) {
            // Index 0 holds the sunrise, index 1 the sunset, for this pass's day
            val sunTimes =        SunTimes.calculate(mCalendar, locationLat , locationLong)
            val sunriseMillis = sunTimes[0].time.time
            val sunsetMillis = sunTimes[1].time.time

            val sunriseAlarm = AlarmModel(
                 0,
                 "sunrise",
                 sunriseMillis,
                 sunriseMillis,
                 "Are you sleeping.mp3",
                 3
             ,false,
                 "bg_01",true, true,true)



            alarmTaskDao?.insertAlarm(sunriseAlarm)

            val sunsetAlarm = AlarmModel(
                0,
                "sunset",
                sunsetMillis,
                sunsetMillis,
                "Are you sleeping.mp3",
                3
            ,false,
                "bg_06",true, false,true)

            alarmTaskDao?.insertAlarm(sunsetAlarm)
            // Each pass moves the calendar one more day.
            mCalendar.add(Calendar.DATE, 1)
        }
        // Every coming event is armed, as the alarm screen does after seeding; past ones are not.
        alarmTaskDao?.getUpcomingAlarmData(System.currentTimeMillis())?.forEach {
            AlarmCancelHelper.scheduleAlarm(context, it.id, it.alarmTime)
        }

    }
}
