/*
 * Reports the loading stages of a feature module as analytics events. Each public entry point
 * picks a LoadingStatus and ModuleType and passes them to submitStatus. submitStatus builds a
 * DynamicModuleLoadingStatus schema fixed to the search domain, the image search page and the
 * loading-status event, then sends it through FluentLogger. Any throwable raised while building or
 * sending is caught and written to the debug log, so callers never see a logging failure. The
 * entry points need no setup and no particular call order.
 */
package com.telvilia.mobile.domain.search.common.logger

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.search.common.logger.schema.DynamicModuleLoadingStatus
import com.telvilia.mobile.foundation.util.L

object DynamicModuleLogger {

    /**
     * 피쳐 모듈이 고객 단말에 이미 로드된 경우
     */
    @JvmStatic
    fun logAlreadyLoaded() {
        submitStatus(DynamicModuleLoadingStatus.LoadingStatus.ALREADY_LOADED, moduleType = DynamicModuleLoadingStatus.ModuleType.SPLITINSTALL)
    }

    /**
     * 피쳐 모듈 로딩에 실패하여 에러가 발생한 경우
     */
    @JvmStatic
    fun logError(errorMessage: String, loadDuration: Long?) {
        // loadDuration may be null, and then submitStatus leaves the builder's duration unset.
        submitStatus(DynamicModuleLoadingStatus.LoadingStatus.ERROR, errorMessage, loadDuration, DynamicModuleLoadingStatus.ModuleType.SPLITINSTALL)
    }

    /**
     * 피쳐 모듈이 로딩된 경우
     */
    @JvmStatic
    fun logLoaded(loadDuration: Long) {
        submitStatus(DynamicModuleLoadingStatus.LoadingStatus.LOADED, loadDuration = loadDuration, moduleType = DynamicModuleLoadingStatus.ModuleType.SPLITINSTALL)
    }

    /**
     * 피쳐 모듈 로딩을 시작한 경우
     */
    @JvmStatic
    fun logLoading() {
        submitStatus(DynamicModuleLoadingStatus.LoadingStatus.LOADING, moduleType = DynamicModuleLoadingStatus.ModuleType.SPLITINSTALL)
    }

    /**
     * 기타 에러가 발생한 경우
     */
    @JvmStatic
    fun logOtherError(errorMessage: String) {
        // Unlike the other entry points, this one reports module type OTHER and never carries a
        // duration.
        submitStatus(DynamicModuleLoadingStatus.LoadingStatus.ERROR, errorMessage, moduleType = DynamicModuleLoadingStatus.ModuleType.OTHER)
    }

    @JvmStatic
    private fun submitStatus(status: DynamicModuleLoadingStatus.LoadingStatus, errorMessage: String? = null, loadDuration: Long? = null, moduleType: DynamicModuleLoadingStatus.ModuleType) {
        try {
            val schema = DynamicModuleLoadingStatus.Builder(
                    domain = "search",
                    pageName = DynamicModuleLoadingStatus.PAGE_NAME_IMAGE_SEARCH,
                    eventName = DynamicModuleLoadingStatus.EVENT_NAME_LOADING_STATUS,
                    loadingStatus = status,
                    moduleType = moduleType
            ).apply {
                // Only non-null values are written, so an absent duration or message stays at the
                // builder's null default.
                loadDuration?.let { setLoadDuration(it) }
                errorMessage?.let { setErrorMessages(it) }
            }.build()

            FluentLogger.createEventBuilder()
                    .withSchema(schema)
                    .send()
        } catch (throwable: Throwable) {
            // Catching Throwable keeps any failure in schema building or sending from reaching the
            // caller; it only shows up in the debug log.
            L.d("DynamicModuleLogger", "Failed to log loading status", throwable)
        }
    }
    /**
     * Feature모듈의 Factory가 생성되는 경우
     */
    fun logFactoryCreated(isFirstDownloadAttempt: Boolean) {
        // The first-download flag selects between the two factory statuses, and both report module
        // type SPLITINSTALL.
        if (isFirstDownloadAttempt) {
            submitStatus(DynamicModuleLoadingStatus.LoadingStatus.FIRST_TIME_DOWNLOAD_FACTORY_CREATED, moduleType = DynamicModuleLoadingStatus.ModuleType.SPLITINSTALL)
        } else {
            submitStatus(DynamicModuleLoadingStatus.LoadingStatus.FACTORY_CREATED, moduleType = DynamicModuleLoadingStatus.ModuleType.SPLITINSTALL)
        }
    }
}
