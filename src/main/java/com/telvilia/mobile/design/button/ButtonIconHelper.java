/*
 * Builds the four compound drawables of a TextView from a ButtonInfoProvider.
 * applyCompoundDrawables first loads each side from a resource id, or, for the left side only,
 * from a Drawable object when the id is 0. It then sizes each drawable with scaleDrawable,
 * optionally tints it with the text colours, and installs all four with setCompoundDrawables and
 * the provider's padding. Loaded resources are mutated so that bounds and tint don't leak into
 * other users of the same resource. A Size value of 0 means the dimension follows the text size.
 */
package com.telvilia.mobile.design.button;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.telvilia.mobile.design.internal.Utils;

/**
 * 버튼에 아이콘을 추가함
 * xml 에 옵션으로 아이콘을 지정하는 방식으로 수행 가능함.
 * 색상 변경은 설정된 버튼 컬러(TextView#getTextColors())를 받아와서 처리함
 */
public final class ButtonIconHelper {
    @Nullable
    private static Drawable tintDrawable(TextView textView, Drawable drawable) {
        if (drawable != null) {
            drawable = DrawableCompat.wrap(drawable);

            // 텍스트 색상으로 틴트 적용
            DrawableCompat.setTintList(drawable, textView.getTextColors());
        }
        return drawable;
    }

    @Nullable
    private static Drawable loadBottomDrawable(TextView textView, ButtonInfoProvider provider) {
        Drawable drawable = null;

        int drawableId = provider.bottomDrawable();

        if (drawableId != 0) {
            drawable = ContextCompat.getDrawable(textView.getContext(), provider.bottomDrawable());
            if (drawable != null) {
                drawable = drawable.mutate();
            }
        }

        return drawable;
    }

    @Nullable
    private static Drawable loadLeftDrawable(TextView textView, ButtonInfoProvider provider) {
        Drawable drawable = null;

        int drawableId = provider.leftDrawable();

        if (drawableId != 0) {
            drawable = ContextCompat.getDrawable(textView.getContext(), provider.leftDrawable());
            if (drawable != null) {
                drawable = drawable.mutate();
            }
        } else if (provider.leftDrawableD() != null) {
            return provider.leftDrawableD();

        }

        return drawable;
    }

    /**
     * setCompoundDrawables uses the bounds each drawable already has, so scaleDrawable must run
     * first. Without it the icons would have empty bounds and not appear. The arguments are
     * ordered left, top, right, bottom.
     */
    public static void applyCompoundDrawables(TextView textView, ButtonInfoProvider provider) {
        Drawable leftDrawable = loadLeftDrawable(textView, provider);
        Drawable rightDrawable = loadRightDrawable(textView, provider);
        Drawable topDrawable = loadTopDrawable(textView, provider);
        Drawable bottomDrawable = loadBottomDrawable(textView, provider);

        leftDrawable = scaleDrawable(textView, leftDrawable, 0, provider.isEnabledTintColor(), provider.leftDrawableSize());
        // Only the right icon's default size subtracts 2dp. Example: with a text size of 42px and
        // 2dp converting to 6px, an auto-sized right icon gets 36x36 bounds.
        rightDrawable = scaleDrawable(textView, rightDrawable, Utils.dpToPx(textView.getContext(), 2), provider.isEnabledTintColor(), provider.rightDrawableSize());
        topDrawable = scaleDrawable(textView, topDrawable, 0, provider.isEnabledTintColor(), provider.topDrawableSize());
        bottomDrawable = scaleDrawable(textView, bottomDrawable, 0, provider.isEnabledTintColor(), provider.bottomDrawableSize());

        textView.setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
        textView.setCompoundDrawablePadding(provider.drawablePadding());
    }

    @Nullable
    private static Drawable loadRightDrawable(TextView textView, ButtonInfoProvider provider) {
        Drawable drawable = null;

        int drawableId = provider.rightDrawable();

        if (drawableId != 0) {
            drawable = ContextCompat.getDrawable(textView.getContext(), provider.rightDrawable());
            if (drawable != null) {
                drawable = drawable.mutate();
            }
        }

        return drawable;
    }

    @Nullable
    private static Drawable scaleDrawable(
            TextView textView,
            Drawable drawable,
            int padding,
            boolean isEnabledTintColor,
            Size size) {
        if (drawable != null) {
            Size customSize = size;
            double width = customSize.getWidth() > 0 ? customSize.getWidth() : (textView.getTextSize() - padding);
            double height = customSize.getHeight() > 0 ? customSize.getHeight() : (textView.getTextSize() - padding);
            drawable.setBounds(0, 0, (int) width, (int) height);

            if (isEnabledTintColor) {
                return tintDrawable(textView, drawable);
            } else {
                return drawable;
            }

        }

        return null;
    }

    @Nullable
    private static Drawable loadTopDrawable(TextView textView, ButtonInfoProvider provider) {
        Drawable drawable = null;

        int drawableId = provider.topDrawable();

        if (drawableId != 0) {
            drawable = ContextCompat.getDrawable(textView.getContext(), provider.topDrawable());
            if (drawable != null) {
                drawable = drawable.mutate();
            }
        }

        return drawable;
    }

    /**
     * Contract the helper reads the icons from. Resource ids of 0 mean no icon on that side, and
     * Size values of 0 mean the size is derived from the text.
     */
    public interface ButtonInfoProvider {
        @DrawableRes
        int leftDrawable();
        int leftPaddingOffset();

        /**
         * Consulted only when leftDrawable() returns 0.
         */
        Drawable leftDrawableD();

        @DrawableRes
        int rightDrawable();
        int rightPaddingOffset();

        @DrawableRes
        int topDrawable();

        @DrawableRes
        int bottomDrawable();

        /**
         * Passed straight to setCompoundDrawablePadding, in pixels.
         */
        int drawablePadding();

        /**
         * When false, icons keep their own colours and tintDrawable is skipped.
         */
        boolean isEnabledTintColor();

        Size leftDrawableSize();

        Size rightDrawableSize();

        Size topDrawableSize();

        Size bottomDrawableSize();
    }

    /**
     * Mutable pixel dimensions. The helper treats any value not above 0, including negatives, as
     * auto size.
     */
    public static class Size {
        int width = 0;
        int height = 0;

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
