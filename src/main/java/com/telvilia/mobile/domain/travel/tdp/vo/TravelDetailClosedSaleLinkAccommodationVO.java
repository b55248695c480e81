/*
 * Holds message text lists and a button described by its text and a scheme string. The two button
 * fields are separate, so setting one leaves the other unchanged.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeListVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class TravelDetailClosedSaleLinkAccommodationVO implements VO, Serializable {
    private String buttonScheme;
    private String buttonText;
    /**
     * Each element is a TravelTextAttributeListVO. The field stays null until setMessages is
     * called.
     */
    private List<TravelTextAttributeListVO> messages;

    public String getButtonScheme() {
        return buttonScheme;
    }

    public String getButtonText() {
        return buttonText;
    }

    public List<TravelTextAttributeListVO> getMessages() {
        return messages;
    }

    public void setButtonScheme(String buttonScheme) {
        this.buttonScheme = buttonScheme;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setMessages(List<TravelTextAttributeListVO> messages) {
        this.messages = messages;
    }
}
