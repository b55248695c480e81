package com.telvilia.mobile.domain.startup.splash.model.interactor.logger;

import com.telvilia.mobile.tti.TtiLogger;

/**
 * Description : 앱 실행 Latency 로깅 레이어
 */

public interface LatencyLogger {

    /**
     * TTI 를 초기화합니다.
     */
    void initLatencyLogger();

    /**
     * TTI 에 onCreate 를 알립니다.
     */
    void onCreateTtiLogger();

    /**
     * TTI 에 onViewCreated 를 알립니다.
     */
    void onViewCreatedTtiLogger();

    /**
     * TTI 에 onStop 을 알립니다.
     */
    void onStopTtiLogger();

    /**
     * TTI Logger 를 반환합니다.
     *
     * @return TtiLogger 객체
     */
    TtiLogger getTtiLogger();
}
