/*
 * Holds the data for one link shown as a widget: colors, group title, subtitle and style, an icon
 * given as a URL with pixel sizes, and an optional image. getIcon combines the three icon fields
 * into an ImageVO on demand.
 */
package com.telvilia.mobile.common.dto.widget;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class LinkResource implements Serializable, VO {

    /**
     * Fixed so that Java serialization keeps matching older serialized forms of this class.
     */
    private static final long serialVersionUID = -906068647733513244L;

    @Nullable
    private String backgroundColor;

    private String groupStyle;

    private String groupSubTitle;

    private String groupTitle;

    /**
     * This class has no setters for the icon width and height, so unless they are filled some
     * other way they stay at the int default of 0.
     */
    private int iconHeight;

    private String iconUrl;

    private int iconWidth;

    @Nullable
    private ImageVO image;

    @Nullable
    private String tintColor;

    @Nullable
    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getGroupStyle() {
        return groupStyle;
    }

    public String getGroupSubTitle() {
        return groupSubTitle;
    }

    public String getGroupTitle() {
        return groupTitle;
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

    /**
     * Builds a new ImageVO from iconUrl, iconWidth and iconHeight on every call, so changing the
     * result never touches this object. It returns null only when iconUrl is null; an empty URL
     * still produces an image. For example, a URL with width 24 and height 24 gives an ImageVO of
     * 24x24, and a URL with unset sizes gives 0x0.
     */
    @Nullable
    public ImageVO getIcon() {
        if (iconUrl == null) {
            return null;
        } else {
            ImageVO image = new ImageVO();
            image.setUrl(iconUrl);
            image.setWidth(iconWidth);
            image.setHeight(iconHeight);
            return image;
        }
    }

    /**
     * This is a separate field from the icon, and getIcon never reads or falls back to it.
     */
    @Nullable
    public ImageVO getImage() {
        return image;
    }

    @Nullable
    public String getTintColor() {
        return tintColor;
    }

    public void setBackgroundColor(@Nullable String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setGroupStyle(String groupStyle) {
        this.groupStyle = groupStyle;
    }

    public void setGroupSubTitle(final String groupSubTitle) {
        this.groupSubTitle = groupSubTitle;
    }

    public void setGroupTitle(final String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public void setIconUrl(final String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setImage(@Nullable ImageVO image) {
        this.image = image;
    }
}
