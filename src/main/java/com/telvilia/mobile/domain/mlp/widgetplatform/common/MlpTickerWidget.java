package com.telvilia.mobile.domain.mlp.widgetplatform.common;

/**
 * Widget 에서 호출되는 tick 을 받을 인터페이스
 */
public interface MlpTickerWidget {
	void onTick();
}
