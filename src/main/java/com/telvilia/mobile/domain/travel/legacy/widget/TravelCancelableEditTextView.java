/*
 * Wraps an EditText and a clear button in a RelativeLayout inflated from one of two layouts.
 * Custom XML attributes choose the layout and set max length, hint, colors and text size. An
 * internal TextWatcher forwards every change to an optional external watcher and shows the clear
 * button only while there is text, padding the text to leave room for it. Tapping the button
 * empties the field, focuses it, opens the soft keyboard and then calls the optional cancel
 * listener.
 */
package com.telvilia.mobile.domain.travel.legacy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.IBinder;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager;

/**
 * 객체가 보유해야하는 것
 * 1. 텍스트 사이즈
 * 2. 텍스트 색깔
 * 3. 힌트 텍스트
 * 4. 힌트 텍스트 색
 * 5. maxlength
 */
public class TravelCancelableEditTextView extends RelativeLayout {
    /**
     * When false, onTextChanged leaves the button's visibility as it is.
     */
    private boolean showCancelButton = true;
    private EditText editText;
    private ImageButton cancelButton;
    private View.OnClickListener cancelClickListener;
    private TextWatcher externalTextWatcher;
    /**
     * Passed through WidgetUtil.pxToDp whenever the button is shown, so a new value takes effect
     * on the next text change.
     */
    private int editTextPaddingRight = 35;
    /**
     * Forwarding to externalTextWatcher happens only while this is true; afterTextChanged sets it
     * back to true at the end of every change.
     */
    private boolean textWatcherEnabled = true;

    public TravelCancelableEditTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    private void applyAttributes(final AttributeSet attrs) {
        View layout;
        boolean useBlueCursor = false;

        // Attributes are read in two passes: this one picks the layout before any child view
        // exists, and the second applies text settings to the EditText found in it.
        if(attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TravelCancelableEditTextView);
            useBlueCursor = typedArray.getBoolean(R.styleable.TravelCancelableEditTextView_useBlueCursor, false);
            typedArray.recycle();
        }

        if (useBlueCursor) {
            layout = LayoutInflater.from(getContext()).inflate(R.layout.travel_cancelable_edit_blue_cursor_layout, this);

        } else {
            layout = LayoutInflater.from(getContext()).inflate(R.layout.travel_cancelable_edit_default_cursor_layout, this);

        }

        setEditText(layout);

        setCancelButton(layout);

        if(attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TravelCancelableEditTextView);
            // Each default (-1, or a null hint) is ignored by its setter, so the layout's own
            // values stay when an attribute is absent.
            setMaxLength(typedArray.getInt(R.styleable.TravelCancelableEditTextView_maxLength, -1));
            setHintText(typedArray.getString(R.styleable.TravelCancelableEditTextView_hint));
            setHintTextColor(typedArray.getColor(R.styleable.TravelCancelableEditTextView_textColorHint, -1));
            setTextColor(typedArray.getColor(R.styleable.TravelCancelableEditTextView_textColor, -1));
            setTextSize(typedArray.getDimension(R.styleable.TravelCancelableEditTextView_textSize, -1));
            typedArray.recycle();
        }
    }

    private void setCancelButton(final View layout) {
        cancelButton = (ImageButton) layout.findViewById(R.id.edit_cancel_button);
        ClickHookDispatcher.setOnClickListener(cancelButton, new OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Clearing the text runs onTextChanged, which hides the button and removes the
                // padding; the external listener runs last, after focus and keyboard.
                editText.setText("");
                editText.requestFocus();
                SoftKeyboardManager.showSoftInput(getContext(), editText);
                if (cancelClickListener != null) {
                    cancelClickListener.onClick(view);
                }
            }
        });
    }

    private void setEditText(final View layout) {
        editText = (EditText) layout.findViewById(R.id.keyword_edit_text);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
                if (textWatcherEnabled && externalTextWatcher != null) {
                    externalTextWatcher.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                if (textWatcherEnabled && externalTextWatcher != null) {
                    externalTextWatcher.onTextChanged(s, start, before, count);
                }
                if (showCancelButton) {
                    // Empty text hides the button with GONE so it takes no space.
                    cancelButton.setVisibility(s.toString().length() > 0 ? VISIBLE : GONE);
                }

                if (editText != null) {
                    if (cancelButton.getVisibility() == VISIBLE) {
                        // bringToFront keeps the button above the EditText in the RelativeLayout,
                        // and the right padding stops typed text from running under it.
                        cancelButton.bringToFront();
                        editText.setPadding(0, 0, WidgetUtil.pxToDp(editTextPaddingRight), 0);
                    } else {
                        editText.setPadding(0, 0, 0, 0);
                    }
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {
                if (textWatcherEnabled && externalTextWatcher != null) {
                    externalTextWatcher.afterTextChanged(s);
                }
                textWatcherEnabled = true;
            }
        });

    }

    private void setTextSize(final float textSize) {
        if (textSize != -1 && editText != null)
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        // Returns an empty string rather than null when there is no field or text.
        return editText != null && editText.getText() != null ? editText.getText().toString() : "";
    }

    @Override
    public IBinder getWindowToken() {
        // Reports the inner EditText's token, so callers such as keyboard-hiding code use the
        // field's window.
        return editText.getWindowToken();
    }

    public void setExternalTextWatcher(final TextWatcher textWatcher) {
        this.externalTextWatcher = textWatcher;
    }

    public void setCancelButtonPaddingRight(final int dp) {
        // The left padding is fixed at 10 through pxToDp; nothing happens before the button has
        // been found.
        if (cancelButton != null)
            cancelButton.setPadding(WidgetUtil.pxToDp(10), 0, WidgetUtil.pxToDp(dp), 0);
    }

    public void setCancelButtonResource(final int resourcdId) {
        if (cancelButton != null)
            cancelButton.setImageResource(resourcdId);
    }

    public void setEditTextPaddingRight(final int dp) {
        this.editTextPaddingRight = dp;
    }

    @Override
    public void setFocusable(final boolean flag) {
        // Only the inner EditText's focusability changes; this layout's own focusable flag is not
        // set here.
        editText.setFocusable(flag);
    }

    public void setHintText(final String hint) {
        if (StringUtil.isNotEmpty(hint)) {
            editText.setHint(hint);
        }
    }

    public void setHintTextColor(final int color) {
        if (color != -1) {
            editText.setHintTextColor(color);
        }
    }

    public void setMaxLength(final int maxLength) {
        if (maxLength > 0) {
            // Replaces any filters already on the EditText with this single length filter; zero or
            // negative lengths are ignored.
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(maxLength);
            editText.setFilters(FilterArray);
        }
    }

    public void setOnCancelClickListener(final View.OnClickListener onCancelClickListener) {
        this.cancelClickListener = onCancelClickListener;
    }

    public void setOnEditorActionListener(final TextView.OnEditorActionListener onEditorActionListener) {
        editText.setOnEditorActionListener(onEditorActionListener);
    }

    public void setSelection(final int index) {
        editText.setSelection(index);
    }

    public void setText(final String text) {
        editText.setText(text);
    }

    public void setTextColor(final int color) {
        if (color != -1) {
            editText.setTextColor(color);
        }
    }

}
