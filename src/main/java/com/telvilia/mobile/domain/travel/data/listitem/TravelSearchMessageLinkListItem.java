/*
 * Holds a search message block with a button: message groups, a background color string, button
 * text and a button scheme. Values are stored as given; the color and the scheme are raw strings
 * with no parsing or check.
 */
package com.telvilia.mobile.domain.travel.data.listitem;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;

import java.util.List;

@SuppressWarnings("unused")
public class TravelSearchMessageLinkListItem implements TravelListItemWrapper {
    private String backgroundColor;
    private String buttonScheme;
    private List<TravelTextAttributeVO> buttonText;

    /**
     * The outer list orders the message groups, and each inner list holds styled text pieces; the
     * field is null until set.
     */
    private List<List<TravelTextAttributeVO>> messages;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getButtonScheme() {
        return buttonScheme;
    }

    public List<TravelTextAttributeVO> getButtonText() {
        return buttonText;
    }

    public List<List<TravelTextAttributeVO>> getMessages() {
        return messages;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setButtonScheme(String buttonScheme) {
        this.buttonScheme = buttonScheme;
    }

    public void setButtonText(List<TravelTextAttributeVO> buttonText) {
        this.buttonText = buttonText;
    }

    public void setMessages(List<List<TravelTextAttributeVO>> messages) {
        this.messages = messages;
    }
}
