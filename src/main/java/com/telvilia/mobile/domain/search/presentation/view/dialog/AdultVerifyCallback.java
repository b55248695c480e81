package com.telvilia.mobile.domain.search.presentation.view.dialog;

import com.telvilia.mobile.common.dto.staticpolicy.StaticPolicyVO;

import org.jetbrains.annotations.NotNull;

/**
 * Implementers receive a non-null policy; null is outside this contract.
 */
public interface AdultVerifyCallback {
    /** 19+ 인증 팝업에서 인증 후 complete가 불렸을 때 **/
    public void handleAdultVerificationComplete(@NotNull StaticPolicyVO policy);
}
