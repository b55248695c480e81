package com.telvilia.mobile.domain.mlp.entity.local;

import com.telvilia.mobile.foundation.dto.VO;

/**
 * MLP 범용 캐로셀 위젯 구현을 위한 엔터티 베이스 클래스
 *
 * @param <T> 캐로셀의 UI 데이터 타입 (VO 기반)
 */
public abstract class MlpGenericCarouselEntity<T extends VO> extends MlpGenericLocalWidgetEntity<T> implements MlpGenericCarousel {
}
