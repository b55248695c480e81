/*
 * Builds a text input whose hint floats to a label position. It inflates a layout, gathers the
 * child views into a TextFieldViewHolder, and runs InputTextFieldInitializer to apply attributes,
 * margins, text sizes and listeners. When the field is empty, focus changes on the EditText
 * animate the hint between its center and label positions. When floating is on, they also toggle
 * the underline, and then they go to every registered listener. Most public setters hand off to
 * TextFieldUtils with the shared view holder. The animation geometry is measured on the first
 * animation and then reused.
 */
package com.telvilia.mobile.design.textfield;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.design.R;
import com.telvilia.mobile.design.internal.Utils;

import java.util.ArrayList;
import java.util.List;

public class InputTextField extends RelativeLayout implements TextFieldInterface, TextFieldEditFocusManager {
    private TextFieldViewHolder viewHolder;
    /**
     * A value below zero means not yet measured. The first animateHint measures offsetY and
     * scaleRatio from the current layout, and later animations reuse those values.
     */
    private float offsetY = -1.0f;
    private float scaleRatio = -1.0f;
    /**
     * Called in the order they were added; the same listener added twice is called twice.
     */
    private List<OnFocusChangeListener> focusListeners = new ArrayList(0);

    /**
     * Overrides the styling, focus and text-watcher hooks of BaseTextFieldInitializer for this
     * field's layout.
     */
    private static class InputTextFieldInitializer extends BaseTextFieldInitializer {
        InputTextField inputField;

        InputTextFieldInitializer(InputTextField inputField, TextFieldViewHolder viewHolder, TextFieldCustomAttrs attrs) {
            super(inputField, viewHolder, attrs);
            this.inputField = inputField;
        }

