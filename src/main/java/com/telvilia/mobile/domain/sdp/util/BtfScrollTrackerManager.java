/*
 * Declares registration and removal of ViewTracker callbacks, a notifyScroll entry that takes a
 * ViewTrackerState, and isEmpty for checking the registry.
 */
package com.telvilia.mobile.domain.sdp.util;

import org.jetbrains.annotations.NotNull;

// 스크롤시 visible 전달을 위한 중앙화 이벤트 매니저
public interface BtfScrollTrackerManager {

    void notifyScroll(@NotNull ViewTrackerState viewTrackerState);

    void registerViewTracker(@NotNull ViewTracker viewTracker);

    void unregisterViewTracker(@NotNull ViewTracker viewTracker);

    boolean isEmpty();
}
