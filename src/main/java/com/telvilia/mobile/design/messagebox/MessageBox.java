/*
 * Compound LinearLayout that inflates a message box layout and fills it from XML attributes:
 * title, message, right button text, icon and close button visibility, and a type code that picks
 * the icon and background. Both constructors bind the child views before applying attributes,
 * because applyAttributes writes into those views. After construction, the MessageBoxInterface
 * methods change text, visibility and listeners. Bold and red ranges build up as spans on one
 * shared SpannableStringBuilder, which is set back on the message view after each range. Click
 * listeners are attached through ClickHookDispatcher rather than directly on the views.
 */
package com.telvilia.mobile.design.messagebox;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.ParcelableSpan;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.design.R;

public class MessageBox extends LinearLayout implements MessageBoxInterface {
    public MessageBox(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        bindViews();
        applyAttributes(attrs);
    }

    public MessageBox(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
        applyAttributes(attrs);
    }

    /**
     * Type codes read from the dc_messagebox_type attribute; any value other than 1 or 2 falls
     * back to the info styling.
     */
    public static final int MESSAGEBOX_TYPE_INFO = 0;
    public static final int MESSAGEBOX_TYPE_WARNING = 1;
    public static final int MESSAGEBOX_TYPE_ERROR = 2;

    /**
     * Child views looked up in bindViews; they stay null when bindViews returns early in edit
     * mode.
     */
    RelativeLayout backgroundLayout;
    TextView titleView;
    TextView messageView;
    ImageView leftIconView;
    ImageView closeButton;
    Button rightButton;
    /**
     * Built on the first styled range from the message text of that moment and reused by every
     * later range, so spans add up.
     */
    SpannableStringBuilder messageSpannable;

    private void applyAttributes(final AttributeSet attrs) {
        // The typed array is recycled at the end, once every attribute has been read from it.
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MessageBox);
        final String title = typedArray.getString(R.styleable.MessageBox_dc_messagebox_title);
        // The title keeps its layout visibility unless a non-empty title is given.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
        final String message = typedArray.getString(R.styleable.MessageBox_dc_messagebox_message);
        if (!TextUtils.isEmpty(message)) {
            // Unlike setMessage, this path sets the text without changing the message view's
            // visibility.
            messageView.setText(message);
        }
        final String rightBtnText = typedArray.getString(R.styleable.MessageBox_dc_messagebox_rightBtn);
        if (!TextUtils.isEmpty(rightBtnText)) {
            // A null listener goes in here, so XML supplies only the text; a listener can be added
            // later with setRightBtnOnClickListener.
            setRightBtn(rightBtnText, null);
        }
        // The icon and the close button are hidden (GONE) when their attributes are absent.
        leftIconView.setVisibility(typedArray.getBoolean(R.styleable.MessageBox_dc_messagebox_leftIcon, false) ? VISIBLE : GONE);
        closeButton.setVisibility(typedArray.getBoolean(R.styleable.MessageBox_dc_messagebox_closeBtn, false) ? VISIBLE : GONE);
        // The type defaults to 0, the info styling.
        setViewByType(typedArray.getInt(R.styleable.MessageBox_dc_messagebox_type, 0));

