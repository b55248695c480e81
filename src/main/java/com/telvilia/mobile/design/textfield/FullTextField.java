/*
 * Wraps an InputTextField with a help text and a character counter. The input is stretched to fill
 * this layout's height, and its background and focus underline are removed. Construction runs in a
 * fixed order: inflate, look up the child views, adjust the layout, install the listeners, read
 * the XML attributes, then apply hint, help and counter. Focus changes on the inner EditText
 * animate the hint when the field is empty and show or hide the help text, then go to one optional
 * outside listener. A TextWatcher keeps the counter equal to the text length unless the counter is
 * turned off by attribute.
 */
package com.telvilia.mobile.design.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.design.R;

public class FullTextField extends RelativeLayout implements TextFieldViewHolderOwner {
    private InputTextField inputField;
    private TextView helpView;
    private TextView counterView;
    /**
     * Set once in applyAttributes; the counter watcher checks it again on every edit.
     */
    private boolean counterEnabled = true;
    private EditText editText;
    /**
     * The single outside focus listener; a new call to the setter replaces it, and null means none
     * is called.
     */
    private OnFocusChangeListener focusListener;

    public FullTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public FullTextField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        inflate(context, R.layout.dc_layout_textfield_full, this);
        inputField = findViewById(R.id.fulltextfield_input);
        // The EditText must be fetched here, because adjustLayoutParams and setupListeners both
        // use it.
        editText = this.inputField.getViewHolder().editText;
        helpView = findViewById(R.id.fulltextfield_help);
        counterView = findViewById(R.id.fulltextfield_counter);
        adjustLayoutParams();
        setupListeners();
        CustomAttrs customAttrs = CustomAttrs.parse(context, attrs);
        initFocusState();
        // Attributes are applied last, so the counter watcher is attached only once the EditText
        // and counter view exist.
        applyAttributes(customAttrs.hint, customAttrs.help, customAttrs.disableCounter);
    }

    /**
     * Gives the inner container and the EditText MATCH_PARENT height, so the input fills whatever
     * height this wrapper gets, and drops the container's background.
     */
    private void adjustLayoutParams() {
        ViewGroup container = (ViewGroup) this.inputField.findViewById(R.id.inputfield_container);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        marginLayoutParams.height = LayoutParams.MATCH_PARENT;
        container.setLayoutParams(marginLayoutParams);
        ViewGroup.MarginLayoutParams editTextLayoutParams = (ViewGroup.MarginLayoutParams) editText.getLayoutParams();
        editTextLayoutParams.height = LayoutParams.MATCH_PARENT;
        editText.setLayoutParams(editTextLayoutParams);
        container.setBackgroundDrawable(null);
    }

    private void setupListeners() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        // The inner field's focus underline is hidden for good here; nothing in this class shows
        // it again.
        inputField.findViewById(R.id.inputfield_focused_bar).setVisibility(View.GONE);
        // A View holds one focus listener, so this replaces the one that InputTextField's
        // initializer set on the same EditText. This handler therefore repeats the empty-field
        // hint animation itself, and listeners added to the inner field with
        // addEditTextOnFocusChangeListener are not reached through it.
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The hint is animated only while the field is empty; with text present it is left
                // where it is.
                if (editText.length() == 0) {
                    FullTextField.this.inputField.setFocusAnimated(hasFocus);
                }
                updateHelpVisibility(hasFocus);
                if (focusListener != null) {
                    focusListener.onFocusChange(v, hasFocus);
                }
            }
        });
        // Tapping the help text moves focus to the EditText, which runs the focus handler above
        // and so hides the help.
        ClickHookDispatcher.setOnClickListener(helpView, new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.requestFocus();
            }
        });
    }

    private void initFocusState() {
        inputField.setFocusVisual(true);
    }

    /**
     * Help is shown only when the field is unfocused and empty. Focused hides it, and unfocused
     * with text such as "ab" hides it.
     */
    private void updateHelpVisibility(boolean hasFocus) {
        if (hasFocus) {
            helpView.setVisibility(View.GONE);
            return;
        }
        if (editText.length() == 0) {
            helpView.setVisibility(View.VISIBLE);
        } else {
            helpView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public TextFieldViewHolder getViewHolder() {
        return inputField.getViewHolder();
    }

    public String getText() {
        return inputField.getText();
    }

    /**
     * A null hint, such as a missing XML attribute, leaves the current hint unchanged; setHelp
     * treats null the same way.
     */
    public void setHint(String hint) {
        if (hint != null) {
            inputField.setHint(hint);
        }
    }

    public void setHelp(String help) {
        if (help != null) {
            helpView.setText(help);
        }
    }

    public void setText(String text) {
        inputField.setText(text);
        // Passing true hides the help whatever the real focus, even after setText(""). It stays
        // hidden until the next focus change recomputes it.
        updateHelpVisibility(true);
    }

    private void applyAttributes(String hint, String help, boolean disableCounter) {
        setHint(hint);
        setHelp(help);
        // The counter is on unless disableCounter is true; the attribute defaults to false.
        counterEnabled = disableCounter ? false : true;
        if (counterEnabled) {
            // The counter starts at "0", and the watcher rewrites it after each edit, including
            // setText calls. Typing "abc" shows 3.
            counterView.setText("0");
            editText.addTextChangedListener(new TextWatcher() {
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void afterTextChanged(Editable s) {
                    if (counterEnabled) {
                        counterView.setText(String.valueOf(s.length()));
                    }
                }
            });
        } else {
            // This hides the whole counter container, not just the number.
            hideCounter();
        }
    }

    private void hideCounter() {
        findViewById(R.id.fulltextfield_counter_container).setVisibility(View.GONE);
    }

    public void setEditTextOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        this.focusListener = onFocusChangeListener;
    }

    /**
     * Holds the three attributes read from XML; with no attrs they stay null, null and false.
     */
    private static class CustomAttrs {
        private String hint = null;
        private String help = null;
        private boolean disableCounter = false;

        static CustomAttrs parse(Context context, AttributeSet attrs) {
            return parseAttributes(context, attrs);
        }

        private static CustomAttrs parseAttributes(Context context, AttributeSet attrs) {
            CustomAttrs customAttrs = new CustomAttrs();
            if (attrs != null) {
                TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FullTextField);
                customAttrs.hint = a.getString(R.styleable.FullTextField_dc_full_textfield_hint);
                customAttrs.help = a.getString(R.styleable.FullTextField_dc_full_textfield_help);
                customAttrs.disableCounter = a.getBoolean(R.styleable.FullTextField_dc_full_textfield_disableCounter, false);
                // The values are copied out before the TypedArray is recycled, so they stay valid
                // after recycle.
                a.recycle();
            }
            return customAttrs;
        }
    }
}
