package com.telvilia.mobile.common.data.datasource;

/**
 * 마켓 전환 여부를 관리하는 데이터소스
 */
public interface MarketSwitchDataSource {

    // 마켓 전환 여부 반환
    boolean isMarketSwitch();
    
    /**
     * Resets the market switch state.
     */
    void clearMarketSwitch();
}
