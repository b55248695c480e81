/*
 * Sends caught errors to ErrorCollectorFacade.reportCatchCrash with a message, the stack trace
 * string of the exception's cause (not of the exception itself), a domain and a name.
 * reportException always uses REPORT_DOMAIN and an empty name, and reportMessage goes through
 * reportExceptionWithMessage with no exception.
 */
package com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter;

import android.text.TextUtils;
import android.util.Log;

import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacade;

public class AbnormalReport {

    public static final String REPORT_DOMAIN = "LivedataBus";

    public static void reportException(Exception exception) {
        if (exception != null) {
            ErrorCollectorFacade.reportCatchCrash(exception.getMessage(), Log.getStackTraceString(exception.getCause()), REPORT_DOMAIN, "");
        }
    }

    public static void reportExceptionWithMessage(Exception exception, String name, String domain) {
        if (exception != null) {
            ErrorCollectorFacade.reportCatchCrash(exception.getMessage(), Log.getStackTraceString(exception.getCause()), domain, name);
        } else if (!TextUtils.isEmpty(name)) {
            ErrorCollectorFacade.reportCatchCrash("", "", domain, name);
        }
    }

    public static void reportMessage(String message, String domain) {
        reportExceptionWithMessage(null, message, domain);
    }
}
