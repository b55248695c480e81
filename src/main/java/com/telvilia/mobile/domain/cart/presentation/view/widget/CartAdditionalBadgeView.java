/*
 * Renders a single-line text badge, cut off with an ellipsis at the end, on a rounded
 * GradientDrawable. Its fill, border and radius come from color strings and dp values, and an
 * optional remote icon is placed before the text once it loads. One drawable instance is kept and
 * changed by each setter, so the background is never replaced.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.telvilia.mobile.design.internal.Utils;
import com.telvilia.mobile.foundation.util.view.WidgetUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class CartAdditionalBadgeView extends AppCompatTextView {

    private GradientDrawable backgroundDrawable = new GradientDrawable();

    public CartAdditionalBadgeView(Context context) {
        super(context);
        init();
    }

    /**
     * Runs when the image loader delivers the bitmap. The icon goes on the left at its intrinsic
     * size and replaces any earlier icon.
     */
    private void setIconBitmap(Bitmap iconBitmap) {
        Drawable iconDrawable = new BitmapDrawable(getContext().getResources(), iconBitmap);
        setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null);
    }

    private void init() {
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(1);
        // Padding is in dp: 6 left, 3 top, 8 right and 3 bottom, with 4 dp between icon and text.
        // Corners default to 20 dp.
        setCompoundDrawablePadding(Utils.dpToPx(getContext(), 4));
        setPadding(
                Utils.dpToPx(getContext(), 6),
                Utils.dpToPx(getContext(), 3),
                Utils.dpToPx(getContext(), 8),
                Utils.dpToPx(getContext(), 3)
        );

        backgroundDrawable.setCornerRadius(WidgetUtil.dpToPxInt(getContext(), 20));
        setBackgroundDrawable(backgroundDrawable);
    }

    /**
     * Width and height are taken as dp and converted to pixels for the request, and the bitmap is
     * scaled with fitCenter.
     */
    public void loadIcon(String iconUrl, int width, int height) {
        ImageLoader.newRequester()
                .load(iconUrl)
                .size(WidgetUtil.dpToPxInt(getContext(), width), WidgetUtil.dpToPxInt(getContext(), height))
                .asBitmap()
                .fitCenter()
                .into(this::setIconBitmap);
    }

    public void setDimmed(boolean isDimmed) {
        setAlpha(isDimmed ? .3F : 1F);
    }

    public void setBackgroundColor(@Nullable String hexColor) {
        // A null or unparseable string yields white through parseColorOrDefault.
        int bgColor = com.telvilia.mobile.commonui.widget.WidgetUtil.parseColorOrDefault(hexColor, Color.WHITE);
        backgroundDrawable.setColor(bgColor);
    }

    public void setBorderColor(@Nullable String hexColor) {
        int borderColor = com.telvilia.mobile.commonui.widget.WidgetUtil.parseColorOrDefault(hexColor, Color.LTGRAY);
        // Half a dp truncates to 0 px below density 2; for example, density 1.5 gives 0.75, which
        // truncates to 0. The next line therefore forces at least 1 px.
        int borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, getContext().getResources().getDisplayMetrics());
        borderWidth = borderWidth == 0 ? 1 : borderWidth;
        backgroundDrawable.setStroke(borderWidth, borderColor);
    }

    public void setsetCornerRadius(@Nullable Integer radius) {
        // A null or non-positive radius keeps the current radius, which starts at 20 dp.
        if (radius != null && radius > 0) {
            backgroundDrawable.setCornerRadius(WidgetUtil.dpToPxInt(getContext(), radius));
        }
    }
}
