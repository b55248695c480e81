/*
 * Holds the look and placement settings that ToolTipView reads directly from package-private
 * fields, built through the nested Builder. The builder creates one instance up front and every
 * setter writes to it, so build returns that same object and later setter calls still change it.
 * The defaults give wrap-content size, 16-unit side margins and padding, full opacity, the default
 * background and arrow drawables, and a bottom arrow with no offset.
 */
package com.telvilia.mobile.design.tooltip;

import android.view.ViewGroup.LayoutParams;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;

import com.telvilia.mobile.design.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class ToolTipViewParams {

    /**
     * Source-only IntDef that limits annotated ints to the two style constants for lint checks.
     */
    @SuppressWarnings("unused")
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({DEFAULT_STYLE, HIGHLIGHT_STYLE})
    @interface ToolTipStyle {
    }

    public static final int DEFAULT_STYLE = 0;
    public static final int HIGHLIGHT_STYLE = 1;

    /**
     * Side of the content where the arrow is drawn; ToolTipView uses it to pick the arrow view and
     * the positioning axis.
     */
    enum ArrowDirection {
        RIGHT,
        LEFT,
        TOP,
        BOTTOM
    }

    /**
     * Literal text; when non-null it takes precedence over textResId.
     */
    CharSequence text = null;
    /**
     * Used only when text is null and this id is positive.
     */
    int textResId = 0;
    boolean centerText = false;
    @ColorRes
    int textColor = R.color.primary_black_text_02;
    /**
     * Sizes, margins, padding and offset are in converter units, and ToolTipView passes each one
     * through toPixels.
     */
    int width = LayoutParams.WRAP_CONTENT;
    int height = LayoutParams.WRAP_CONTENT;
    int marginTop = 0;
    int marginBottom = 0;
    int marginLeft = 16;
    int marginRight = 16;
    int paddingTop = 16;
    int paddingBottom = 16;
    int paddingLeft = 16;
    int paddingRight = 16;
    float alpha = 1.0f;
    int contentBackgroundRes = R.drawable.dc_tooltip_content_bg_default;
    @DrawableRes
    int arrowDrawableRes = R.drawable.dc_tooltip_arrow_default;
    ArrowDirection arrowDirection = ArrowDirection.BOTTOM;
    /**
     * Distance of the arrow's center from the top or left edge; 0 or less keeps the layout's
     * centering rule.
     */
    int arrowOffset = 0;
    /**
     * When true, ancestors that would cut the tooltip off stop clipping their children.
     */
    boolean clipToParents = false;

    /**
     * Private so that instances come only from Builder.
     */
    private ToolTipViewParams() {
    }

    public static final class Builder {
        private final ToolTipViewParams params;

        public Builder() {
            params = new ToolTipViewParams();
        }

        public Builder setArrowOffset(int arrowOffset) {
            params.arrowOffset = arrowOffset;
            return this;
        }

        public Builder setArrowTop() {
            params.arrowDirection = ArrowDirection.TOP;
            return this;
        }

        public ToolTipViewParams build() {
            // Returns the builder's own instance, not a copy.
            return params;
        }

        public Builder setMarginLeft(int marginLeft) {
            params.marginLeft = marginLeft;
            return this;
        }

        public Builder setMarginRight(int marginRight) {
            params.marginRight = marginRight;
            return this;
        }

        public Builder setPaddingBottom(int paddingBottom) {
            params.paddingBottom = paddingBottom;
            return this;
        }

        public Builder setPaddingLeft(int paddingLeft) {
            params.paddingLeft = paddingLeft;
            return this;
        }

        public Builder setPaddingRight(int paddingRight) {
            params.paddingRight = paddingRight;
            return this;
        }

        public Builder setPaddingTop(int paddingTop) {
            params.paddingTop = paddingTop;
            return this;
        }

        public Builder setText(CharSequence text) {
            params.text = text;
            // Clears the resource id, so setText(null) leaves neither source and bindText keeps
            // the existing text.
            params.textResId = 0;
            return this;
        }

        public Builder setWidth(int width) {
            params.width = width;
            return this;
        }
    }
}
