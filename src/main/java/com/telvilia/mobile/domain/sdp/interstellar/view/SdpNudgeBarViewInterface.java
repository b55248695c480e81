/*
 * Contract for the nudge bar view: show its data and set its expanded and enabled states, on top
 * of SdpView.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpNudgeBarVO;
import com.telvilia.mobile.domain.sdp.view.SdpView;

public interface SdpNudgeBarViewInterface extends SdpView {

    void setNudgeExpanded(boolean isExpanded);

    void setNudgeEnabled(boolean nudgeEnabledChangedVo);

    void showNudgeBar(@Nullable SdpNudgeBarVO sdpNudgeBarVO);
}
