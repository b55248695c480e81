/*
 * AppCompatButton that shows icons on any side. They are configured from xml attributes that are
 * parsed once into CustomAttrs at construction. The button acts as its own ButtonInfoProvider:
 * each provider method reads from CustomAttrs, and refreshDrawables hands this to ButtonIconHelper
 * to rebuild the compound drawables. Icons are built in the constructor and rebuilt afterwards
 * only by ButtonWithIconAttrser.apply(). A text change sets textChanged and requests a layout but
 * doesn't rebuild the icons, so their size tracks the text size only as of the last refresh.
 */
package com.telvilia.mobile.design.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.telvilia.mobile.design.R;
import com.telvilia.mobile.design.internal.Utils;

/**
 * 버튼에 아이콘을 추가함
 * xml 에 옵션으로 아이콘을 지정하는 방식으로 수행 가능함.
 * 색상 변경은 설정된 버튼 컬러(TextView#getTextColors())를 받아와서 처리함
 */
public class ButtonWithIcon extends AppCompatButton implements ButtonIconHelper.ButtonInfoProvider {
    /**
     * Package-private so that ButtonWithIconAttrser can change it. Every provider method
     * dereferences it, so it must be set before any of them run.
     */
    CustomAttrs attrs;
    /**
     * The text watcher sets this to true after each edit. Nothing in this class sets it back to
     * false.
     */
    private boolean textChanged = false;

