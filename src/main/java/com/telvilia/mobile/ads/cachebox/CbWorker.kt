/*
 * WorkManager job that rebuilds a config from its input data and runs each postman of its office
 * in turn, checking the interrupter before and after each run.
 */
package com.telvilia.mobile.ads.cachebox

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class CbWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
  private val office: CbCacheBoxOffice = CbCacheBoxOffice(context,
    CbConfig.CREATOR.fromMap(workerParams.inputData.keyValueMap), CbWorkEnvironment.WorkManager)

  private fun allPostmenDone(): Boolean {
    for (postman in office.postmen) {
      if (!postman.done) {
        return false
      }
    }
    return true
  }

  override fun doWork(): Result {
    val interrupter = office.interrupter
    office.logger.log(4, "CbWorker doWork")
    for (postman in office.postmen) {
      // 3 ends the job as a success, 2 asks WorkManager to retry, and 1 skips only this postman.
      when (interrupter.interruptBeforeWork()) {
        3 -> {
          return Result.success()
        }
        2 -> {
          return Result.retry()
        }
        1 -> {
          // skip this postman
          continue
        }
      }
      postman.runWork()
      when (interrupter.interruptAfterWork(allPostmenDone())) {
        3 -> {
          return Result.success()
        }
        2 -> {
          return Result.retry()
        }
      }
    }
    // Reached when every postman was run or skipped without a stop code.
    return Result.success()
  }

}
