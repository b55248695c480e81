/*
 * Runs a bound Android service that takes log URLs from other processes over AIDL and hands them
 * to a background store-and-upload pipeline, or returns a separate cache binder when asked by
 * name. Every collaborator is a lazy property built by a companion factory, and the factories read
 * each other's properties, so the first binder call builds the whole graph on demand (for example
 * ueStoreThread pulls in network, databaseHelper, ueStore and adMetrics, which in turn pulls in
 * metricsStorage). The launch id captured in onBind or onStartCommand is read only when adMetrics
 * (or the Mercury logger) is first built.
 */
package com.telvilia.mobile.domain.advertising.logger

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.telvilia.mobile.ads.cachebox.CbServiceStub
import com.telvilia.mobile.domain.advertising.logger.batchlogger.BatchLoggerConfig
import com.telvilia.mobile.domain.advertising.logger.batchlogger.BatchLoggerDiskStore
import com.telvilia.mobile.domain.advertising.logger.batchlogger.MercuryBatchLogger
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetricsImpl
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetricsUECountType
import com.telvilia.mobile.domain.advertising.logger.metrics.MmapAdMetricsStorage
import com.telvilia.mobile.domain.advertising.logger.store.UEStore
import com.telvilia.mobile.domain.advertising.logger.store.UEStoreItem
import com.telvilia.mobile.domain.advertising.logger.store.UEStoreWrapper
import com.telvilia.mobile.domain.advertising.logger.tools.LogExecutorImpl
import com.telvilia.mobile.foundation.util.L

/**
 * 데이터분석 로깅을 위한 Service
 * */
class BatchLoggingService : Service() {

    /**
     * Set from the intent extra on each onStartCommand and on each bind that does not ask for the
     * cache binder, and overwritten even when the extra is absent (null); objects built before it
     * is set fall back to "unknown".
     */
    private var mainAppLaunchId: String? = null

    /**
     * Kotlin's default lazy is synchronized, so concurrent binder threads touching these
     * properties still get one instance each.
     */
    private val databaseHelper: LoggingDatabaseHelper by lazy { createDatabaseHelper(this) }
    private val network: BatchLoggingNetwork by lazy { createNetwork() }

    /**
     * Built on first use and keeps the launch id it saw then; a later change to mainAppLaunchId
     * does not reach it.
     */
    private val adMetrics: AdMetricsImpl by lazy { createAdMetrics(this) }
    private val metricsStorage: MmapAdMetricsStorage by lazy { createMetricsStorage(this) }

    private val ueStore: UEStore by lazy { createUEStoreWrapper(this) }
    private val batchLoggingThread: BatchLoggingThread by lazy { createBatchThread(this) }
    private val ueStoreThread: UEStoreThread by lazy { createUEStoreThread(this) }

    private val mercuryBatchLogger: MercuryBatchLogger by lazy { createMercuryLogger(this) }


    /**
     * onAddLog runs on a binder thread; a null url is dropped without counting, otherwise the
     * receive metric is bumped before the url is queued, so the count covers requests even if
     * storing later fails.
     */
    private val batchLogStub = object : IBatchLoggingAidlInterface.Stub() {
        override fun onAddLog(url: String?) {
            L.debug(TAG, "onAddLog")
            url?.also {
                adMetricsOf(this@BatchLoggingService).increment(it, AdMetricsUECountType.UE_RECEIVE_SAVE_REQUEST)
                ueStoreThreadOf(this@BatchLoggingService).addLog(it)
            }
        }
    }

    private val cacheBoxStub = CbServiceStub(this)

    override fun onBind(intent: Intent?): IBinder {
        // A null intent, or any name other than "cachebox", falls through to the logging binder.
        when (intent?.getStringExtra("name")) {
            "cachebox" -> {
                L.debug(TAG, "onBind return cacheBoxStub")
                return cacheBoxStub
            }

            else -> {
                L.debug(TAG, "onBind return batchLog stub")
                // Uses the safe call because the intent itself may be null here, which leaves the
                // launch id null.
                mainAppLaunchId = intent?.getStringExtra(EXTRA_MAIN_APP_LAUNCH_ID)
                return batchLogStub
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        L.debug(TAG, "onStartCommand")
        this.mainAppLaunchId = intent?.getStringExtra(EXTRA_MAIN_APP_LAUNCH_ID)
        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        const val TAG = "BatchLoggingService"
        const val EXTRA_MAIN_APP_LAUNCH_ID = "EXTRA_MAIN_APP_LAUNCH_ID"

        private fun adMetricsOf(service: BatchLoggingService): AdMetricsImpl {
            return service.adMetrics
        }

        private fun ueStoreThreadOf(service: BatchLoggingService): UEStoreThread {
            return service.ueStoreThread
        }

        private fun createDatabaseHelper(service: BatchLoggingService): LoggingDatabaseHelper {
            return LoggingDatabaseHelper(context = service, adMetrics = service.adMetrics)
        }

        private fun createNetwork(): BatchLoggingNetwork {
            return BatchLoggingNetwork()
        }

        private fun createBatchThread(service: BatchLoggingService): BatchLoggingThread {
            return BatchLoggingThread(
                context = service,
                batchLogNetwork = service.network,
                helper = service.databaseHelper,
                adMetrics = service.adMetrics,
                daemonWorkEnabled = false
            )
        }

        private fun createUEStoreThread(service: BatchLoggingService): UEStoreThread {
            return UEStoreThread(
                context = service.applicationContext,
                network = service.network,
                helper = service.databaseHelper,
                logStore = service.ueStore,
                adMetrics = service.adMetrics
            )
        }

        private fun createUEStoreWrapper(service: BatchLoggingService): UEStoreWrapper {
            return UEStoreWrapper(
                context = service,
                executor = LogExecutorImpl(),
                adMetrics = service.adMetrics,
            )
        }

        /**
         * With no launch id yet, e.g. the first onAddLog arriving before any bind set the extra,
         * the metrics carry "unknown" for the service's lifetime.
         */
        private fun createAdMetrics(service: BatchLoggingService): AdMetricsImpl {
            return AdMetricsImpl(
                context = service.applicationContext,
                launchId = service.mainAppLaunchId ?: "unknown",
                metricsStorage = service.metricsStorage
            )
        }

        private fun createMetricsStorage(service: BatchLoggingService): MmapAdMetricsStorage {
            return MmapAdMetricsStorage(service.applicationContext)
        }

        /**
         * UEParameter 값으로 설정한 MercuryBatchLogger 를 만들고 자동 전송을 시작한다
         * */
        private fun createMercuryLogger(service: BatchLoggingService): MercuryBatchLogger {
            // Retries are capped at 3 and the request timeout comes from UEParameter; the same
            // config is shared by the disk store and the logger so both use the same type and
            // launch id.
            val config = BatchLoggerConfig(
                type = UEStoreItem.Type.UE,
                maxRetry = 3,
                requestTimeout = UEParameter.requestTimeoutMs,
                batchWaitTimeout = UEParameter.batchSize,
                mainAppLaunchId = service.mainAppLaunchId ?: "unknown"
            )

            val store = BatchLoggerDiskStore(
                config = config,
                logStore = service.ueStore,
                logMetrics = service.adMetrics
            )

            val logger = MercuryBatchLogger(
                batchLoggerConfig =  config,
                diskStore = store,
                logMetrics = service.adMetrics,
                logNetwork = service.network
            )

            // Sending starts as a side effect of building the logger, so it begins the first time
            // mercuryBatchLogger is read.
            logger.startAutoSending()

            return logger
        }
    }
}