        /**
         * Sizes the icon as a square of the given dp converted to pixels.
         */
        private void setIconSize(View icon, int size) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) icon.getLayoutParams();
            params.height = Utils.dpToPx(this.inputField.getContext(), size);
            params.width = Utils.dpToPx(this.inputField.getContext(), size);
            icon.setLayoutParams(params);
        }

        @Override
        void initialize() {
            // These run after super.initialize(), so within initialize the marginTopDp offsets and
            // the explicit text size are applied last.
            super.initialize();
            setTextSizes(this.attrs.marginTopDp);
            setTextSizeIfSet(this.attrs.textSize);
        }

        @Override
        protected void applyStyle(int size) {
            // A size of 0 keeps the layout's dimensions. Any other value applies compact ones:
            // 44dp minimum height, label 4dp, hint 14dp, EditText container 21dp top and 4dp
            // bottom, icon 32dp, and 14sp text (unit 2 is TypedValue.COMPLEX_UNIT_SP).
            if (size != 0) {
                Utils.UnitConverter uc = new Utils.UnitConverter(this.inputField.getContext());
                this.viewHolder.container.setMinimumHeight(uc.toPixels(44));
                TextFieldUtils.applyTopMargin(uc, this.viewHolder.floatingLabel, 4);
                TextFieldUtils.applyTopMargin(uc, this.viewHolder.floatingHint, 14);
                TextFieldUtils.applyVerticalMargins(uc, this.viewHolder.editTextContainer, 21, 4);
                setIconSize(this.viewHolder.icon, 32);
                this.viewHolder.floatingHint.setTextSize(2, 14.0f);
                this.viewHolder.editText.setTextSize(2, 14.0f);
                TextFieldUtils.applyTopMargin(uc, this.viewHolder.bottomTextLeft, 4);
                TextFieldUtils.applyTopMargin(uc, this.viewHolder.bottomTextRight, 4);
            }
        }

        private void setTextSizeIfSet(int textSize) {
            // 0 means "not set". fromInput stores a pixel value, which is why the unit here is 0,
            // TypedValue.COMPLEX_UNIT_PX.
            if (textSize != 0) {
                this.viewHolder.editText.setTextSize(0, (float) textSize);
            }
        }

        /**
         * Shifts each child's top margin down by marginTopDp. For example, 10 gives label 14dp,
         * hint 24dp, EditText container 31dp and both bottom texts 14dp.
         */
        private void setTextSizes(int marginTopDp) {
            Utils.UnitConverter uc = new Utils.UnitConverter(this.inputField.getContext());
            TextFieldUtils.applyTopMargin(uc, this.viewHolder.floatingLabel, marginTopDp + 4);
            TextFieldUtils.applyTopMargin(uc, this.viewHolder.floatingHint, 14 + marginTopDp);
            TextFieldUtils.applyTopMargin(uc, this.viewHolder.editTextContainer, marginTopDp + 21);
            TextFieldUtils.applyTopMargin(uc, this.viewHolder.bottomTextLeft, marginTopDp + 4);
            TextFieldUtils.applyTopMargin(uc, this.viewHolder.bottomTextRight, marginTopDp + 4);
        }

        @Override
        protected void bindFocus(final boolean floating) {
            this.viewHolder.editText.setOnFocusChangeListener(new OnFocusChangeListener() {
                public void onFocusChange(View v, boolean hasFocus) {
                    if (InputTextFieldInitializer.this.viewHolder.editText.length() == 0) {
                        InputTextFieldInitializer.this.inputField.setFocusAnimated(hasFocus);
                    }
                    // When floating is on, the underline's visibility follows focus.
                    if (floating) {
                        InputTextFieldInitializer.this.inputField.setFloatingVisibility(hasFocus);
                    }
                    for (OnFocusChangeListener l : InputTextFieldInitializer.this.inputField.focusListeners) {
                        l.onFocusChange(v, hasFocus);
                    }
                }
            });
            // Tapping the centered hint focuses the EditText, which sets off the focus handler
            // above and its hint animation.
            ClickHookDispatcher.setOnClickListener(this.viewHolder.floatingHint, new OnClickListener() {
                public void onClick(View v) {
                    InputTextFieldInitializer.this.viewHolder.editText.requestFocus();
                }
            });
        }

        @Override
        protected void bindTextWatcher() {
            this.viewHolder.editText.addTextChangedListener(new TextWatcher() {
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // On every text change the spacing multiplier is set to 1.0 and then 1.5, so
                    // it always ends at 1.5.
                    InputTextFieldInitializer.this.viewHolder.editText.setLineSpacing(0.0f, 1.0f);
                    InputTextFieldInitializer.this.viewHolder.editText.setLineSpacing(0.0f, 1.5f);
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    public InputTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public InputTextField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        inflate(context, R.layout.dc_layout_textfield_input, this);
        View container = findViewById(R.id.inputfield_container);
        ImageView icon = (ImageView) findViewById(R.id.inputfield_icon);
        EditText editText = (EditText) findViewById(R.id.inputfield_edittext);
        TextView label = (TextView) findViewById(R.id.inputfield_floating_top);
        TextView hint = (TextView) findViewById(R.id.inputfield_floating_center);
        View underline = findViewById(R.id.inputfield_focused_bar);
        TextView bottomTextLeft = (TextView) findViewById(R.id.inputfield_left);
        TextView bottomTextRight = (TextView) findViewById(R.id.inputfield_right);
        ViewStub bottomTextLeftExt = (ViewStub) findViewById(R.id.inputfield_left_view);
        ViewStub bottomTextRightExt = (ViewStub) findViewById(R.id.inputfield_right_view);
        LinearLayout editTextContainer = (LinearLayout) findViewById(R.id.inputfield_edittext_conatiner);
        // The argument order must match the TextFieldViewHolder constructor; the centered view
        // goes in as hint and the top view as label.
        this.viewHolder = new TextFieldViewHolder(container, icon, editText, hint, label, underline, bottomTextLeft, bottomTextRight, bottomTextLeftExt, bottomTextRightExt, editTextContainer);
        // The view holder must exist before the initializer runs, because the initializer reads
        // every view from it.
        new InputTextFieldInitializer(this, this.viewHolder, TextFieldCustomAttrs.fromInput(context, attrs)).initialize();
    }

    /**
     * Activation shrinks the hint from 1 to scaleRatio and moves it up by offsetY, pivoting at its
     * top-left corner. Deactivation plays the reverse. fillAfter is false, so the view returns to
     * its place afterwards, and the listener sets the final state instead. On activation the hint
     * visibility is switched at the end; on deactivation it is switched at the start.
     */
    private AnimationSet createHintAnimation(final boolean activate) {
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(100);
        animationSet.setFillAfter(false);
        Animation translate;
        Animation scale;
        if (activate) {
            scale = new ScaleAnimation(1.0f, this.scaleRatio, 1.0f, this.scaleRatio, 0.0f, 0.0f);
            translate = new TranslateAnimation(0.0f, 0.0f, 0.0f, -this.offsetY);
        } else {
            scale = new ScaleAnimation(this.scaleRatio, 1.0f, this.scaleRatio, 1.0f, 0.0f, 0.0f);
            translate = new TranslateAnimation(0.0f, 0.0f, -this.offsetY, 0.0f);
        }
        animationSet.addAnimation(scale);
        animationSet.addAnimation(translate);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                if (!activate) {
                    setHintVisibility(false);
                }
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                if (activate) {
                    setHintVisibility(true);
                }
            }
        });
        return animationSet;
    }

    /**
     * For example, if the label is 20px tall at y=20 and the hint is 30px tall at y=60, then
     * offsetY = 40 and scaleRatio = 20/30 ≈ 0.67. Both are read from the current layout, so the
     * first call needs the views to be laid out.
     */
    private void measureAnimationRatios() {
        if (this.offsetY < 0.0f) {
            this.offsetY = this.viewHolder.floatingHint.getY() - this.viewHolder.floatingLabel.getY();
        }
        if (this.scaleRatio < 0.0f) {
            this.scaleRatio = ((float) this.viewHolder.floatingLabel.getHeight()) / ((float) this.viewHolder.floatingHint.getHeight());
        }
    }

    private void animateHint(boolean activate) {
        measureAnimationRatios();
        this.viewHolder.floatingHint.startAnimation(createHintAnimation(activate));
    }

    @NonNull
    @Override
    public TextFieldViewHolder getViewHolder() {
        return this.viewHolder;
    }

    @Override
    public void setError(@NonNull String errorMessage) {
        TextFieldUtils.showError(this.viewHolder, errorMessage);
    }

    @Override
    public void clearError() {
        // Clears the message by showing an empty string through the isError branch, which is
        // showInformation.
        setBottomText("", true);
    }

    @Override
    public void setHint(@NonNull String hint) {
        TextFieldUtils.setLabelText(this.viewHolder, hint);
    }

    @Override
    public void setText(@NonNull String text) {
        // The hint visibility is set before the text, whatever the text's length.
        setHintVisibility(true);
        this.viewHolder.editText.setText(text);
    }

    @Override
    public String getText() {
        return TextFieldUtils.getTextValue(this.viewHolder);
    }

    @Override
    public void setIcon(@NonNull Drawable icon) {
        TextFieldUtils.showIcon(this.viewHolder, icon);
    }

    @Override
    public void setIconClickListener(OnClickListener iconClickListener) {
        ClickHookDispatcher.setOnClickListener(this.viewHolder.icon, iconClickListener);
    }

    @Override
    public void setBottomText(@NonNull String bottomText, boolean isError) {
        // true sends the text to showInformation, false to showHelperText.
        if (isError) {
            TextFieldUtils.showInformation(this.viewHolder, bottomText);
        } else {
            TextFieldUtils.showHelperText(this.viewHolder, bottomText);
        }
    }

    private void setFloatingVisibility(boolean visible) {
        TextFieldUtils.setUnderlineVisible(this.viewHolder, visible);
    }

    private void setHintVisibility(boolean visible) {
        TextFieldUtils.setHintVisible(this.viewHolder, visible);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Calling super alone would change only this layout; the utility carries the enabled state
        // to the child views.
        TextFieldUtils.setFieldEnabled(this.viewHolder, enabled);
    }

    @Override
    public void addEditTextOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        this.focusListeners.add(onFocusChangeListener);
    }

    @Override
    public void removeEditTextOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        // List.remove(Object) removes only the first matching entry, so a listener added twice
        // needs two removals.
        this.focusListeners.remove(onFocusChangeListener);
    }

    @Override
    public void addTextChangedListener(TextWatcher textWatcher) {
        this.viewHolder.editText.addTextChangedListener(textWatcher);
    }

    /**
     * Only the two bottom TextViews are hidden; the ViewStub extensions are left as they are.
     */
    @Override
    public void removeBottomTextArea() {
        this.viewHolder.bottomTextLeft.setVisibility(View.GONE);
        this.viewHolder.bottomTextRight.setVisibility(View.GONE);
    }

    /**
     * Package-private so that FullTextField can drive the input mode and the hint animation of the
     * field it wraps.
     */
    void setFocusVisual(boolean visual) {
        TextFieldUtils.setInputMode(this.viewHolder, visual);
    }

    void setFocusAnimated(boolean focusIn) {
        animateHint(focusIn);
    }
}
