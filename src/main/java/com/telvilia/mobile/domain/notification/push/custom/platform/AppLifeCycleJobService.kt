package com.telvilia.mobile.domain.notification.push.custom.platform

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import com.telvilia.mobile.foundation.util.L

/**
 * 앱 LifeCycle을 주기적으로 체크하는 JobService
 *
 * 각 lifecycle에서 다크/라이트 모드 변경을 감지합니다.
 * 주기적으로 uiMode를 확인합니다.
 *
 * 15분 간격으로 실행되도록 스케줄링됩니다.
 */
class AppLifeCycleJobService : JobService() {
    companion object {
        private const val TAG = "UiModeCheckJobService"
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        L.debug(TAG, "App LifeCycle job started")

        // Exceptions are logged and swallowed, so jobFinished is still reached and later periodic
        // runs still happen.
        try {
            // uiMode 체크
            val applicationContext: Context = applicationContext
            val isDarkMode = ApplicationStateTracker.isContextDarkMode(applicationContext)

            // RichPush 매니저에서 uiMode 처리
            val richPushManager = RichPushManager.getOrCreateInstance()
            // Initialisation comes before the uiMode call because the job may run in a freshly
            // started process where nothing is set up.
            richPushManager.initializeIfMainProcess(applicationContext)
            richPushManager.onUiModeChanged(applicationContext, isDarkMode)

            L.debug(TAG, "App LifeCycle completed, isDarkMode: $isDarkMode")
        } catch (e: Exception) {
            L.error(TAG, "Error during App LifeCycle", e)
        }

        // Job 완료 (재스케줄은 JobScheduler가 자동으로 처리)
        jobFinished(params, false)

        // 작업이 이미 끝났으므로 false 반환
        return false
    }

    /**
     * Returning false only drops this run. The periodic schedule stays registered.
     */
    override fun onStopJob(params: JobParameters?): Boolean {
        L.debug(TAG, "App LifeCycle job stopped")
        // false 반환: 재스케줄하지 않음
        return false
    }
}
