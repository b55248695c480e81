/*
 * Loads up to four compound icons for a TextView from a ButtonInfoProvider and sets them on the
 * view with the provider's padding. applyIcons is the single entry point. For each side it loads a
 * mutated drawable from a resource ID, then sizeDrawable gives it fixed bounds and optionally
 * tints it with the text colors. A side with ID 0, or whose drawable fails to load, gets no icon.
 */
package com.telvilia.mobile.payment.internal.widget;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.telvilia.mobile.payment.internal.util.Dp;

/**
 * ButtonWithIcon 의 아이콘 drawable 을 크기에 맞춰 적용하는 helper
 */
public final class ButtonIconHelper {

    /**
     * Supplies what applyIcons reads: resource IDs where 0 means no icon, a left Drawable
     * fallback, per-side Sizes where 0 means size from the text, the tint flag, and the icon
     * padding.
     */
    public interface ButtonInfoProvider {
        boolean isEnabledTintColor();
        @DrawableRes int leftDrawable();
        @DrawableRes int rightDrawable();
        @DrawableRes int topDrawable();
        @DrawableRes int bottomDrawable();
        Drawable leftDrawableD();

        Size leftDrawableSize();
        Size rightDrawableSize();
        Size topDrawableSize();
        Size bottomDrawableSize();

        int drawablePadding();

        int leftPaddingOffset();
        int rightPaddingOffset();
    }

    /**
     * Holds explicit icon pixel dimensions. Each getter returns what its same-named setter stored,
     * and the default 0 means the size comes from the text.
     */
    public static class Size {
        int height;
        int width;

        public int getHeight() {
            return width;
        }

        public int getWidth() {
            return height;
        }

        public void setHeight(int height) {
            this.width = height;
        }

        public void setWidth(int width) {
            this.height = width;
        }
    }

    /**
     * DrawableCompat.wrap makes tinting work on older platform versions. Using getTextColors as
     * the tint list makes the icon follow the text color in each state, such as disabled or
     * pressed.
     */
    private static Drawable tintDrawable(final TextView textView, final Drawable src) {
        if (src != null) {
            Drawable wrappedDrawable = DrawableCompat.wrap(src);
            DrawableCompat.setTintList(wrappedDrawable, textView.getTextColors());
            return wrappedDrawable;
        }
        return null;
    }

    private static Drawable loadBottomDrawable(final TextView textView, final ButtonInfoProvider buttonInfoProvider) {
        // mutate() gives this view its own drawable state, so the tint applied later does not
        // change other drawables loaded from the same resource.
        if (buttonInfoProvider.bottomDrawable() != 0) {
            Drawable drawable = ContextCompat.getDrawable(textView.getContext(), buttonInfoProvider.bottomDrawable());
            return drawable != null ? drawable.mutate() : null;
        }
        return null;
    }

    private static Drawable loadLeftDrawable(final TextView textView, final ButtonInfoProvider buttonInfoProvider) {
        // A nonzero resource ID wins. leftDrawableD() is used only when the ID is 0, and it is not
        // mutated, so bounds and tint are set on that very instance.
        if (buttonInfoProvider.leftDrawable() != 0) {
            Drawable drawable = ContextCompat.getDrawable(textView.getContext(), buttonInfoProvider.leftDrawable());
            return drawable != null ? drawable.mutate() : null;
        } else if (buttonInfoProvider.leftDrawableD() != null) {
            return buttonInfoProvider.leftDrawableD();
        } else {
            return null;
        }
    }

    public static void applyIcons(final TextView textView, final ButtonInfoProvider buttonInfoProvider) {
        // The right icon defaults to the text size minus 2 dp, as Dp.dpToPixels converts it; the
        // other sides use no margin. Example: with 42 px text and a 6 px margin, an unsized right
        // icon is 36 by 36 and an unsized left icon is 42 by 42.
        Drawable rightDrawable = sizeDrawable(textView, loadRightDrawable(textView, buttonInfoProvider), Dp.dpToPixels(textView.getContext(), 2) , buttonInfoProvider.isEnabledTintColor(), buttonInfoProvider.rightDrawableSize());

        // setCompoundDrawables takes left, top, right, bottom and draws each drawable at its
        // current bounds, which is why sizeDrawable sets bounds first.
        textView.setCompoundDrawables(
                sizeDrawable(textView, loadLeftDrawable(textView, buttonInfoProvider), 0, buttonInfoProvider.isEnabledTintColor(), buttonInfoProvider.leftDrawableSize())
                , sizeDrawable(textView, loadTopDrawable(textView, buttonInfoProvider), 0, buttonInfoProvider.isEnabledTintColor(), buttonInfoProvider.topDrawableSize())
                , rightDrawable
                , sizeDrawable(textView, loadBottomDrawable(textView, buttonInfoProvider), 0, buttonInfoProvider.isEnabledTintColor(), buttonInfoProvider.bottomDrawableSize())
        );

        textView.setCompoundDrawablePadding(buttonInfoProvider.drawablePadding());
    }

    private static Drawable loadRightDrawable(final TextView textView, final ButtonInfoProvider buttonInfoProvider) {
        if (buttonInfoProvider.rightDrawable() != 0) {
            Drawable drawable = ContextCompat.getDrawable(textView.getContext(), buttonInfoProvider.rightDrawable());
            return drawable != null ? drawable.mutate() : null;
        }
        return null;
    }

    private static Drawable sizeDrawable(final TextView textView, final Drawable src, int margin, boolean applyTint, Size size) {
        if (src != null) {

            // Each dimension is decided separately: an explicit value above 0 wins, otherwise the
            // text size in pixels minus margin, truncated to int. So a Size with only a width set
            // still takes its height from the text.
            int width = size.getWidth() > 0 ? size.getWidth() : (int) (textView.getTextSize() - margin);
            int height = size.getHeight() > 0 ? size.getHeight() : (int) (textView.getTextSize() - margin);

            src.setBounds(0, 0, width, height);
            // When tinting is on, the wrapped drawable is what ends up on the view, and its bounds
            // were already set on src.
            return applyTint ? tintDrawable(textView, src) : src;
        }
        return null;
    }

    private static Drawable loadTopDrawable(final TextView textView, final ButtonInfoProvider buttonInfoProvider) {
        if (buttonInfoProvider.topDrawable() != 0) {
            Drawable drawable = ContextCompat.getDrawable(textView.getContext(), buttonInfoProvider.topDrawable());
            return drawable != null ? drawable.mutate() : null;
        }
        return null;
    }

}
