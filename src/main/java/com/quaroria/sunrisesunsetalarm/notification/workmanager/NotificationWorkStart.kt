package com.quaroria.sunrisesunsetalarm.notification.workmanager

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit

/**
 * Worker whose only job is to schedule NotificationWorkManager as one unique daily job.
 */
class NotificationWorkStart(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        val request = PeriodicWorkRequest.Builder(NotificationWorkManager::class.java, 24L, TimeUnit.HOURS)
            .addTag(NotificationWorkManager::class.java.name)
            .build()
        // KEEP leaves an already queued daily job as it is.
        WorkManager.getInstance(applicationContext).enqueueUniquePeriodicWork(
            NotificationWorkManager::class.java.name, ExistingPeriodicWorkPolicy.KEEP, request
        )
        return Result.success()
    }
}
