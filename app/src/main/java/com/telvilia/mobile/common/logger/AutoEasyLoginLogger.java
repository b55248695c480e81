/*
 * Contract for impression and click events in the automatic login flow. Most methods take only a
 * nullable entry point. The cancel click takes an optional event name and close area from the
 * logout dialog schema.
 */
package com.telvilia.mobile.common.logger;

import com.telvilia.mobile.platform.member.schema.core.MyaccountLogoutDialogConfirm;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AutoEasyLoginLogger {
    void logAutoAttemptLoginAccountChangeSuccessNudgeImpression(@Nullable String entryPoint);

    void logAutoAttemptLoginAccountRegisterImpression(@Nullable String landingId, @NotNull String entryPoint, @Nullable String extra);

    void logAutoAttemptLoginCancelClick(@Nullable MyaccountLogoutDialogConfirm.EventName eventName, @Nullable MyaccountLogoutDialogConfirm.CloseArea closePoint);

    void logAutoAttemptLoginLoginCancelNudgeImpression(@Nullable String entryPoint);

    void logAutoAttemptLoginSuccessNudgeCancelClick(@Nullable String entryPoint);

    void logAutoAttemptLoginSuccessNudgeImpression(@Nullable String entryPoint);

    public final static class DefaultImpls {
        /**
         * Forwards to logAutoAttemptLoginCancelClick with defaults. Bit 1 of mask nulls eventName
         * and bit 2 nulls closeArea, so mask 3 sends (null, null) whatever was passed. A non-null
         * marker throws UnsupportedOperationException.
         */
        public static void a(AutoEasyLoginLogger logger, MyaccountLogoutDialogConfirm.EventName eventName, MyaccountLogoutDialogConfirm.CloseArea closeArea, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logAutoAttemptLoginCancelClick");
            } else {
                if ((mask & 1) != 0) {
                    eventName = null;
                }
                if ((mask & 2) != 0) {
                    closeArea = null;
                }
                logger.logAutoAttemptLoginCancelClick(eventName, closeArea);
            }
        }
    }
}
