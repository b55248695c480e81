/*
 * Carries what a popup needs: its content blocks, its logging events, a clickable action, a
 * redirect URL and a separate close redirect URL, plus a flag for a shut icon. Each member simply
 * stores or returns its field, with no checks.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class PopupDataVO implements VO, Serializable {
    private ClickableInfo clickableInfo;
    private String closeRedirectUrl;
    private List<DialogBaseData> contents;
    /**
     * Primitive, so the flag is false until it is set. Its getter is isNeedShutIcon, but its
     * setter is setNeedShutIcon, without the is prefix.
     */
    private boolean isNeedShutIcon;
    /**
     * Both lists are kept by reference, so edits made through a getter's result change this popup.
     */
    private List<EventModel> loggings;
    private String redirectUrl;

    public ClickableInfo getClickableInfo() {
        return this.clickableInfo;
    }

    public String getCloseRedirectUrl() {
        return this.closeRedirectUrl;
    }

    public List<DialogBaseData> getContents() {
        return this.contents;
    }

    public List<EventModel> getLoggings() {
        return this.loggings;
    }

    public String getRedirectUrl() {
        return this.redirectUrl;
    }

    public boolean isNeedShutIcon() {
        return this.isNeedShutIcon;
    }

    public void setClickableInfo(ClickableInfo clickableInfo) {
        this.clickableInfo = clickableInfo;
    }

    public void setCloseRedirectUrl(String closeRedirectUrl) {
        this.closeRedirectUrl = closeRedirectUrl;
    }

    public void setContents(List<DialogBaseData> contents) {
        this.contents = contents;
    }

    public void setLoggings(List<EventModel> loggings) {
        this.loggings = loggings;
    }

    public void setNeedShutIcon(boolean isNeedShutIcon) {
        this.isNeedShutIcon = isNeedShutIcon;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
