/*
 * Mutable state for a popup web view: outer size, four margins, ratio bounds, display flags, a
 * callback name, pending result data, a redirect url and a background color. Inner size and the
 * ratio bounds are computed from these fields on each call, not stored. Inner size is the outer
 * size minus the margins, and both ratio bounds scale the outer height. Setting the url also runs
 * a guarded query-parameter read on it.
 */
package com.telvilia.mobile.domain.webview.common.model;

import android.net.Uri;
import android.text.TextUtils;

import com.telvilia.mobile.common.landing.scheme.SchemeUtil;

public class PopupWebViewModel {

    private String url;
    private int width;
    private int height;
    private int marginLeft;
    private int marginRight;
    private int marginTop;
    private int marginBottom;
    private boolean loading;
    /**
     * Both ratios stay 0 until setRatio is called, so both ratio bounds return 0 before then.
     */
    private double widthRatio;
    private double heightRatio;
    private String callbackName = null;
    private boolean animated;
    private boolean marginsEnabled;
    /**
     * Null or empty means there is no result to hand back.
     */
    private String resultData = null;
    private boolean signedUp;
    private String backgroundColor;
    private String redirectUrl;

    public void setUrl(String url) {
        this.url = url;
        onlyCloseSelf(url);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Splits the space left over by content of the given height equally above and below, leaving
     * the left and right margins alone. Integer division drops the odd pixel: an outer height of
     * 1000 with content of 601 gives 199 on each side and an inner height of 602. Content taller
     * than the outer height gives negative margins.
     */
    public void setCenteredTopMargin(int height) {
        marginTop = (this.height - height) / 2;
        marginBottom = marginTop;
    }

    public void setMargins(int left, int top, int right, int bottom) {
        this.marginLeft = left;
        this.marginRight = right;
        this.marginTop = top;
        this.marginBottom = bottom;
    }

    public void setLoading(boolean hasLoading) {
        this.loading = hasLoading;
    }

    public void setRatio(double widthRatio, double heightRatio) {
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    public void setMarginsEnabled(boolean marginsEnabled) {
        this.marginsEnabled = marginsEnabled;
    }

    public void setResultData(String resultData) {
        this.resultData = resultData;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Scales the outer height, not the width, by widthRatio and truncates: a height of 1000 with a
     * ratio of 0.9 gives 900.
     */
    public int getMaxHeightByRatio() {
        return (int) (height * widthRatio);
    }

    /**
     * Also scales the outer height, here by heightRatio: 1000 × 0.2 gives 200.
     */
    public int getMaxWidthByRatio() {
        return (int) (height * heightRatio);
    }

    public String getCallbackName() {
        return callbackName;
    }

    public boolean isAnimated() {
        return animated;
    }

    public boolean isMarginsEnabled() {
        return marginsEnabled;
    }

    public String getResultData() {
        return resultData;
    }

    /**
     * There is no clamping: a width of 360 with margins of 16 on the left and 16 on the right
     * gives 328, and margins wider than the width give a negative result.
     */
    public int getInnerWidth() {
        return width - marginLeft - marginRight;
    }

    public int getInnerHeight() {
        return height - marginTop - marginBottom;
    }

    public boolean isSignedUp() {
        return signedUp;
    }

    public void setSignedUp(boolean signedUp) {
        this.signedUp = signedUp;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    /**
     * Reads the onlyCloseSelf query parameter of the url; the result is not used.
     * @param url url to read from
     */
    private void onlyCloseSelf(final String url) {
        try {
            // Null or empty urls are skipped, and any exception from parsing is swallowed, so
            // setUrl never fails here.
            if(!TextUtils.isEmpty(url)) {
                SchemeUtil.getQueryParameter2(Uri.parse(url).toString(), "onlyCloseSelf");
            }
        } catch (Exception ignored) {
        }
    }

}
