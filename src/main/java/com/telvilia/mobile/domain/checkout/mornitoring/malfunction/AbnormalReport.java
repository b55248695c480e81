/*
 * Sends a non-null exception to an error collector under the fixed REPORT_DOMAIN tag. A feature
 * flag checked through FeatureControl picks, on each call, between the singleton collector object
 * and the static facade. Both paths send the same four values, so flipping the flag changes only
 * which collector receives them.
 */
package com.telvilia.mobile.domain.checkout.mornitoring.malfunction;

import android.util.Log;

import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacade;
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject;
import com.telvilia.mobile.common.module.CommonFeatureControl;
import com.telvilia.mobile.common.module.FeatureControl;

public class AbnormalReport {

    public static final String REPORT_DOMAIN = "LivedataBus";

    public static void report(final Exception e) {

        // A null exception is dropped here, so neither collector method has to guard against it.
        if (e == null) {
            return;
        }

        // The first lambda runs when the feature is on; the second is the fallback.
        FeatureControl.runFeatureOrFallback(CommonFeatureControl.MAKE_TESTABLE_ERROR_COLLECTOR_FACADE.getFeatureId(),
                () -> {collectViaFacadeObject(e);},
                () -> {collectViaFacade(e);});

    }

    private static void collectViaFacadeObject(Exception e) {
        // Only the cause's stack trace is sent, not the exception's own, and
        // Log.getStackTraceString gives an empty string when the cause is null.
        ErrorCollectorFacadeObject.INSTANCE.startActionCatchExceptionCollect(e.getMessage(),
                                                                             Log.getStackTraceString(e.getCause()),
                                                                             REPORT_DOMAIN,
                                                                             "");
    }

    private static void collectViaFacade(Exception e) {
        // Same arguments in the same order as the object path.
        ErrorCollectorFacade.reportCatchCrash(e.getMessage(),
                                              Log.getStackTraceString(e.getCause()),
                                              REPORT_DOMAIN,
                                              "");
    }

}
