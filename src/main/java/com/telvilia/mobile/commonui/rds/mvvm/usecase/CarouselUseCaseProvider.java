package com.telvilia.mobile.commonui.rds.mvvm.usecase;

/**
 * Carousel UseCase Provider 레이어
 *
 * <p>Carousel 위젯의 모든 UseCase를 하나의 인터페이스로 통합합니다.</p>
 *
 * <p>포함된 UseCase 그룹:</p>
 * <ul>
 *   <li><b>카운트다운:</b> CountEvent, CountDown 시작/정지/파괴, Flowable 구독</li>
 *   <li><b>장바구니:</b> 카트 작업 결과 구독</li>
 *   <li><b>카루셀 업데이트:</b> 데이터 업데이트, 필터 요청, 증분 업데이트</li>
 *   <li><b>카루셀 저장:</b> 상태 저장 처리</li>
 * </ul>
 *
 */
public interface CarouselUseCaseProvider extends CarouselCartUseCaseProvider,
        ProductUnitCountDownUseCaseProvider {

}
