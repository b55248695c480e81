/*
 * Serializable holder for theme values: a splash image URL and background color, a list background
 * color, navigation bar underline, label and background colors, and an icon URL with its width and
 * height. Values go in through setters and come back unchanged through matching getters. Nothing
 * here parses a color or checks a URL, so whatever strings arrive are passed on as they are.
 */
package com.telvilia.mobile.common.dto.widget;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class ThemeInfoVO implements Serializable, VO {

    /**
     * A fixed serialVersionUID makes Java serialization compare this value instead of one computed
     * from the class shape, so adding a field does not by itself reject earlier serialized data.
     */
    private static final long serialVersionUID = -6344802583031335084L;

    /**
     * Color and URL fields hold raw strings and stay null until their setters run.
     */
    private String splashImageUrl;
    private String splashBackgroundColor;
    private String listBgColor;
    private String navigationUnderLineColor;
    private String navigationLabelColorNormal;
    private String navigationLabelColorSelect;
    private String navigationBgColor;
    private String gnbIconUrl;
    /**
     * Icon sizes are plain ints with no unit conversion here; an unset size reads as 0, which
     * looks the same as an explicit 0.
     */
    private int gnbIconWidth;
    private int gnbIconHeight;

    /**
     * Leaves every String null and both sizes 0 until the setters run.
     */
    public ThemeInfoVO() {
        //nothing to do
    }

    public int getGnbIconHeight() {
        return gnbIconHeight;
    }

    public String getGnbIconUrl() {
        return gnbIconUrl;
    }

    public int getGnbIconWidth() {
        return gnbIconWidth;
    }

    public String getListBgColor() {
        return listBgColor;
    }

    public String getNavigationBgColor() {
        return navigationBgColor;
    }

    public String getNavigationLabelColorNormal() {
        return navigationLabelColorNormal;
    }

    public String getNavigationLabelColorSelect() {
        return navigationLabelColorSelect;
    }

    public String getNavigationUnderLineColor() {
        return navigationUnderLineColor;
    }

    public String getSplashBackgroundColor() {
        return splashBackgroundColor;
    }

    public String getSplashImageUrl() {
        return splashImageUrl;
    }

    public void setGnbIconHeight(int gnbIconHeight) {
        this.gnbIconHeight = gnbIconHeight;
    }

    public void setGnbIconUrl(String gnbIconUrl) {
        this.gnbIconUrl = gnbIconUrl;
    }

    public void setGnbIconWidth(int gnbIconWidth) {
        this.gnbIconWidth = gnbIconWidth;
    }

    public void setListBgColor(String listBgColor) {
        this.listBgColor = listBgColor;
    }

    public void setNavigationBgColor(String navigationBgColor) {
        this.navigationBgColor = navigationBgColor;
    }

    public void setNavigationLabelColorNormal(String navigationLabelColorNormal) {
        this.navigationLabelColorNormal = navigationLabelColorNormal;
    }

    public void setNavigationLabelColorSelect(String navigationLabelColorSelect) {
        this.navigationLabelColorSelect = navigationLabelColorSelect;
    }

    public void setNavigationUnderLineColor(String navigationUnderLineColor) {
        this.navigationUnderLineColor = navigationUnderLineColor;
    }

    public void setSplashBackgroundColor(String splashBackgroundColor) {
        this.splashBackgroundColor = splashBackgroundColor;
    }

    public void setSplashImageUrl(String splashImageUrl) {
        this.splashImageUrl = splashImageUrl;
    }
}
