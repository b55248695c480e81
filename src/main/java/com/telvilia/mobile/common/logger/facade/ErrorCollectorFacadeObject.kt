/*
 * Exposes the error-reporting interface as a process-wide singleton that callers can use without
 * injection. Every call forwards to whatever facade the delegator resolves at that moment. Because
 * facade is a getter rather than a stored value, each call repeats the delegator check. Calls made
 * before the injected facade can be reached go to a fresh no-op stub and are lost. After the first
 * successful lookup, calls go to the cached real implementation.
 */
package com.telvilia.mobile.common.logger.facade

object ErrorCollectorFacadeObject : IErrorCollectorFacade {
    /**
     * The single delegator owns the cache, so one successful lookup serves every later call made
     * through this object.
     */
    private val delegator = ErrorCollectorFacadeDelegator()

    /**
     * Re-read on each forwarded call, so the singleton moves from the stub to the real facade as
     * soon as the entry point becomes reachable.
     */
    private val facade: IErrorCollectorFacade
        get() = delegator.errorCollectorFacade2

    override fun startActionCatchExceptionCollect(project: String?, crashLog: String?, catchName: String?, param: String?) =
            facade.startActionCatchExceptionCollect(project, crashLog, catchName, param)

    override fun startActionCategoryInfoError(className: String, errorInfo: String?, scheme: String, referrer: String) =
            facade.startActionCategoryInfoError(className, errorInfo, scheme, referrer)

    override fun startActionCrashlyticsCollect(throwable: Throwable) =
            facade.startActionCrashlyticsCollect(throwable)

    override fun startActionHttpError(statusCode: Int, project: String?, crashLog: String?, url: String?, domain: String) =
            facade.startActionHttpError(statusCode, project, crashLog, url, domain)

    override fun startActionHttpErrorStatus(statusCode: Int, statusMessage: String, url: String) =
            facade.startActionHttpErrorStatus(statusCode, statusMessage, url)

    override fun startActionJsonErrorResponse(code: String?, rmessage: String, url: String) =
            facade.startActionJsonErrorResponse(code, rmessage, url)

    override fun startActionListItemViewError(className: String, viewType: String, errorInfo: String?) =
            facade.startActionListItemViewError(className, viewType, errorInfo)

    override fun startActionOnWebViewReceivedErrorResponse(code: String?, rmessage: String, url: String) =
            facade.startActionOnWebViewReceivedErrorResponse(code, rmessage, url)

    override fun startActionWiselogFormatError(errorInfo: String, action: String?) =
            facade.startActionWiselogFormatError(errorInfo, action)
}
