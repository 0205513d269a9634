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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AddEventDataWorkManager(private val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    private val scope = CoroutineScope(Dispatchers.IO)
    private var alarmTaskDao: AlarmTaskDao? = null
    private fun initDao(){
        alarmTaskDao = AlarmTaskDB.getMyDB(context)?.alarmTaskDao()
    }

    override fun doWork(): Result {

        initDao()
        val mCalendar = Calendar.getInstance()
        scope.launch{
            val sdf = SimpleDateFormat(
                "dd",
                Locale.getDefault()
            )
            val dbData = alarmTaskDao?.getAllAlarmData()
            // The first row's eventTime is taken as the last inserted event; with no rows it falls
            // back to 0L.
            val lastInsertedDate = dbData?.first()?.eventTime ?: 0L
            val lastInsertedEventDate =
                sdf.format(Date(lastInsertedDate)).toInt()
            // True when today's day of the month is not past the stored event's day, e.g. today 14
            // and stored 15.
            val isBeninivedCondition = mCalendar.get(Calendar.DATE) <= lastInsertedEventDate
            // 1 replaces the first two rows with one pair for tomorrow; 2 clears every row and
            // inserts two pairs.
            val chekSize = if(isBeninivedCondition) 1 else 2
            addEvents(mCalendar, chekSize, dbData)
        }

        return Result.success()
    }

    private fun addEvents(mCalendar: Calendar, chekSize: Int, dbData: List<AlarmModel>?) {
        val locationLat =
            AppPref.getInstance().sharedPreferences.getString("LOCATION_LATITUDE", "")!!.toDouble()
        val locationLong =
            AppPref.getInstance().sharedPreferences.getString("LOCATION_LONGITUDE", "")!!.toDouble()

        if(chekSize == 2){
            alarmTaskDao?.deleteAllAlarmEvent()
        }
        else{
            alarmTaskDao?.deleteAlarmEventById(dbData?.get(0)?.id ?: 0)
            alarmTaskDao?.deleteAlarmEventById(dbData?.get(1)?.id ?: 0)
            // With chekSize 1, the times are computed for the next day.
            mCalendar.add(Calendar.DATE, 1)
        }

        // Index 0 holds the sunrise, index 1 the sunset
        val myTime =        SunTimes.calculate(mCalendar, locationLat , locationLong)
        val sunriseTimeTask = myTime[0].time.time
        val sunsetTimeTask = myTime[1].time.time


        for (i in 0 until chekSize) {
            val alarmModeli = AlarmModel(
                 0,
                 "sunrise",
                 sunriseTimeTask,
                 sunriseTimeTask,
                 "Are you sleeping.mp3",
                 3
             ,false,
                 "bg_01",true, true,true)



            alarmTaskDao?.insertAlarm(alarmModeli)
            // The id and time come from the first row of allAlarmData, so the alarm is keyed to
            // whichever row the DAO lists first.
            AlarmCancelHelper.scheduleAlarm(
                context,
                (alarmTaskDao?.allAlarmData?.first()?.id ?: 0).toInt(), alarmTaskDao?.allAlarmData?.first()?.alarmTime ?: 0

            )

            val alarmModels = AlarmModel(
                0,
                "sunset",
                sunsetTimeTask,
                sunsetTimeTask,
                "Are you sleeping.mp3",
                3
            ,false,
                "bg_06",true, false,true)

            alarmTaskDao?.insertAlarm(alarmModels)
            AlarmCancelHelper.scheduleAlarm(
                context,
                (alarmTaskDao?.allAlarmData?.first()?.id ?: 0).toInt(), (alarmTaskDao?.allAlarmData?.first()?.alarmTime ?: 0).toLong()

            )
            // Each pass moves the calendar one more day.
            mCalendar.add(Calendar.DATE, 1)
        }

    }
}
