/*
 * Holds the address details for display: the address text, a change-button attribute, an entry URL
 * and a warning icon URL, filled through setters and read through getters.
 */
package com.telvilia.mobile.common.dto.widget;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

public class AddressInfoVO implements VO {
    private String address;
    /**
     * Stays null until setChangeButton is called, so callers reading it must handle a missing
     * button.
     */
    private TextAttributeVO changeButton;
    private String entryUrl;
    private String warnIconUrl;

    public String getAddress() {
        return address;
    }

    public TextAttributeVO getChangeButton() {
        return changeButton;
    }

    public String getEntryUrl() {
        return entryUrl;
    }

    public String getWarnIconUrl() {
        return warnIconUrl;
    }

    /**
     * Setters store the given reference as is, null included, with no validation.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setChangeButton(TextAttributeVO changeButton) {
        this.changeButton = changeButton;
    }

    public void setEntryUrl(String entryUrl) {
        this.entryUrl = entryUrl;
    }

    public void setWarnIconUrl(String warnIconUrl) {
        this.warnIconUrl = warnIconUrl;
    }
}
