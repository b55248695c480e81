/*
 * Declares a single operation that shows an adult-verification popup for a non-null
 * StaticPolicyVO.
 */
package com.telvilia.mobile.domain.search.presentation.view.dialog;

import com.telvilia.mobile.common.dto.staticpolicy.StaticPolicyVO;

import org.jetbrains.annotations.NotNull;

public interface AdultVerifyPopupManager {
    public void showAdultVerifyPopup(@NotNull StaticPolicyVO policy);
}
