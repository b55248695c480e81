/*
 * Declares the contract for keeping auto-retry popup data per destination string: a map from
 * destination to AutoRetryPopupDTO that can be read, replaced, updated and have its retry count
 * reset. The nested DefaultImpls helper fills in an omitted retryCount and then forwards to
 * updatePopup on the given provider.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util;

import com.telvilia.mobile.domain.sdp.dto.AutoRetryPopup;
import com.telvilia.mobile.domain.sdp.dto.AutoRetryPopupDTO;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AutoRetryPopupProvider {
    @Nullable
    AutoRetryPopupDTO getPopupAndRetryTime(@Nullable String destination);

    @NotNull
    Map<String, AutoRetryPopupDTO> getPopupMap();

    void resetRetryCount(@Nullable String destination);

    void setPopupMap(@NotNull Map<String, AutoRetryPopupDTO> map);

    void updatePopup(@Nullable String destination, @NotNull AutoRetryPopup popup, long retryIntervalTimeMic, @Nullable Integer retryCount);

    public static final class DefaultImpls {
        // Bit 8 of the mask means retryCount was omitted and takes its default of null.
        public static void updatePopupWithDefaults(AutoRetryPopupProvider provider, String destination, AutoRetryPopup popup, long retryIntervalTimeMic, Integer retryCount, int mask, Object handler) {
            // Any non-null handler makes the call fail with UnsupportedOperationException before
            // the provider is touched, so callers pass null there.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updatePopup");
            }
            // Only the bit with value 8 is tested: mask 8 or 9 turns retryCount into null whatever
            // was passed, while mask 0 keeps the caller's value.
            if ((mask & 8) != 0) {
                retryCount = null;
            }
            provider.updatePopup(destination, popup, retryIntervalTimeMic, retryCount);
        }
    }
}
