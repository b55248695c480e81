package com.telvilia.mobile.domain.sdp.presentation.view.util;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpOtpPopupVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <p>
 * Handler for simplified OTP login flow integration.
 * </p>
 */
public interface SdpSimplifiedOtpLoginHandler {
    /**
     * OTP 로그인 대상 팝업 여부 판단.
     *
     * @param actionVO        OTP 로그인 액션
     * @param otpContextVO    OTP 컨텍스트
     */
    boolean checkOtpLoginTarget(@NotNull ActionVO<?> actionVO,
                                 @Nullable SdpOtpPopupVO otpContextVO);

    /**
     * OTP 로그인 액션을 처리한다.
     */
    void handleAction(@NotNull Fragment hostFragment,
                      @NotNull View triggeredView,
                      @NotNull ActionVO<?> actionVO,
                      @Nullable SdpOtpPopupVO otpContextVO);
}
