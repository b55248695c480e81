/*
 * Callback that the loading fragment reports to on a timeout, on back, or when the Wow status is
 * synced with a map of string parameters. The reload key "reloadAfterAction" is reachable both
 * directly on the interface and through COMPANION, with the same value in both places.
 */
package com.telvilia.mobile.domain.sdp.interfaces.widget.wowloading;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Wow Complete Loading Fragment Callback 인터페이스
 */
public interface WowCompleteLoadingFragmentCallback {

    final class Companion {
        private Companion() {}
        @NotNull
        public static final String RELOAD_PARAM_RELOAD_AFTER_ACTION = "reloadAfterAction";

        static final Companion INSTANCE = new Companion();
    }

    void onTimeout();

    void onBack();

    void onWowStatusSynced(@NotNull Map<String, String> params);
    
    @NotNull
    String RELOAD_PARAM_RELOAD_AFTER_ACTION = "reloadAfterAction";
    
    // Companion 인스턴스 접근을 위한 정적 필드
    @NotNull
    Companion COMPANION = Companion.INSTANCE;
}
