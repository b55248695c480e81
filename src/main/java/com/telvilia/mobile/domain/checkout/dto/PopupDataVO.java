/*
 * Holds the data for one popup dialog: its content list, a redirect URL and a separate close
 * redirect URL, click info, event loggings, a shut-icon flag, a cancel-disabling flag and an
 * optional corner radius. Each field is independent plain state. Nothing here validates the fields
 * or links them to each other, and every reference field is null until set.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class PopupDataVO implements VO, Serializable{

    /**
     * Kept apart from redirectUrl; each has its own accessor, and neither falls back to the other
     * when null.
     */
    private String closeRedirectUrl;

    public boolean isNeedShutIcon() {
        return isNeedShutIcon;
    }

    /**
     * Named with an is prefix, so its getter is isNeedShutIcon and its setter setNeedShutIcon; it
     * defaults to false.
     */
    private boolean isNeedShutIcon;

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    private String redirectUrl;

    public List<EventModel> getLoggings() {
        return loggings;
    }

    public void setLoggings(List<EventModel> loggings) {
        this.loggings = loggings;
    }

    private List<EventModel> loggings;

    public ClickableInfo getClickableInfo() {
        return clickableInfo;
    }

    public void setClickableInfo(ClickableInfo clickableInfo) {
        this.clickableInfo = clickableInfo;
    }

    private ClickableInfo clickableInfo;

    public boolean isDisableCancel() {
        return disableCancel;
    }

    public void setDisableCancel(boolean disableCancel) {
        this.disableCancel = disableCancel;
    }

    /**
     * Primitive boolean, so cancel counts as enabled until setDisableCancel(true) is called.
     */
    private boolean disableCancel;

    public List<DialogBaseData> getContents() {
        return contents;
    }

    public void setContents(List<DialogBaseData> contents) {
        this.contents = contents;
    }

    private List<DialogBaseData> contents;

    public String getCloseRedirectUrl() {
        return closeRedirectUrl;
    }

    public void setCloseRedirectUrl(final String closeRedirectUrl) {
        this.closeRedirectUrl = closeRedirectUrl;
    }

    public void setNeedShutIcon(final boolean needShutIcon) {
        isNeedShutIcon = needShutIcon;
    }
    /**
     * Integer rather than int, so an absent radius reads as null instead of 0; this class gives it
     * a getter but no setter.
     */
    @Nullable
    private Integer cornerRadius;

    @Nullable
    public Integer getCornerRadius() {
        return cornerRadius;
    }

}
