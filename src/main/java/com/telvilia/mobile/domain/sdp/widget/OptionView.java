package com.telvilia.mobile.domain.sdp.widget;

import android.view.View;

import com.telvilia.mobile.domain.sdp.common.model.dto.BrandOptionAttributeVO;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionVO;

/**
 * 어패럴 옵션 뷰 인터페이스 정의 클래스.
 * 이미지 옵션(ImageOptionView)과 텍스트 옵션(TextOptionView)의 공통 기능을 정의함.
 * 
 * 주요 구현체:
 * - ImageOptionView: 이미지 기반 옵션 표시
 * - TextOptionView: 텍스트 기반 옵션 표시
 * 
 * @param <T> View를 상속받는 실제 뷰 타입
 */
public interface OptionView<T extends View> {
    /**
     * 옵션 데이터 설정
     * 
     * @param option 옵션 속성 데이터
     */
    void setOption(BrandOptionAttributeVO option);
    
    /**
     * 브랜드 옵션 데이터 설정
     * 
     * @param brandOption 브랜드 옵션 데이터
     */
    void setBrandOption(BrandOptionVO brandOption);
    
    /**
     * 옵션 선택 리스너 설정
     * 
     * @param optionSelectedListener 옵션 선택 이벤트 리스너
     */
    void setOnOptionSelectedListener(OnOptionSelectedListener optionSelectedListener);
    
    /**
     * 옵션 데이터 반환
     * 
     * @return 옵션 속성 데이터
     */
    BrandOptionAttributeVO getOption();
    
    /**
     * 옵션 가용성 설정
     * 
     * @param available 가용 여부 (true: 선택 가능, false: 품절/선택 불가)
     */
    void setAvailable(boolean available);
    
    /**
     * 실제 뷰 객체 반환
     * 
     * @return 옵션을 표시하는 뷰 객체
     */
    T getView();
}
