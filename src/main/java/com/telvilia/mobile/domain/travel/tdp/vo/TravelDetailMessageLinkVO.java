/*
 * Pairs message text with a TravelButtonInfoVO, a separate buttonScheme string and an image link.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class TravelDetailMessageLinkVO implements VO, Serializable {
    /**
     * The button's label lives in TravelButtonInfoVO while its scheme is held here, so the two are
     * set through different objects.
     */
    private TravelButtonInfoVO button;
    private String buttonScheme;
    private String imageLink;
    /**
     * A list of lists. Each inner list groups TravelTextAttributeVO parts, so an outer list of
     * size 2 holds two such groups.
     */
    private List<List<TravelTextAttributeVO>> messages;

    public TravelButtonInfoVO getButton() {
        return button;
    }

    public String getButtonScheme() {
        return buttonScheme;
    }

    public String getImageLink() {
        return imageLink;
    }

    public List<List<TravelTextAttributeVO>> getMessages() {
        return messages;
    }

    public void setButton(TravelButtonInfoVO button) {
        this.button = button;
    }

    public void setButtonScheme(String buttonScheme) {
        this.buttonScheme = buttonScheme;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public void setMessages(List<List<TravelTextAttributeVO>> messages) {
        this.messages = messages;
    }
}
