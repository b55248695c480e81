/*
 * Reports a web view error as a structured error record to the web log interactor configured on
 * the payment singleton; when no interactor is configured, logError does nothing.
 */
package com.telvilia.mobile.payment.internal.schema;

import com.telvilia.mobile.monitoring.ErrorLog;
import com.telvilia.mobile.payment.CoupangPayment;
import com.telvilia.mobile.payment.configuration.IWebLogInteractor;

import org.jetbrains.annotations.NotNull;

public final class WebViewErrorLog {

    @NotNull
    public static final WebViewErrorLog INSTANCE = new WebViewErrorLog();

    private WebViewErrorLog() {
    }

    /**
     * The record's message is title and message joined with no separator, so "Failed" and "x" give
     * "Failedx". message is also stored as the url extra, and errorCode is sent in its string
     * form.
     */
    public final void logError(int errorCode, String title, String message) {
        IWebLogInteractor interactor = CoupangPayment.Companion.getInstance().getWebLogInteractor();
        if (interactor != null) {
            ErrorLog.ProjectChain builder = ErrorLog.Companion.createProjectChain();
            IWebLogInteractor interactor2 = CoupangPayment.Companion.getInstance().getWebLogInteractor();
            ErrorLog errorLog = builder.withProject((interactor2 != null ? interactor2.getProjectName() : null) + "_android")
                    .withProject("applog")
                    .withMessage(title + message)
                    .withCode(String.valueOf(errorCode))
                    .withCategory("errorHttpStatus")
                    .withExtra("url", message)
                    .build();
            interactor.errorLog(errorLog);
        }
    }
}
