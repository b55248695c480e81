package com.telvilia.mobile.commonui.rds.mvvm.usecase;

/**
 * ProductUnit UseCase Provider 레이어
 *
 * <p>ProductUnit 위젯의 모든 UseCase를 하나의 인터페이스로 통합합니다.</p>
 *
 * <p>포함된 UseCase 그룹:</p>
 * <ul>
 *   <li><b>장바구니 추가:</b> 장바구니 추가 처리</li>
 *   <li><b>장바구니 카운트 업데이트:</b> 장바구니 카운트 업데이트 처리</li>
 *   <li><b>카운트다운:</b> 카운트다운 시작, 정지, 파괴, 결과 구독</li>
 *   <li><b>수량 변경:</b> 수량 증가/감소 처리</li>
 *   <li><b>카트 작업 결과:</b> 카트 작업 결과 구독</li>
 *   <li><b>카트 카운트 결과:</b> 카트 카운트 업데이트 결과 구독</li>
 *   <li><b>장바구니 제거:</b> 장바구니에서 제거 처리</li>
 * </ul>
 *
 */
public interface ProductUnitUseCaseProvider extends ProductUnitCartUseCaseProvider,
        ProductUnitCountDownUseCaseProvider {

}
