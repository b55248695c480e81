/*
 * Lazily resolves the error-reporting facade from the Hilt entry point on the application
 * component and keeps the first successful result in a private field. Each read of
 * errorCollectorFacade2 returns that cached instance when there is one. Otherwise it runs the
 * lookup, and if the lookup throws, it logs and hands back a fresh no-op stub. Reports made before
 * the dependency graph can be reached are therefore dropped instead of failing.
 */
package com.telvilia.mobile.common.logger.facade

import androidx.annotation.VisibleForTesting
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.module.ComponentHolder
import com.telvilia.mobile.foundation.util.L
import dagger.hilt.android.EntryPointAccessors

/**
 * Obtains the [IErrorCollectorFacade] through the [CommonModuleEntryPoint], falling back to [StubErrorCollectorFacade]
 */
internal class ErrorCollectorFacadeDelegator {

    /**
     * Every method has an empty body, so any report routed here while the entry point is
     * unavailable is discarded without error.
     */
    @VisibleForTesting
    class StubErrorCollectorFacade : IErrorCollectorFacade {
        override fun startActionCatchExceptionCollect(
            project: String?,
            crashLog: String?,
            catchName: String?,
            param: String?
        ) {
        }

        override fun startActionCategoryInfoError(
            className: String,
            errorInfo: String?,
            scheme: String,
            referrer: String
        ) {
        }

        override fun startActionCrashlyticsCollect(throwable: Throwable) {
        }

        override fun startActionHttpError(
            statusCode: Int,
            project: String?,
            crashLog: String?,
            url: String?,
            domain: String
        ) {
        }

        override fun startActionHttpErrorStatus(statusCode: Int, statusMessage: String, url: String) {
        }

        override fun startActionJsonErrorResponse(code: String?, rmessage: String, url: String) {
        }

        override fun startActionListItemViewError(className: String, viewType: String, errorInfo: String?) {
        }

        override fun startActionOnWebViewReceivedErrorResponse(code: String?, rmessage: String, url: String) {
        }

        override fun startActionWiselogFormatError(errorInfo: String, action: String?) {
        }
    }

    /**
     * Stays null until the first lookup succeeds and is never cleared in this class, so the lookup
     * cost is paid only until one success.
     */
    private var errorCollectorFacade: IErrorCollectorFacade? = null

    val errorCollectorFacade2: IErrorCollectorFacade
        get() {
            // Fast path: once a real facade is cached, no further entry point lookups happen.
            errorCollectorFacade?.let { return it }
            return try {
                // Any Exception raised while getting the context or the entry point falls into the
                // catch below rather than reaching the caller.
                val commonModuleEntryPoint = EntryPointAccessors.fromApplication(ComponentHolder.getApplicationContext(), CommonModuleEntryPoint::class.java)
                // also stores the resolved facade in the cache and still returns that same
                // instance from the try expression.
                commonModuleEntryPoint.errorCollectorFacade.also { errorCollectorFacade = it }
            } catch (e: Exception) {
                L.d("ErrorCollectorFacadeObject", "errorCollectorFacade is not initialized")
                // The stub is not cached, so the entry point is tried again on the next access
                StubErrorCollectorFacade()
            }
        }
}
