/*
 * Builds intro-screen log records and either sends them at once through the sender or holds them
 * in the pending-log repository for later. Queued logs are stored wrapped as EventModel entries
 * and go out only when sendPendingLogs runs, which sends each one and then empties the store. The
 * presenter calls sendPendingLogs first when the view is bound, so logs queued before that point
 * are delivered then. Main-dispatcher fallback diagnostics are turned into a single
 * DispatchFallbackProvider record.
 */
package com.telvilia.mobile.domain.startup.region.logger

import com.telvilia.mobile.common.logger.SchemeModelSender
import com.telvilia.mobile.domain.intro.common.logger.IntroLogger
import com.telvilia.mobile.domain.intro.schema.DispatchFallbackProvider
import com.telvilia.mobile.domain.intro.schema.IntroSelectLanguageImpression
import com.telvilia.mobile.domain.intro.schema.IntroUserPreferences
import com.telvilia.mobile.domain.startup.region.repository.PendingLogRepository
import com.telvilia.mobile.foundation.arch.legacy.MainDispatcherDiagnostics
import com.telvilia.mobile.logger.SchemaModel
import com.telvilia.mobile.platform.member.log.dto.EventModel

class IntroLoggerImpl(
    private val sender: SchemeModelSender,
    private val pendingLogRepository: PendingLogRepository
): IntroLogger {

    override fun addPendingLog(schemaModel: SchemaModel) {
        // The schema is wrapped in an EventModel and stored. Nothing is sent until sendPendingLogs
        // is called.
        pendingLogRepository.addPendingLog(EventModel(schemaModel))
    }

    override fun sendIntroUserPreferences(systemTimeZone: String, systemLocale: String) {
        val introUserPreferences = IntroUserPreferences
            .Builder()
            .setTimezone(systemTimeZone)
            .setLanguage(systemLocale)
            .build()
        // Both strings go into the record unchanged and are sent right away, not queued.
        sender.send(introUserPreferences)
    }

    override fun sendSelectLanguageImpressionLog() {
        val logInstance = IntroSelectLanguageImpression
            .Builder()
            .build()

        sender.send(logInstance)
    }

    override fun sendPendingLogs() {
        // Each stored entry is handed to the sender. An empty repository sends nothing and still
        // goes on to the clear below.
        pendingLogRepository.pendingLogs.forEach { sendPendingLog ->
            sender.send(sendPendingLog)
        }

        // The clear runs only after the loop finishes. If any send throws, the clear is skipped
        // and every entry stays queued, including those already sent.
        pendingLogRepository.clearPendingLog()
    }

    /**
     * 폴백 메인 디스패처 사용 시 수집된 진단 정보를 로깅
     */
    override fun logFallbackDispatcherUsed(diagnostics: MainDispatcherDiagnostics) {
        // The event name and page name are fixed, and the remaining fields are copied from the
        // diagnostics.
        val logInstance = DispatchFallbackProvider.Builder("main_dispatcher_fallback")
            .pageName("intro")
            .factoryInfo(diagnostics.factoryInfo)
            .coroutineVersion(diagnostics.coroutinesVersion)
            .classLoaderInfo(diagnostics.classLoaderInfo)
            .splitSourceDirs(diagnostics.splitSourceDirs)
            .serviceLoadingContext(diagnostics.serviceLoaderContext)
            .apply {
                val exception = diagnostics.exception
                // With no exception, only a placeholder name is set and no extras are added.
                if (exception == null) {
                    exceptionName("No Exception")
                } else {
                    exceptionName(exception.javaClass.simpleName)
                    // A null message is stored as "unknown".
                    putExtra("exceptionMessage", exception.message ?: "unknown")
                    // take(1000) keeps at most the first 1000 characters. For example, a
                    // 2500-character trace is cut to 1000, while a 600-character one is kept
                    // whole.
                    putExtra("stackTrace", exception.stackTraceToString().take(1000)) // 처음 1000자만
                }
            }
            .build()

        sender.send(logInstance)
    }
}
