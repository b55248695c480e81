/*
 * Draws one cart badge as a single-line, rounded text view with an optional leading icon. One
 * GradientDrawable is created with the view and set as its background in initStyle.
 * setBackgroundColor and setBorderColor then recolour that drawable in place, while loadImage
 * fetches the icon asynchronously and places it on the left as a compound drawable.
 */
package com.telvilia.mobile.domain.cart.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.telvilia.mobile.design.internal.Utils;
import com.telvilia.mobile.foundation.util.view.WidgetUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class CartAdditionalBadgeView extends AppCompatTextView {

    /**
     * Owned by this view and changed on each bind, so a color set for one item stays until the
     * next setter call.
     */
    private @NonNull GradientDrawable background = new GradientDrawable();

    public CartAdditionalBadgeView(Context context) {
        super(context);
        initStyle();
    }

    private void initStyle() {
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(1);
        setCompoundDrawablePadding(Utils.dpToPx(getContext(), 4));
        setPadding(
                Utils.dpToPx(getContext(), 6),
                Utils.dpToPx(getContext(), 3),
                Utils.dpToPx(getContext(), 8),
                Utils.dpToPx(getContext(), 3)
        );
        background.setCornerRadius(WidgetUtil.dpToPx(getContext(), 20));
        setBackgroundDrawable(background);
    }

    private void setIconBitmap(Bitmap bitmap) {
        setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(getContext().getResources(), bitmap), null, null, null);
    }

    public void loadImage(@Nullable String iconUrl, int width, int height) {
        // Width and height arrive in dp and are converted to px before resizing; when the bitmap
        // arrives it replaces any earlier left drawable.
        ImageLoader.getInstance().load(iconUrl)
                .resize(WidgetUtil.dpToPx(getContext(), width), WidgetUtil.dpToPx(getContext(), height))
                .noPlaceholder()
                .asBitmap()
                .intoBitmap(this::setIconBitmap);
    }

    public void setDimmed(boolean isDimmed) {
        setAlpha(isDimmed ? 0.3f : 1f);
    }

    public void setBackgroundColor(@Nullable String color) {
        // The second argument is the fallback color passed to parseColor, white for the fill.
        int parseColor = com.telvilia.mobile.commonui.widget.WidgetUtil.parseColor(color, Color.WHITE);
        background.setColor(parseColor);
    }

    public void setBorderColor(@Nullable String color) {
        int parseColor = com.telvilia.mobile.commonui.widget.WidgetUtil.parseColor(color, Color.LTGRAY);
        // A 0.5dp stroke cast to int is 0 at any density below 2 (0.5px at density 1, 0.75px at
        // 1.5). In that case the stroke falls back to 1px; at density 3 it becomes 1.5, which
        // truncates to 1.
        int strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, getContext().getResources().getDisplayMetrics());
        background.setStroke(strokeWidth != 0 ? strokeWidth : 1, parseColor);
    }
}
