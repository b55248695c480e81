/*
 * Declares the share channels as typed LiveDataBus entries. One carries a ShareVO to open sharing,
 * and three carry Boolean flags for reopening and for the two popup web view share results.
 */
package com.telvilia.mobile.domain.sdp.presentation.event.activity;

import com.telvilia.mobile.commonui.share.ShareVO;
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus;

import org.jetbrains.annotations.NotNull;

public interface ShareEvent {

    @NotNull
    LiveDataBus.BusMutableLiveData<ShareVO> openShare();

    @NotNull
    LiveDataBus.BusMutableLiveData<Boolean> reopenShare();

    @NotNull
    LiveDataBus.BusMutableLiveData<Boolean> onPopupWebViewShareWithOptionResult();

    @NotNull
    LiveDataBus.BusMutableLiveData<Boolean> onPopupWebViewShareResult();
}
