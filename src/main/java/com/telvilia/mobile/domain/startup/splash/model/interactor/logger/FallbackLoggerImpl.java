/*
 * Records a feature-flag fallback on the shared launch metric trace, marking fallback as used and
 * storing the given message as the error description.
 */
package com.telvilia.mobile.domain.startup.splash.model.interactor.logger;

import com.telvilia.mobile.monitoring.metric.launchsuccess.AppLaunchMetricTrace;
import com.telvilia.mobile.platform.featureflag.logger.FallbackLogger;

/**
 * Description : Fallback으로 호출되었을 때 로깅하는 클래스
 */

public final class FallbackLoggerImpl implements FallbackLogger {

    @Override
    public void logFallback(String message) {
        AppLaunchMetricTrace.getLogger().setUsedFallback(true);
        // Tags featureFlag as the error target for this fallback.
        AppLaunchMetricTrace.getLogger().setErrorTarget("featureFlag");
        AppLaunchMetricTrace.getLogger().setIntroErrorDescription(message);
    }
}
