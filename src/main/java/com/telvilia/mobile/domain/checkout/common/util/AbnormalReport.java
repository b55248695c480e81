/*
 * Forwards exceptions and messages to ErrorCollectorFacade.collectError as (message, stack trace,
 * domain, error message). reportException always uses the "LivedataBus" domain and an empty error
 * message. reportMessage passes through reportError with no exception.
 */
package com.telvilia.mobile.domain.checkout.common.util;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacade;

public class AbnormalReport {
    public static final String REPORT_DOMAIN = "LivedataBus";

    public static void reportException(@Nullable Exception e) {
        if (e != null) {
            // The stack trace comes from e.getCause(), not from e itself, and
            // Log.getStackTraceString returns an empty string when there is no cause.
            ErrorCollectorFacade.collectError(e.getMessage(), Log.getStackTraceString(e.getCause()), REPORT_DOMAIN, "");
        }
    }

    public static void reportError(@Nullable Exception e, @Nullable String errorMsg, @Nullable String domain) {
        // An exception takes priority over errorMsg. If there is neither an exception nor a
        // non-empty message, nothing is reported.
        if (e != null) {
            ErrorCollectorFacade.collectError(e.getMessage(), Log.getStackTraceString(e.getCause()), domain, errorMsg);
        } else if (!TextUtils.isEmpty(errorMsg)) {
            ErrorCollectorFacade.collectError("", "", domain, errorMsg);
        }
    }

    public static void reportMessage(@Nullable String message, @Nullable String domain) {
        // A null or empty message reports nothing.
        reportError(null, message, domain);
    }
}
