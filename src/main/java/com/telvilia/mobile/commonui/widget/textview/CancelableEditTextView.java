/*
 * An input widget that inflates a layout containing an icon, an EditText and a clear button. An
 * internal TextWatcher shows the clear button only while the text is non-empty and cancel is
 * enabled, and it reserves right padding while the button is visible. Clicking the button empties
 * the field, refocuses it, opens the soft keyboard and then calls the optional cancel listener.
 * setTextWithFlag can suppress forwarding of exactly one change. Most setters write straight to
 * the inner EditText, which is assigned during init, so they rely on construction having finished.
 */
package com.telvilia.mobile.commonui.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.IBinder;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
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
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager;
import com.telvilia.mobile.foundation.util.view.Dp;

public class CancelableEditTextView extends RelativeLayout {
    private View.OnClickListener cancelListener;
    private EditText editText;
    private TextWatcher textWatcher;
    private ImageButton cancelButton;
    private ImageView iconView;
    private boolean enableCancel = true;
    /**
     * Measured in dp and converted to pixels each time it is applied.
     */
    private int editTextPaddingRight = 35;
    private boolean textChanged = true;     // false이면 다음 텍스트 변경을 textWatcher에 전달하지 않음

    public CancelableEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Inflating with this as the root attaches the layout's children to this view, and the
        // returned rootView is this view itself.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.new_gnb_cancelable_edit_layout, this);
        iconView = rootView.findViewById(R.id.icon_image_view);
        setEditText(rootView);
        setCancelButton(rootView);
        boolean isScaleEnable = FontScaleInfoProvider.applyFontScaleForPlp(getContext());
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(isScaleEnable ? RelativeLayout.LayoutParams.MATCH_PARENT : RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        param.addRule(RelativeLayout.CENTER_VERTICAL);
        // Because rootView is this view, these params replace the widget's own layout params: full
        // width when font scaling applies, content width otherwise.
        rootView.setLayoutParams(param);
        if (isScaleEnable) {
            // Overflowing text is ellipsized at the end only when scaling is enabled.
            editText.setEllipsize(TextUtils.TruncateAt.END);
        }

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CancelableEditTextView);
            // Each setter ignores its -1 or -1f default, so attributes that are not set keep the
            // values from the inflated layout.
            setMaxLength(a.getInt(R.styleable.CancelableEditTextView_maxLength, -1));
            setHintText(a.getString(R.styleable.CancelableEditTextView_hint));
            setHintTextColor(a.getColor(R.styleable.CancelableEditTextView_textColorHint, -1));
            setTextColor(a.getColor(R.styleable.CancelableEditTextView_textColor, -1));
            // getDimension returns pixels, and setTextSize applies the value with COMPLEX_UNIT_PX.
            setTextSize(a.getDimension(R.styleable.CancelableEditTextView_textSize, -1f));
            a.recycle();
        }
    }

    private void setCancelButton(View rootView) {
        cancelButton = rootView.findViewById(R.id.edit_cancel_button);

        ClickHookDispatcher.setOnClickListener(cancelButton, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the internal watcher, which, with cancel enabled, hides
                // the button and removes the padding.
                editText.setText("");
                editText.requestFocus();
                SoftKeyboardManager.showSoftInput(getContext(), editText);
                if (cancelListener != null) {
                    // The external listener runs last, after the field is already empty.
                    cancelListener.onClick(v);
                }
            }
        });
    }

    private void setEditText(View rootView) {
        editText = rootView.findViewById(R.id.keyword_edit_text);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Forwarding is skipped while textChanged is false, and afterTextChanged resets it
                // to true, so the suppression lasts for a single change.
                if (textChanged && textWatcher != null) {
                    textWatcher.afterTextChanged(s);
                }
                textChanged = true;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (textChanged && textWatcher != null) {
                    textWatcher.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textChanged && textWatcher != null) {
                    textWatcher.onTextChanged(s, start, before, count);
                }
                if (enableCancel) {
                    // Example: typing "a" gives length 1, so the button shows; deleting it gives
                    // 0, so the button is gone.
                    cancelButton.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
                }

                if (editText != null) {
                    // The visibility is read back rather than recomputed, so when cancel is
                    // disabled the padding follows whatever visibility setEnableCancel left.
                    // bringToFront moves the button to the top of this layout's child order.
                    if (cancelButton.getVisibility() == View.VISIBLE) {
                        cancelButton.bringToFront();
                        editText.setPadding(0, 0, Dp.convertToPixels(getContext(), editTextPaddingRight), 0);
                    } else {
                        editText.setPadding(0, 0, 0, 0);
                    }
                }
            }
        });
    }

    private void setTextSize(float textSizeDP) {
        if (textSizeDP != -1f && editText != null) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeDP);
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public ImageView getIconView() {
        return iconView;
    }

    /**
     * Returns an empty string rather than null.
     */
    public String getText() {
        if (editText != null) {
            if (editText.getText() != null) {
                return editText.getText().toString();
            }
        }

        return "";
    }

    @Override
    public IBinder getWindowToken() {
        return editText.getWindowToken();
    }

    public int getTextLength() {
        return editText.length();
    }

    public void setTextWithFlag(String text, boolean changed) {
        // The flag must be set before setText so the watcher sees it during this change.
        textChanged = changed;
        editText.setText(text);
    }

    public void setCancelButtonAlpha(float alpha) {
        if (cancelButton != null) {
            cancelButton.setAlpha(alpha);
        }
    }

    public void setCancelButtonPaddingRight(int paddingRightDP) {
        if (cancelButton != null) {
            // The left padding is fixed at 10dp; only the right side is configurable, in dp.
            cancelButton.setPadding(Dp.convertToPixels(getContext(), 10), 0, Dp.convertToPixels(getContext(), paddingRightDP), 0);
        }
    }

    public void setCancelButtonResource(int id) {
        if (cancelButton != null) {
            cancelButton.setImageResource(id);
        }
    }

    public void setEditTextPaddingRight(int paddingRightDP) {
        // Takes effect at the next text change or setEnableCancel call; it does not repad right
        // away.
        this.editTextPaddingRight = paddingRightDP;
    }

    public void setEnableCancel(boolean enableCancel) {
        this.enableCancel = enableCancel;
        if (enableCancel) {
            // Unlike the watcher, enabling applies the right padding even when the button stays
            // hidden because the field is empty.
            editText.setPadding(0, 0, Dp.convertToPixels(getContext(), editTextPaddingRight), 0);
            cancelButton.setVisibility(getText().length() > 0 ? View.VISIBLE : View.GONE);
        } else {
            editText.setPadding(0, 0, 0, 0);
            cancelButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void setFocusable(boolean focusable) {
        // Only the inner field changes its focusability; super is not called, so the container's
        // own focusable state stays as it was.
        editText.setFocusable(focusable);
    }

    public void setHintText(String hintText) {
        if (StringUtil.isNotEmpty(hintText)) {
            editText.setHint(hintText);
        }
    }

    public void setHintTextColor(int color) {
        if (color != -1) {
            editText.setHintTextColor(color);
        }
    }

    public void setIconImageResource(int resId) {
        int marginLeft = 0;
        // A resId of 0 or less counts as no icon. In that case the icon is cleared and hidden and
        // the field gets an 8dp left margin; with a valid icon the margin is 0.
        if (iconView != null && resId > 0) {
            iconView.setImageResource(resId);
            iconView.setVisibility(View.VISIBLE);
        } else if (iconView != null) {
            iconView.setImageDrawable(null);
            iconView.setVisibility(View.GONE);
            marginLeft = Dp.convertToPixels(getContext(), 8);
        }
        // The cast expects the field's params to be RelativeLayout.LayoutParams.
        RelativeLayout.LayoutParams p = (LayoutParams) editText.getLayoutParams();
        p.setMargins(marginLeft, 0, 0, 0);
        editText.setLayoutParams(p);
    }

    public void setIconImageVisibility(int visibility) {
        if (iconView != null) {
            iconView.setVisibility(visibility);
        }
    }

    public void setMaxLength(int length) {
        // Replaces all existing filters with a single length filter; for example, 20 allows at
        // most 20 characters. A length of 0 or less leaves the filters unchanged.
        if (length > 0) {
            InputFilter[] arrayOfInputFilter = new InputFilter[1];
            arrayOfInputFilter[0] = new InputFilter.LengthFilter(length);
            editText.setFilters(arrayOfInputFilter);
        }
    }

    public void setOnCancelClickListener(View.OnClickListener onClickListener) {
        this.cancelListener = onClickListener;
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener onEditorActionListener) {
        editText.setOnEditorActionListener(onEditorActionListener);
    }

    public void setSelection(int index) {
        editText.setSelection(index);
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setTextColor(int color) {
        if (color != -1) {
            editText.setTextColor(color);
        }
    }
}
