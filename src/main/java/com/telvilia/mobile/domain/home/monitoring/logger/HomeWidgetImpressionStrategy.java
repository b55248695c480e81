package com.telvilia.mobile.domain.home.monitoring.logger;

import com.telvilia.mobile.commonui.widget.WidgetImpressionStrategy;

/**
 * 홈 피드용 {@link WidgetImpressionStrategy} 구현체.
 * 통합 로깅 매니저 사용을 통해 노출 이벤트를 전송한다.
 */
public final class HomeWidgetImpressionStrategy implements WidgetImpressionStrategy {

    /**
     * Always true: home feed impressions go through the shared logging manager.
     */
    @Override
    public boolean useLoggingManager() {
        return true;
    }
}