        typedArray.recycle();

    }

    private int getBackgroundRes(final int messageboxType) {
        // Error and warning get their own backgrounds; 0 and any unknown code share the info
        // background.
        switch (messageboxType) {
            case MESSAGEBOX_TYPE_ERROR:
                return R.drawable.dc_messagebox_error_bg;
            case MESSAGEBOX_TYPE_WARNING:
                return R.drawable.dc_messagebox_warning_bg;
            case MESSAGEBOX_TYPE_INFO:
            default:
                return R.drawable.dc_messagebox_info_bg;
        }
    }

    private int getIconRes(final int messageboxType) {
        switch (messageboxType) {
            case MESSAGEBOX_TYPE_ERROR:
                return R.drawable.dc_messagebox_icon_error;
            case MESSAGEBOX_TYPE_WARNING:
                return R.drawable.dc_messagebox_icon_warning;
            case MESSAGEBOX_TYPE_INFO:
            default:
                return R.drawable.dc_btn_info_outline_black;
        }
    }

    private void bindViews() {
        // In the layout editor nothing is inflated, and every view field stays null.
        if (isInEditMode()) return;
        // Inflating with this as the root attaches the layout's children directly into this
        // LinearLayout, so findViewById below finds them.
        inflate(getContext(), R.layout.dc_messagebox, this);
        backgroundLayout = findViewById(R.id.messagebox_bg);
        titleView = findViewById(R.id.messagebox_title);
        messageView = findViewById(R.id.messagebox_message);
        leftIconView = findViewById(R.id.messagebox_left_icon);
        closeButton = findViewById(R.id.messagebox_close_btn);
        rightButton = findViewById(R.id.messagebox_right_btn);
    }

    private void applySpan(final ParcelableSpan span, final int start, int end) {
        final String messageText = messageView.getText().toString();
        // end is clamped to length - 1, so a range past the end stops one character short: on
        // "Hello" (length 5), end 10 becomes 4 and the span covers "Hell". start is used as given.
        end = end >= messageText.length() ? messageText.length() - 1 : end;
        if (messageSpannable == null) {
            messageSpannable = new SpannableStringBuilder(messageText);
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE leaves text inserted at either edge outside the span; setText
        // then shows every span added so far.
        messageSpannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setText(messageSpannable);
    }

    private void setViewByType(final int messageboxType) {
        leftIconView.setImageResource(getIconRes(messageboxType));
        backgroundLayout.setBackgroundResource(getBackgroundRes(messageboxType));
    }

    @Override
    public void hide() {
        // GONE removes the box from layout, so it also gives up its space.
        this.setVisibility(View.GONE);
    }

    @Override
    public void setBoldRange(final int start, final int end) {
        applySpan(new StyleSpan(Typeface.BOLD), start, end);
    }

    @Override
    public void setCloseBtnOnClickListener(final OnClickListener onClickListener) {
        ClickHookDispatcher.setOnClickListener(closeButton,onClickListener);
    }

    @Override
    public void setMessage(final String message) {
        // A null or empty message is ignored, leaving the previous text and visibility as they
        // were.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setRedColorRange(final int start, final int end) {
        applySpan(new ForegroundColorSpan(getResources().getColor(R.color.dc_messagebox_error_red)), start, end);
    }

    @Override
    public void setRightBtn(final String text, final OnClickListener onClickListener) {
        // The button's container is looked up on each call rather than kept in a field.
        final RelativeLayout rbLayout = findViewById(R.id.messagebox_btn_layout);

        final RelativeLayout.LayoutParams rbParam;
        if (!TextUtils.isEmpty(text)) {
            rightButton.setText(text);
            rightButton.setVisibility(VISIBLE);
            ClickHookDispatcher.setOnClickListener(rightButton, onClickListener);
            rbParam = (RelativeLayout.LayoutParams) rbLayout.getLayoutParams();
            // -1 is RelativeLayout.TRUE and centres the container in its parent while the button
            // is shown; 0 in the else branch removes that rule when the text is empty.
            rbParam.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            rbLayout.setLayoutParams(rbParam);
        } else {
            rightButton.setVisibility(View.GONE);
            rbParam = (RelativeLayout.LayoutParams) rbLayout.getLayoutParams();
            rbParam.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
            rbLayout.setLayoutParams(rbParam);
        }
    }

    @Override
    public void setRightBtnOnClickListener(final OnClickListener onClickListener) {
        // Replaces the right button listener without changing the button's text or visibility.
        ClickHookDispatcher.setOnClickListener(rightButton, onClickListener);
    }

    @Override
    public void setTitle(final String str) {
        // Unlike setMessage, an empty or null title actively hides the title view.
        if (!TextUtils.isEmpty(str)) {
            titleView.setText(str);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }
}
