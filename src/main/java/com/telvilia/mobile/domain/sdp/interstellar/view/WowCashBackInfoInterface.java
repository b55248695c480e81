/*
 * Declares the view calls for a cash-back information block: showing or hiding it as a whole,
 * binding a cash-back value object with or without truncated text, and clearing what it shows.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpWowCashBackInfoVO;
import com.telvilia.mobile.domain.sdp.view.SdpView;

public interface WowCashBackInfoInterface extends SdpView {

    /**
     * 와우적립금정보를 보이게/숨기게 한다.
     */
    void setVisible(boolean visible);

    /**
     * 와우적립금정보를 보이게 한다.
     */
    void showCashBackInfo(SdpWowCashBackInfoVO wowCashBackInfo, boolean truncateText);

    /**
     * 와우적립금표시를 지운다.
     */
    void resetCashBackInfo();
}
