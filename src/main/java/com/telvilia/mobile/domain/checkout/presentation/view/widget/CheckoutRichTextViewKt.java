/*
 * Applies a style object to a TextView. The style's margins and paddings are given in dp,
 * converted to pixels and written onto the view, and the background is replaced with a drawable
 * built from the same style. applyStyle is the public entry point and delegates to
 * applyStyleToView. A null style leaves the view untouched.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.foundation.util.view.UnitConverterKt;

public final class CheckoutRichTextViewKt {
    public final static void applyStyle(@NonNull final TextView view, @Nullable final StyleVO style) {
        applyStyleToView(view, style);
    }

    private final static void applyStyleToView(@NonNull final TextView view, @Nullable final StyleVO style) {
        if (style != null) {
            // getLayoutParams returns null for a view that has none yet, which falls into the null
            // branch below and skips all spacing.
            final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            final ViewGroup.MarginLayoutParams params;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                params = (ViewGroup.MarginLayoutParams) layoutParams;
            } else {
                params = null;
            }

            // Margins and paddings are only applied when the view has margin layout params; missing values count as 0
            if (params != null) {
                MarginVO margin = style.getMargin();
                Integer top = margin != null ? margin.getTop() : null;
                // Each side is read on its own. For example, a top margin of 8 becomes
                // dpToPixels(8), and a missing margin object writes 0 on all four sides, clearing
                // any margin the view already had.
                params.topMargin = UnitConverterKt.dpToPixels(top != null ? top : 0, view.getContext());
                margin = style.getMargin();
                Integer left = margin != null ? margin.getLeft() : null;
                params.leftMargin = UnitConverterKt.dpToPixels(left != null ? left : 0, view.getContext());
                margin = style.getMargin();
                Integer bottom = margin != null ? margin.getBottom() : null;
                params.bottomMargin = UnitConverterKt.dpToPixels(bottom != null ? bottom : 0, view.getContext());
                margin = style.getMargin();
                Integer right = margin != null ? margin.getRight() : null;
                params.rightMargin = UnitConverterKt.dpToPixels(right != null ? right : 0, view.getContext());

                // Padding reuses the MarginVO type. Because it sits inside the params check, a
                // view without margin layout params also keeps its existing padding.
                MarginVO padding = style.getPadding();
                Integer value = padding != null ? padding.getLeft() : null;
                int paddingLeft = UnitConverterKt.dpToPixels(value != null ? value : 0, view.getContext());
                padding = style.getPadding();
                value = padding != null ? padding.getTop() : null;
                int paddingTop = UnitConverterKt.dpToPixels(value != null ? value : 0, view.getContext());
                padding = style.getPadding();
                value = padding != null ? padding.getRight() : null;
                int paddingRight = UnitConverterKt.dpToPixels(value != null ? value : 0, view.getContext());
                padding = style.getPadding();
                value = padding != null ? padding.getBottom() : null;
                int paddingBottom = UnitConverterKt.dpToPixels(value != null ? value : 0, view.getContext());
                // setPadding takes left, top, right, bottom, the order in which the four values
                // are computed above.
                view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            }
            // The background is replaced whenever the style is non-null, even when margins and
            // padding were skipped.
            view.setBackground(WidgetUtil.createBackgroundDrawable(style, view.getContext()));
        }

    }
}
