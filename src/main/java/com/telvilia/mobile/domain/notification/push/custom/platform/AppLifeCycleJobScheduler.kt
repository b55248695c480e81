package com.telvilia.mobile.domain.notification.push.custom.platform

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import com.telvilia.mobile.foundation.util.L

/**
 * AppLifeCycle 체크를 위한 JobScheduler 관리 클래스
 *
 * 앱 전체 lifecycle 동안 지속적으로 다크/라이트 모드 변경을 감지합니다.
 */
class AppLifeCycleJobScheduler {

    companion object {
        private const val TAG = "AppLifeCycleJobScheduler"
        /**
         * Cancel and schedule both use this ID, so no other job in the app may reuse it.
         */
        private const val UI_MODE_CHECK_JOB_ID = 10001

        /**
         * App LifeCycle JobService를 스케줄링합니다.
         * 기존 작업은 취소한 뒤 다시 등록합니다.
         *
         * @param context Application 또는 Activity context
         */
        fun scheduleJob(context: Context) {
            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as? JobScheduler
            if (jobScheduler == null) {
                L.error(TAG, "JobScheduler service not available")
                return
            }
            // Cancelling first replaces any earlier registration with the same ID instead of
            // leaving it pending.
            jobScheduler.cancel(UI_MODE_CHECK_JOB_ID)

            val componentName = ComponentName(context, AppLifeCycleJobService::class.java)

            // 주기적 실행 JobInfo 생성
            val jobInfoBuilder = JobInfo.Builder(UI_MODE_CHECK_JOB_ID, componentName)
                .setPersisted(true) // 재부팅 후에도 유지
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE) // 네트워크 불필요

            // 15분 간격, 10분 flex로 주기적 실행 설정
            val intervalMs: Long = 15 * 60 * 1000L
            // With a 15-minute period and a 10-minute flex, each run may start between minute 5
            // and minute 15 of its window.
            jobInfoBuilder.setPeriodic(intervalMs, 10 * 60 * 1000L)

            val result = jobScheduler.schedule(jobInfoBuilder.build())
            if (result == JobScheduler.RESULT_SUCCESS) {
                L.debug(TAG, "App LifeCycle job scheduled successfully")
            } else {
                L.error(TAG, "Failed to schedule App LifeCycle job")
            }
        }
    }
}
