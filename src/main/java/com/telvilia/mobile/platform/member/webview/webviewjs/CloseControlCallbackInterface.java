package com.telvilia.mobile.platform.member.webview.webviewjs;

import com.telvilia.mobile.platform.member.biz.core.auth.model.dto.RdsPopupDialogVO;

import org.jetbrains.annotations.Nullable;

/**
 * Both arguments of each method may be null, so implementations must handle a missing close
 * action, a missing URL, or a missing dialog independently.
 */
public interface CloseControlCallbackInterface {
    /**
     * close action param 에 따른 핸들링
     *
     * @param closeActionParam close action
     * @param oneTimePwdApiUrl 일회용 비밀번호 API URL
     */
    void setCloseAction(@Nullable String closeActionParam, @Nullable String oneTimePwdApiUrl);

    /**
     * JS 전달 응답 핸들링
     *
     * @param popupDialogVO PopupDialogVO
     */
    void onResponse(@Nullable RdsPopupDialogVO popupDialogVO);

}
