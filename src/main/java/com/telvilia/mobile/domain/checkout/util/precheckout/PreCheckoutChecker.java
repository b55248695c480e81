package com.telvilia.mobile.domain.checkout.util.precheckout;

/**
 * 체크아웃진행 전 여러가지 체크 - 결제 전 Local 상태에서 수행되는 Check
 */
public interface PreCheckoutChecker {
    /**
     * @return 통과여부
     */
    boolean check();

    /**
     * 체크시 실패시 처리 액션
     */
    void onFailAction();

}
