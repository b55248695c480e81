package com.telvilia.mobile.domain.checkout.data.repository.onetouch;

/**
 * Each value except REQUEST is set by exactly one method of WowSignupWithOrderRepositoryImpl.
 */
public enum WowSignupWithOrderState {
   REQUEST,
   COMPLETE_WOW_SIGNUP,          //와우멤버십 가입 완료
   COMPLETE_RELANDING,
   COMPLETE_ORDER,               //주문완료
   FAIL,                         //실패한 경우
}
