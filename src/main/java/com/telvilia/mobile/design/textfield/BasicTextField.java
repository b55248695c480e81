/*
 * Underline-style text field. init inflates dc_layout_textfield_basic, collects its children into
 * a TextFieldViewHolder, parses attributes with TextFieldCustomAttrs.fromBasic and hands all three
 * to a BasicTextFieldInitializer, which applies styling and installs the focus and text listeners.
 * After that, the public methods mostly forward to TextFieldUtils with the shared view holder. The
 * EditText has a single focus-listener slot, and the initializer takes it, so outside focus
 * listeners are kept in a list here and called from that one listener.
 */
package com.telvilia.mobile.design.textfield;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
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

public class BasicTextField extends RelativeLayout implements TextFieldInterface, TextFieldEditFocusManager {

    /**
     * Extra focus listeners, called in insertion order from the EditText's listener. A listener
     * added twice is called twice, and remove drops one occurrence. Listeners must not be added or
     * removed from inside a callback, because the list is being iterated at that time.
     */
    private List focusListeners = new ArrayList(0);
    private TextFieldViewHolder viewHolder;

    public BasicTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BasicTextField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.dc_layout_textfield_basic, this);

        View containerView = findViewById(R.id.inputfield_container);
        ImageView iconView = findViewById(R.id.inputfield_icon);
        EditText edittext = findViewById(R.id.inputfield_edittext);
        TextView hintView = findViewById(R.id.inputfield_floating_center);
        View lineView = findViewById(R.id.inputfield_focused_bar);
        TextView helperView = findViewById(R.id.inputfield_left);
        TextView errorView = findViewById(R.id.inputfield_right);
        ViewStub viewStubLeft = findViewById(R.id.inputfield_left_view);
        ViewStub viewStubRight = findViewById(R.id.inputfield_right_view);
        LinearLayout editTextWrapper = findViewById(R.id.inputfield_edittext_conatiner);

        // The holder must exist before the initializer runs, because every apply step and every
        // public method reaches the views through it.
        viewHolder = new TextFieldViewHolder(containerView, iconView, edittext, hintView, null, lineView, helperView, errorView, viewStubLeft, viewStubRight, editTextWrapper);

        TextFieldCustomAttrs customAttrs = TextFieldCustomAttrs.fromBasic(context, attrs);

        new BasicTextFieldInitializer(BasicTextField.this, viewHolder, customAttrs).initialize();
    }

    private void applyEnabled(boolean hasFocus) {
        TextFieldUtils.setUnderlineVisible(viewHolder, hasFocus);
    }

    private void setHintVisibility(boolean visible) {
        TextFieldUtils.setHintVisible(viewHolder, visible);
    }

    @Override
    public void addEditTextOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {
        focusListeners.add(onFocusChangeListener);
    }

    @Override
    public void addTextChangedListener(TextWatcher textWatcher) {
        viewHolder.editText.addTextChangedListener(textWatcher);
    }

    /**
     * Clears by writing an empty string into the bottom text set with isInfo true, the one
     * applyHints fills from the left text; the text set with isInfo false is left unchanged.
     */
    @Override
    public void clearError() {
        // 일단 초기화 치자..
        setBottomText("", true);
    }

    @Override
    public String getText() {
        return TextFieldUtils.getTextValue(viewHolder);
    }

    @NonNull
    @Override
    public TextFieldViewHolder getViewHolder() {
        return viewHolder;
    }

    /**
     * 하단 정보를 보이지 않게 한다.
     */
    @Override
    public void removeBottomTextArea() {
        viewHolder.helperView.setVisibility(View.GONE);
        viewHolder.errorView.setVisibility(View.GONE);
    }

    @Override
    public void removeEditTextOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {
        focusListeners.remove(onFocusChangeListener);
    }

    @Override
    public void setBottomText(String text, boolean isInfo) {
        // isInfo true routes to showInformation and false routes to showHelperText; initialization
        // uses true for the left bottom text and false for the right.
        if (isInfo) {
            TextFieldUtils.showInformation(viewHolder, text);
        } else {
            TextFieldUtils.showHelperText(viewHolder, text);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        TextFieldUtils.setFieldEnabled(viewHolder, enabled);
    }

    @Override
    public void setError(@NonNull String error) {
        TextFieldUtils.showError(viewHolder, error);
    }

    @Override
    public void setHint(@NonNull String hint) {
        TextFieldUtils.setLabelText(viewHolder, hint);
    }

    @Override
    public void setIcon(@NonNull Drawable icon) {
        TextFieldUtils.showIcon(viewHolder, icon);
    }

    @Override
    public void setIconClickListener(View.OnClickListener onClickListener) {
        ClickHookDispatcher.setOnClickListener(viewHolder.iconView, onClickListener);
    }

    @Override
    public void setText(@NonNull String value) {
        // The hint is shown first, but the text watcher then sets it from the new content, so
        // setText("") ends with the hint hidden and setText("abc") ends with it shown.
        setHintVisibility(true);
        viewHolder.editText.setText(value);
    }

    private static class BasicTextFieldInitializer extends BaseTextFieldInitializer {

        BasicTextField textField;

        BasicTextFieldInitializer(BasicTextField basicTextField, TextFieldViewHolder viewHolder, TextFieldCustomAttrs attrs) {
            super(basicTextField, viewHolder, attrs);
            this.textField = basicTextField;
        }

        @Override
        protected void applyStyle(int size) {

            // Size 0 keeps the layout's default dimensions; a value other than 0, 1 or 2 creates
            // the converter but changes nothing.
            if (size == 0) {//기본 사이즈이면 skip
                return;
            }

            Utils.UnitConverter unit = new Utils.UnitConverter(textField.getContext());

            // Size 1 gives a 40dp minimum height, edit-text margins of 10 and 0 and a hint top
            // margin of 12, all passed through the unit converter; size 2 shrinks these to 36dp, 8
            // and 0, and 10.
            if (size == 1) {
                viewHolder.containerView.setMinimumHeight(unit.toPixels(40));
                TextFieldUtils.applyVerticalMargins(unit, viewHolder.editTextWrapper, 10, 0);
                TextFieldUtils.applyTopMargin(unit, viewHolder.hintView, 12);
            } else if (size == 2) {
                viewHolder.containerView.setMinimumHeight(unit.toPixels(36));//36dp
                TextFieldUtils.applyVerticalMargins(unit, viewHolder.editTextWrapper, 8, 0);
                TextFieldUtils.applyTopMargin(unit, viewHolder.hintView, 10);
            }
        }

        @Override
        protected void bindFocus(final boolean isUnderlineMode) {
            viewHolder.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (isUnderlineMode) {
                        applyEnabledTo(textField, hasFocus);
                    }
                    // Runs after the underline update, so listeners are called with the field's
                    // new focus state already applied.
                    for (View.OnFocusChangeListener listener : (List<View.OnFocusChangeListener>) getFocusListeners(textField)) {
                        listener.onFocusChange(view, hasFocus);
                    }
                }
            });
            // Tapping the hint label moves focus to the EditText, which fires the focus listener
            // above if the field did not already have focus.
            ClickHookDispatcher.setOnClickListener(viewHolder.hintView, new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    viewHolder.editText.requestFocus();
                }
            });
        }

        @Override
        protected void bindTextWatcher() {
            viewHolder.editText.addTextChangedListener(
                    new TextWatcher() {
                        @Override
                        public void afterTextChanged(Editable editable) {
                            // afterTextChanged sees the new text: non-empty text shows the hint
                            // and empty text hides it, so deleting the last character hides it
                            // again.
                            if (TextUtils.isEmpty(editable)) {
                                setHintVisible(textField, false);
                            } else {
                                setHintVisible(textField, true);
                            }
                        }

                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                            // beforeTextChanged sees the old content, so the first character typed
                            // into an empty field keeps the hint hidden until afterTextChanged
                            // shows it.
                            if (TextUtils.isEmpty(charSequence)) {
                                setHintVisible(textField, false);
                            } else {
                                setHintVisible(textField, true);
                            }
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                            // Just for Line Space
                            viewHolder.editText.setLineSpacing(0, 1f);
                            // Setting 1.0 first means this 1.5 multiplier always differs from the
                            // current value on every edit.
                            viewHolder.editText.setLineSpacing(0, 1.5f);
                        }
                    }
            );
        }
    };

    /**
     * Returns the live list, not a copy; the focus listener iterates it directly.
     */
    private static List getFocusListeners(BasicTextField textField) {
        return textField.focusListeners;
    }

    private static void setHintVisible(BasicTextField basicTextField, boolean visible) {
        basicTextField.setHintVisibility(visible);
    }

    private static void applyEnabledTo(BasicTextField basicTextField, boolean enabled) {
        basicTextField.applyEnabled(enabled);
    }

}
