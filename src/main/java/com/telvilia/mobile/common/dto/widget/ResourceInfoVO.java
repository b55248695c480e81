/*
 * Holds the icon, text and help link of one resource info item, filled through setters and read by
 * display code. getText shields callers from a null text, while the other getters return fields as
 * stored, with icon sizes of 0 when never set.
 */
package com.telvilia.mobile.common.dto.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.Serializable;

public class ResourceInfoVO implements Serializable, VO {
    /**
     * Public constant for other code to compare against; nothing in this class reads it.
     */
    public static final String GUARANTEE_BANNER = "GUARANTEE_BANNER";
    private static final long serialVersionUID = 4108128084784154615L;

    private String helpLink;
    private int iconHeight;
    private String iconUrl;
    private int iconWidth;
    @Nullable
    private String text;

    public String getHelpLink() {
        return helpLink;
    }

    public int getIconHeight() {
        return iconHeight;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getIconWidth() {
        return iconWidth;
    }

    public void setHelpLink(String helpLink) {
        this.helpLink = helpLink;
    }

    public void setIconHeight(int iconHeight) {
        this.iconHeight = iconHeight;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIconWidth(int iconWidth) {
        this.iconWidth = iconWidth;
    }

    @NonNull
    public String getText() {
        return StringUtil.nullToEmpty(text);
    }

    public void setText(@Nullable String text) {
        this.text = text;
    }
}
