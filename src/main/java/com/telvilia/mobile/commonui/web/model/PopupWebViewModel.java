/*
 * Holds the size, margins and height limits of a popup web view and derives inner sizes from them.
 * The presenter fills it once and reads inner width and height for layout. It may later recenter
 * the content through centerVertically, which rewrites the top and bottom margins.
 */
package com.telvilia.mobile.commonui.web.model;

public class PopupWebViewModel {
    private String url;
    private int width;
    private int height;
    private boolean fullScreen;
    private boolean bottomSheet;
    private int leftMargin;
    private int rightMargin;
    private int topMargin;
    private int bottomMargin;
    /**
     * Both ratios stay 0.0 until setHeightRatios is called, so getMaxHeight and getMinHeight
     * return 0 before that.
     */
    private double maxHeightRatio;
    private double minHeightRatio;
    private boolean fixedHeight;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setBottomSheet(boolean bottomSheet) {
        this.bottomSheet = bottomSheet;
    }

    public boolean isBottomSheet() {
        return bottomSheet;
    }

    /**
     * The argument order is left, top, right, bottom, which differs from the field order.
     */
    public void setMargins(int left, int top, int right, int bottom) {
        this.leftMargin = left;
        this.rightMargin = right;
        this.topMargin = top;
        this.bottomMargin = bottom;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public int getRightMargin() {
        return rightMargin;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public void setHeightRatios(double maxRatio, double minRatio) {
        this.maxHeightRatio = maxRatio;
        this.minHeightRatio = minRatio;
    }

    public int getInnerHeight() {
        return height - topMargin - bottomMargin;
    }

    /**
     * Splits the leftover height evenly between top and bottom. With height 1001 and target 400,
     * integer division gives 300 for both margins, so getInnerHeight then returns 401.
     */
    public void centerVertically(int targetHeight) {
        topMargin = (height - targetHeight) / 2;
        bottomMargin = topMargin;
    }

    /**
     * The cast truncates: height 1000 with ratio 0.8 gives 800, and height 999 gives 799.
     */
    public int getMaxHeight() {
        return (int) (height * maxHeightRatio);
    }

    public int getMinHeight() {
        return (int) (height * minHeightRatio);
    }

    public int getInnerWidth() {
        return width - leftMargin - rightMargin;
    }

    public void setFixedHeight(boolean fixedHeight) {
        this.fixedHeight = fixedHeight;
    }

    public boolean isFixedHeight() {
        return fixedHeight;
    }
}
