/*
 * Serializable holder for a recommendation banner's message text, button label and the scheme
 * string the button opens. TravelRecommendationBannerView shows the banner only when all three are
 * non-empty.
 */
package com.telvilia.mobile.domain.travel.tdp.banner.data;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class TravelRecommendationBannerVO implements Serializable, VO {

    private String buttonScheme;
    private String buttonTitle;
    private String content;

    public String getButtonScheme() {
        return buttonScheme;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public String getContent() {
        return content;
    }

    public void setButtonScheme(String buttonScheme) {
        this.buttonScheme = buttonScheme;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