    public ButtonWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    /**
     * Attributes are parsed before refreshDrawables because the provider methods it triggers read
     * this.attrs. Subclass overrides such as ArrowButton's are called here, inside the super
     * constructor.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        this.attrs = CustomAttrs.obtain(context, attrs);

        refreshDrawables();

        // The watcher is registered after the first refresh. afterTextChanged fires after every
        // edit, including setText, and requestLayout makes the view remeasure for the new text.
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                /** 처리할 로직 없음 */
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                /** 처리할 로직 없음 */
            }

            @Override
            public void afterTextChanged(Editable s) {
                setTextChanged(ButtonWithIcon.this, true);

                requestLayout();
            }
        });
    }

    @Override
    public ButtonIconHelper.Size bottomDrawableSize() {
        return CustomAttrs.getBottomDrawableSize(attrs);
    }

    @Override
    public int bottomDrawable() {
        return CustomAttrs.getBottomDrawable(attrs);
    }

    /**
     * Only the left and right resource ids count. Any non-zero id forces 2dp, otherwise the
     * padding already set from xml or the theme is kept. Example: a top icon alone, or only
     * leftDrawableD with ids 0, keeps the existing padding.
     */
    @Override
    public int drawablePadding() {
        if (rightDrawable() != 0 || leftDrawable() != 0) {
            return Utils.dpToPx(getContext(), 2);
        }

        return getCompoundDrawablePadding();
    }

    @Override
    public boolean isEnabledTintColor() {
        return CustomAttrs.isApplyTint(attrs);
    }

    @Override
    public int leftDrawable() {
        return CustomAttrs.getLeftDrawable(attrs);
    }

    @Override
    public Drawable leftDrawableD() {
        return CustomAttrs.getLeftDrawableImage(attrs);
    }

    @Override
    public ButtonIconHelper.Size leftDrawableSize() {
        return CustomAttrs.getLeftDrawableSize(attrs);
    }

    /**
     * Exposes View's protected getLeftPaddingOffset through the provider interface.
     */
    @Override
    public int leftPaddingOffset() {
        return getLeftPaddingOffset();
    }

    @Override
    public ButtonIconHelper.Size rightDrawableSize() {
        return CustomAttrs.getRightDrawableSize(attrs);
    }

    @Override
    public int rightDrawable() {
        return CustomAttrs.getRightDrawable(attrs);
    }

    @Override
    public int rightPaddingOffset() {
        return getRightPaddingOffset();
    }

    @Override
    public ButtonIconHelper.Size topDrawableSize() {
        return CustomAttrs.getTopDrawableSize(attrs);
    }

    @Override
    public int topDrawable() {
        return CustomAttrs.getTopDrawable(attrs);
    }


    /**
     * Parsed attribute values with their defaults: drawable ids 0 mean none, tint is on, and sizes
     * of 0 mean auto. Its static accessors take the instance as a parameter.
     */
    private static class CustomAttrs {

        private int leftDrawable = 0;
        private int rightDrawable = 0;
        private int topDrawable = 0;
        private int bottomDrawable = 0;
        private Drawable leftDrawableImage = null;
        /**
         * Defaults to true here and in parse, so an absent dc_apply_tint means icons are tinted.
         */
        private boolean applyTint = true;
        private ButtonIconHelper.Size leftDrawableSize = new ButtonIconHelper.Size();
        private ButtonIconHelper.Size rightDrawableSize = new ButtonIconHelper.Size();
        private ButtonIconHelper.Size topDrawableSize = new ButtonIconHelper.Size();
        private ButtonIconHelper.Size bottomDrawableSize = new ButtonIconHelper.Size();

        static boolean isApplyTint(CustomAttrs customAttrs) {
            return customAttrs.applyTint;
        }

        static int getBottomDrawable(CustomAttrs customAttrs) {
            return customAttrs.bottomDrawable;
        }

        static ButtonIconHelper.Size getBottomDrawableSize(CustomAttrs attrs) {
            return attrs.bottomDrawableSize;
        }

        static int getLeftDrawable(CustomAttrs customAttrs) {
            return customAttrs.leftDrawable;
        }

        static Drawable getLeftDrawableImage(CustomAttrs customAttrs) {
            return customAttrs.leftDrawableImage;
        }

        static ButtonIconHelper.Size getLeftDrawableSize(CustomAttrs attrs) {
            return attrs.leftDrawableSize;
        }

        static ButtonIconHelper.Size getRightDrawableSize(CustomAttrs attrs) {
            return attrs.rightDrawableSize;
        }

        static int getRightDrawable(CustomAttrs customAttrs) {
            return customAttrs.rightDrawable;
        }

        static int getTopDrawable(CustomAttrs customAttrs) {
            return customAttrs.topDrawable;
        }

        static ButtonIconHelper.Size getTopDrawableSize(CustomAttrs attrs) {
            return attrs.topDrawableSize;
        }

        static void setRightDrawable(CustomAttrs customAttrs, int rightDrawable) {
            customAttrs.rightDrawable = rightDrawable;
        }

        /**
         * The single public entry point for building attributes; it delegates to parse.
         */
        static CustomAttrs obtain(Context context, AttributeSet attrs) {
            return CustomAttrs.parse(context, attrs);
        }

        /**
         * A null AttributeSet returns all defaults. Dimensions come from getDimensionPixelSize, so
         * a value such as 16dp at density 3 becomes 48px. The TypedArray is recycled after
         * reading, as its contract requires, and no field may be read from it after that.
         */
        private static CustomAttrs parse(Context context, AttributeSet attrs) {
            CustomAttrs customAttrs = new CustomAttrs();
            if (attrs != null) {
                TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ButtonWithIcon);
                customAttrs.leftDrawable = typedArray.getResourceId(R.styleable.ButtonWithIcon_dc_left_drawable, 0);
                customAttrs.rightDrawable = typedArray.getResourceId(R.styleable.ButtonWithIcon_dc_right_drawable, 0);
                customAttrs.topDrawable = typedArray.getResourceId(R.styleable.ButtonWithIcon_dc_top_drawable, 0);
                customAttrs.bottomDrawable = typedArray.getResourceId(R.styleable.ButtonWithIcon_dc_bottom_drawable, 0);
                customAttrs.applyTint = typedArray.getBoolean(R.styleable.ButtonWithIcon_dc_apply_tint, true);

                customAttrs.leftDrawableSize.setWidth(typedArray.getDimensionPixelSize(R.styleable.ButtonWithIcon_dc_left_drawable_width, 0));
                customAttrs.leftDrawableSize.setHeight(typedArray.getDimensionPixelSize(R.styleable.ButtonWithIcon_dc_left_drawable_height, 0));

                customAttrs.rightDrawableSize.setWidth(typedArray.getDimensionPixelSize(R.styleable.ButtonWithIcon_dc_right_drawable_width, 0));
                customAttrs.rightDrawableSize.setHeight(typedArray.getDimensionPixelSize(R.styleable.ButtonWithIcon_dc_right_drawable_height, 0));

                customAttrs.topDrawableSize.setWidth(typedArray.getDimensionPixelSize(R.styleable.ButtonWithIcon_dc_top_drawable_width, 0));
                customAttrs.topDrawableSize.setHeight(typedArray.getDimensionPixelSize(R.styleable.ButtonWithIcon_dc_top_drawable_height, 0));

                customAttrs.bottomDrawableSize.setWidth(typedArray.getDimensionPixelSize(R.styleable.ButtonWithIcon_dc_bottom_drawable_width, 0));
                customAttrs.bottomDrawableSize.setHeight(typedArray.getDimensionPixelSize(R.styleable.ButtonWithIcon_dc_bottom_drawable_height, 0));

                typedArray.recycle();
            }

            return customAttrs;
        }
    }

    /**
     * Builder-style mutator, used as of(button).setRightDrawable(id).apply(). The setters only
     * change the stored attributes, and nothing shows until apply(). The field named editText
     * holds the button.
     */
    public static class ButtonWithIconAttrser {
        final ButtonWithIcon editText;

        private ButtonWithIconAttrser(ButtonWithIcon editText) {
            this.editText = editText;
        }

        /**
         * Rebuilds the compound drawables from the current attributes, then invalidates so the
         * view redraws.
         */
        public void apply() {
            ButtonWithIcon.refreshIcon(editText);
            editText.invalidate();
        }

        public static ButtonWithIconAttrser of(ButtonWithIcon icon) {
            return new ButtonWithIconAttrser(icon);
        }

        /**
         * Passing 0 removes the right icon on the next apply(). Subclasses that override
         * rightDrawable, like ArrowButton, ignore the stored value.
         */
        public ButtonWithIconAttrser setRightDrawable(int rightId) {
            CustomAttrs.setRightDrawable(editText.attrs, rightId);

            return this;
        }
    }

    /**
     * Passes this twice: once as the TextView that receives the icons and once as the provider
     * that describes them.
     */
    private void refreshDrawables() {
        ButtonIconHelper.applyCompoundDrawables(this, this);
    }

    /**
     * Static bridge so that ButtonWithIconAttrser can trigger the private refresh.
     */
    static void refreshIcon(ButtonWithIcon buttonWithIcon) {
        buttonWithIcon.refreshDrawables();
    }

    /**
     * Static setter used by the anonymous text watcher.
     */
    static void setTextChanged(ButtonWithIcon buttonWithIcon, boolean isTextChanged) {
        buttonWithIcon.textChanged = isTextChanged;
    }

    /**
     * Runs the same attribute parsing and first icon refresh as the two-argument constructor.
     */
    public ButtonWithIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
    }
}
