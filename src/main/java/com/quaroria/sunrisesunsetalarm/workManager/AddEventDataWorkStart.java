/*
 * Worker whose only job is to schedule AddEventDataWorkManager to repeat every 24 hours under a
 * unique name. Running it again does not reset that schedule, and it always reports success.
 */
package com.quaroria.sunrisesunsetalarm.workManager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

public final class AddEventDataWorkStart
      extends Worker {
   public AddEventDataWorkStart(@NonNull Context context, @NonNull WorkerParameters workerParams) {
      super(context, workerParams);
   }

   // Enqueues the event data worker to run every 24 hours, keeping an already scheduled one.
   @Override
   @NonNull
   public Result doWork() {
      PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(
         AddEventDataWorkManager.class, 24L, TimeUnit.HOURS)
         .addTag(AddEventDataWorkManager.class.getName())
         .build();
      WorkManager.getInstance(this.getApplicationContext()).enqueueUniquePeriodicWork(
         AddEventDataWorkManager.class.getName(), ExistingPeriodicWorkPolicy.KEEP, request
      );
      // Returned right after the enqueue call, without waiting for the periodic work to run.
      return Result.success();
   }
}
