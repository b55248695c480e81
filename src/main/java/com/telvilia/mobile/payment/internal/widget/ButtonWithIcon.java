/*
 * A button that reads icon resource IDs, sizes and a tint flag from its XML attributes into
 * CustomAttrs. It serves as its own ButtonInfoProvider, so ButtonIconHelper.applyIcons(this, this)
 * reads everything back through the overridden methods. Both constructors run initAttrs after the
 * superclass constructor: attributes are parsed first, icons are applied once, then a text watcher
 * is registered. Because the icons are applied through virtual calls during construction, a
 * subclass override such as a fixed rightDrawable takes effect.
 */
package com.telvilia.mobile.payment.internal.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.telvilia.mobile.payment.R;
import com.telvilia.mobile.payment.internal.util.Dp;

public class ButtonWithIcon extends AppCompatButton implements ButtonIconHelper.ButtonInfoProvider{

    /**
     * Starts false and is set to true after any text change; nothing here resets it.
     */
    private boolean textChanged = false;
    /**
     * Assigned in initAttrs. Until then it is null, so any provider method called earlier would
     * throw NullPointerException.
     */
    CustomAttrs customAttrs;

    public ButtonWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public static class ButtonWithIconAttrser {
    }

    /**
     * Static setter used by the anonymous TextWatcher, which passes ButtonWithIcon.this.
     */
    static void setTextChanged(final ButtonWithIcon buttonWithIcon, final boolean textChanged) {
        buttonWithIcon.textChanged = textChanged;
    }

    private void applyIconHelper() {
        // Passes this as both the target TextView and the provider.
        ButtonIconHelper.applyIcons(this, this);
    }

