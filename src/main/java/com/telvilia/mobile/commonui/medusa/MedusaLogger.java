/*
 * Sends errors to the crash reporting module at most once per distinct message while the process
 * lives. logException and logTrackedMessage both check a shared static map keyed by message text
 * before reporting. logException also builds tracking params (page MEDUSA, the category, and the
 * message with spaces replaced by underscores) and passes them to logParams before the crash
 * report.
 */
package com.telvilia.mobile.commonui.medusa;

import com.telvilia.mobile.common.logger.TrackingKey;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;

import java.util.HashMap;
import java.util.Map;

public class MedusaLogger {
    /**
     * Created lazily on the first check; it maps each reported message to the category it was
     * first seen with.
     */
    private static Map<String, String> reportedMessages;

    public static void logParams(Map<TrackingKey, String> params) {
    }

    /**
     * crashlytics에 exception 전송
     */
    public static void sendToCrashlytics(Throwable throwable) {
        ModuleManager.getModule(CommonModule.CRASHLYTICS).logException(throwable);
    }

    public static void logException(Throwable throwable, String category) {
        String log = throwable.getMessage();
        // Deduplication goes by message only, so the same message under a different category is
        // treated as already reported.
        if (!isAlreadyReported(log, category)) {
            Map<TrackingKey, String> params = buildTrackingParams(throwable, category);

            logParams(params);
            sendToCrashlytics(throwable);
        }
    }

    /**
     * 앱이 여는 동안 에러메세지가 중복으로 전송되지 않도록 함.
     */
    private static boolean isAlreadyReported(String errorMsg, String category) {
        if (reportedMessages == null) {
            reportedMessages = new HashMap<>();
        }

        if (reportedMessages.get(errorMsg) == null) {
            reportedMessages.put(errorMsg, category);
            return false;
        } else {
            return true;
        }
    }

    private static Map<TrackingKey, String> buildTrackingParams(Throwable throwable, String category) {
        Map<TrackingKey, String> params = new HashMap<>();
        params.put(TrackingKey.PAGE, "MEDUSA");
        params.put(TrackingKey.CATEGORY, category);
        params.put(TrackingKey.LOG, getMessageWithoutSpaces(throwable));
        return params;
    }

    /**
     * For example "Index out of range" becomes "Index_out_of_range"; a null message yields an
     * empty string.
     */
    private static String getMessageWithoutSpaces(Throwable throwable) {
        String log = "";
        try {
            if (throwable.getMessage() != null) {
                log = throwable.getMessage().replaceAll(" ", "_");
            }
        } catch (Exception e) {
        }
        return log;
    }

    public static void logTrackedMessage(String trackedMessage, String category, Map<TrackingKey, String> trackingParams) {
        if (!isAlreadyReported(trackedMessage, category)) {
            logParams(trackingParams);
            // The exception is created here, so its stack trace starts in this method rather than
            // at the original failure.
            sendToCrashlytics(new Exception(trackedMessage));
        }
    }
}
