/*
 * Fluent settings holder for a tooltip. It takes text either directly or as a resource id, plus a
 * typeface, text size and color, arrow image and background resources, an optional content view,
 * layout size, per-side padding and margin, alpha, a default left offset and maximum text
 * dimensions. Each with-method stores a value and returns this so calls can be chained, except
 * withTypeface, which returns void. The getters return the stored values, with padding and margin
 * packed into newly built Rect objects.
 */
package com.telvilia.mobile.common.dto.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.view.WidgetUtil;

public class ToolTipVO implements VO {
    /**
     * text and textResId are kept mutually exclusive: each withText overload sets one and clears
     * the other, so the last call decides which source is used.
     */
    private CharSequence text = null;
    private Typeface typeface = null;
    /**
     * textSize, textColor and layoutParamsHeight have no initializer, so they start at 0 like the
     * fields that are zeroed explicitly.
     */
    private int textSize;
    private int textColor;
    private int textResId = 0;
    private int arrowImageResource = 0;
    private View contentView = null;
    private int backgroundResource = 0;
    private int layoutParamsWidth = 0;
    private int layoutParamsHeight;
    private int paddingTop = 0;
    private int paddingBottom = 0;
    private int paddingLeft = 0;
    private int paddingRight = 0;
    private int marginTop = 0;
    private int marginBottom = 0;
    private int marginLeft = 0;
    private int marginRight = 0;
    private float alpha = 0;
    /**
     * Each construction fetches the application context through ModuleManager.requireModule and
     * converts 15 dp to pixels with WidgetUtil.dpToPxInt, so that module must be available before
     * any ToolTipVO is created; withDefaultPositionLeft overrides the result.
     */
    private int defaultPositionLeft = WidgetUtil.dpToPxInt((Context) ModuleManager.requireModule(CommonModule.APPLICATION_CONTEXT), 15);
    private int textMaxWidth = 0;
    private int textMaxHeight = 0;

    public float getAlpha() {
        return alpha;
    }

    public int getArrowImageResource() {
        return arrowImageResource;
    }

    public int getBackgroundResource() {
        return backgroundResource;
    }

    public View getContentView() {
        return contentView;
    }

    public int getDefaultPositionLeft() {
        return defaultPositionLeft;
    }

    public int getLayoutParamsHeight() {
        return layoutParamsHeight;
    }

    public int getLayoutParamsWidth() {
        return layoutParamsWidth;
    }

    /**
     * Builds a new Rect on each call, so editing the returned Rect does not change this object's
     * margins.
     */
    public Rect getMarginRect() {
        Rect marginRect = new Rect();
        marginRect.left = marginLeft;
        marginRect.top = marginTop;
        marginRect.right = marginRight;
        marginRect.bottom = marginBottom;
        return marginRect;
    }

    /**
     * Works like getMarginRect but reads the padding fields.
     */
    public Rect getPaddingRect() {
        Rect paddingRect = new Rect();
        paddingRect.left = paddingLeft;
        paddingRect.top = paddingTop;
        paddingRect.right = paddingRight;
        paddingRect.bottom = paddingBottom;
        return paddingRect;
    }

    public CharSequence getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextMaxHeight() {
        return textMaxHeight;
    }

    public int getTextMaxWidth() {
        return textMaxWidth;
    }

    public int getTextResId() {
        return textResId;
    }

    public int getTextSize() {
        return textSize;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public ToolTipVO withAlpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public ToolTipVO withArrowImageResource(int arrowImageResource) {
        this.arrowImageResource = arrowImageResource;
        return this;
    }

    public ToolTipVO withBackground(int backgroundResource) {
        this.backgroundResource = backgroundResource;
        return this;
    }

    public ToolTipVO withContentView(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public ToolTipVO withDefaultPositionLeft(int defaultPositionLeft) {
        this.defaultPositionLeft = defaultPositionLeft;
        return this;
    }

    public ToolTipVO withLayoutParamsHeight(int layoutParamsHeight) {
        this.layoutParamsHeight = layoutParamsHeight;
        return this;
    }

    public ToolTipVO withLayoutParamsWidth(int layoutParamsWidth) {
        this.layoutParamsWidth = layoutParamsWidth;
        return this;
    }

    public ToolTipVO withMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
        return this;
    }

    public ToolTipVO withMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
        return this;
    }

    public ToolTipVO withMarginRight(int marginRight) {
        this.marginRight = marginRight;
        return this;
    }

    public ToolTipVO withMarginTop(int marginTop) {
        this.marginTop = marginTop;
        return this;
    }

    /**
     * Sets all four sides, so order matters: withPadding(8).withPaddingTop(0) leaves top at 0 and
     * the others at 8, while the reverse order leaves all four at 8.
     */
    public ToolTipVO withPadding(int padding) {
        this.paddingTop = padding;
        this.paddingBottom = padding;
        this.paddingLeft = padding;
        this.paddingRight = padding;
        return this;
    }

    public ToolTipVO withPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
        return this;
    }

    public ToolTipVO withPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
        return this;
    }

    public ToolTipVO withPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
        return this;
    }

    public ToolTipVO withPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
        return this;
    }

    /**
     * Clears textResId to 0 so this text is the only source.
     */
    public ToolTipVO withText(CharSequence text) {
        this.text = text;
        this.textResId = 0;
        return this;
    }

    public ToolTipVO withTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public ToolTipVO withTextMaxHeight(int textMaxHeight) {
        this.textMaxHeight = textMaxHeight;
        return this;
    }

    public ToolTipVO withTextMaxWidth(int textMaxWidth) {
        this.textMaxWidth = textMaxWidth;
        return this;
    }

    public ToolTipVO withTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    /**
     * Returns void, so it cannot sit in the middle of a chain; withText(int, Typeface) sets the
     * typeface as part of a chainable call.
     */
    public void withTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    /**
     * Clears text to null so the resource id is the only source.
     */
    public ToolTipVO withText(int textResId) {
        this.textResId = textResId;
        this.text = null;
        return this;
    }

    /**
     * Calls withTypeface as a separate statement because it returns void, then returns this so the
     * chain can continue.
     */
    public ToolTipVO withText(int textResId, Typeface typeface) {
        this.textResId = textResId;
        this.text = null;
        this.withTypeface(typeface);
        return this;
    }
}
