/*
 * Contract for tracking the home scroll offset and sending scroll logs.
 */
package com.telvilia.mobile.domain.home.monitoring.logger;

public interface HomeScrollInfoLogger {
    // 최근 스크롤 오프셋을 갱신합니다
    public void updateScrollOffset(int verticalOffset);

    public void sendHomeScrollInfoLogging();
}