    private void initAttrs(final Context context, final AttributeSet attrs) {
        // Must run before applyIconHelper, since every provider method reads customAttrs.
        customAttrs = CustomAttrs.obtain(context, attrs);
        applyIconHelper();

        // Registered after the superclass constructor has run, so text set from XML during
        // construction does not trigger it.
        addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                ButtonWithIcon.setTextChanged(ButtonWithIcon.this, true);
                // Only marks the change and asks for a new layout pass; the icons are not
                // reloaded.
                requestLayout();
            }
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
    }

    @Override
    public ButtonIconHelper.Size leftDrawableSize() {
        return CustomAttrs.getLeftDrawableSize(customAttrs);
    }

    @Override
    public ButtonIconHelper.Size rightDrawableSize() {
        return CustomAttrs.getRightDrawableSize(customAttrs);
    }

    @Override
    public ButtonIconHelper.Size topDrawableSize() {
        return CustomAttrs.getTopDrawableSize(customAttrs);
    }

    @Override
    public ButtonIconHelper.Size bottomDrawableSize() {
        return CustomAttrs.getBottomDrawableSize(customAttrs);
    }

    @Override
    public int drawablePadding() {
        // Returns 2 dp whenever a left or right resource icon is set, overriding any padding from
        // XML. Otherwise the current compound padding is kept. A top or bottom icon alone, or only
        // leftDrawableD, does not switch to 2 dp.
        return rightDrawable() != 0 || leftDrawable() != 0 ? Dp.dpToPixels(getContext(), 2) : getCompoundDrawablePadding();
    }

    @Override
    public int leftPaddingOffset() {
        // Exposes the protected TextView offsets through the provider interface.
        return getLeftPaddingOffset();
    }

    @Override
    public int rightPaddingOffset() {
        return getRightPaddingOffset();
    }


    @Override
    public boolean isEnabledTintColor() {
        // Defaults to true when the attribute, or the whole AttributeSet, is absent.
        return CustomAttrs.isApplyTint(customAttrs);
    }

    @Override
    public int leftDrawable() {
        return CustomAttrs.getLeftDrawableId(customAttrs);
    }

    @Override
    public int rightDrawable() {
        return CustomAttrs.getRightDrawableId(customAttrs);
    }


    @Override
    public int topDrawable() {
        return CustomAttrs.getTopDrawableId(customAttrs);
    }

    @Override
    public int bottomDrawable() {
        return CustomAttrs.getBottomDrawableId(customAttrs);
    }

    @Override
    public Drawable leftDrawableD() {
        // Reads CustomAttrs.leftDrawableD, which parseAttrs leaves at null.
        return CustomAttrs.getLeftDrawableD(customAttrs);
    }

    public ButtonWithIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    /**
     * Parsed attributes for one button. Each instance gets its own four Size objects, so changing
     * one button's sizes does not affect another button.
     */
    private static class CustomAttrs {
        private int leftDrawableId = 0;
        private int rightDrawableId = 0;
        private int topDrawableId = 0;
        private int bottomDrawableId = 0;
        private Drawable leftDrawableD = null;

        private boolean applyTint = true;

        private ButtonIconHelper.Size leftDrawableSize = new ButtonIconHelper.Size();
        private ButtonIconHelper.Size rightDrawableSize = new ButtonIconHelper.Size();
        private ButtonIconHelper.Size topDrawableSize = new ButtonIconHelper.Size();
        private ButtonIconHelper.Size bottomDrawableSize = new ButtonIconHelper.Size();

        /**
         * A null AttributeSet yields all defaults: no icons, tint on, and every size 0.
         */
        static CustomAttrs obtain(final Context context, final AttributeSet attrs) {
            return parseAttrs(context, attrs);
        }

        static int getLeftDrawableId(final CustomAttrs customAttrs) {
            return customAttrs.leftDrawableId;
        }

        static int getTopDrawableId(final CustomAttrs customAttrs) {
            return customAttrs.topDrawableId;
        }

        static int getRightDrawableId(final CustomAttrs customAttrs) {
            return customAttrs.rightDrawableId;
        }

        static int getBottomDrawableId(final CustomAttrs customAttrs) {
            return customAttrs.bottomDrawableId;
        }

        static boolean isApplyTint(final CustomAttrs customAttrs) {
            return customAttrs.applyTint;
        }

        static Drawable getLeftDrawableD(final CustomAttrs customAttrs) {
            return customAttrs.leftDrawableD;
        }

        static ButtonIconHelper.Size getLeftDrawableSize(final CustomAttrs customAttrs) {
            return customAttrs.leftDrawableSize;
        }


        static ButtonIconHelper.Size getRightDrawableSize(final CustomAttrs customAttrs) {
            return customAttrs.rightDrawableSize;
        }

        static ButtonIconHelper.Size getTopDrawableSize(final CustomAttrs customAttrs) {
            return customAttrs.topDrawableSize;
        }

        static ButtonIconHelper.Size getBottomDrawableSize(final CustomAttrs customAttrs) {
            return customAttrs.bottomDrawableSize;
        }


        private static CustomAttrs parseAttrs(final Context context, final AttributeSet attrs) {
            CustomAttrs customAttrs = new CustomAttrs();
            if (attrs != null) {
                // Attributes that are not given read as the defaults passed below.
                TypedArray styleAttrs = context.obtainStyledAttributes(attrs, R.styleable.ButtonWithIcon);
                // getResourceId returns 0 when an attribute is missing, which the helper reads as
                // no icon on that side.
                customAttrs.leftDrawableId = styleAttrs.getResourceId(R.styleable.ButtonWithIcon_dc_left_drawable, 0);
                customAttrs.rightDrawableId = styleAttrs.getResourceId(R.styleable.ButtonWithIcon_dc_right_drawable, 0);
                customAttrs.topDrawableId = styleAttrs.getResourceId(R.styleable.ButtonWithIcon_dc_top_drawable, 0);
                customAttrs.bottomDrawableId = styleAttrs.getResourceId(R.styleable.ButtonWithIcon_dc_bottom_drawable, 0);
                customAttrs.applyTint = styleAttrs.getBoolean(R.styleable.ButtonWithIcon_dc_apply_tint, true);


                // getDimensionPixelSize converts dp or sp values to whole pixels. A value of 0
                // leaves the helper to size the icon from the text.
                customAttrs.leftDrawableSize.setWidth(styleAttrs.getDimensionPixelSize(R.styleable.ButtonWithIcon_dc_left_drawable_width, 0));
                customAttrs.leftDrawableSize.setHeight(styleAttrs.getDimensionPixelSize(R.styleable.ButtonWithIcon_dc_left_drawable_height, 0));
                customAttrs.rightDrawableSize.setWidth(styleAttrs.getDimensionPixelSize(R.styleable.ButtonWithIcon_dc_right_drawable_width, 0));
                customAttrs.rightDrawableSize.setHeight(styleAttrs.getDimensionPixelSize(R.styleable.ButtonWithIcon_dc_right_drawable_height, 0));


                customAttrs.topDrawableSize.setWidth(styleAttrs.getDimensionPixelSize(R.styleable.ButtonWithIcon_dc_top_drawable_width, 0));
                customAttrs.topDrawableSize.setHeight(styleAttrs.getDimensionPixelSize(R.styleable.ButtonWithIcon_dc_top_drawable_height, 0));
                customAttrs.bottomDrawableSize.setWidth(styleAttrs.getDimensionPixelSize(R.styleable.ButtonWithIcon_dc_bottom_drawable_width, 0));
                customAttrs.bottomDrawableSize.setHeight(styleAttrs.getDimensionPixelSize(R.styleable.ButtonWithIcon_dc_bottom_drawable_height, 0));
                // Recycled after the last read. The TypedArray must not be read after this call.
                styleAttrs.recycle();
            }
            return customAttrs;
        }
    }
}
