/*
 * Truncates text to maxLines using a custom suffix instead of the platform ellipsis. setText
 * stores the full text in originalText unless the view is writing its own shortened version.
 * onMeasure checks the layout from the previous pass. When that layout reaches maxLines and the
 * full text is at least as wide as getMaxWidth(), it trims the last allowed line until the line
 * plus the suffix fits the padded width. The updatingText flag keeps originalText pointing at the
 * untruncated string during that internal setText.
 */
package com.telvilia.mobile.commonui.widget.textview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.foundation.util.L;

@SuppressLint("CoupangRestrictedPackage")
public class EllipsizeTextView extends AppCompatTextView {

    /**
     * Zero until setMaxLines receives another value; zero or less disables truncation in
     * isOverMaxLines.
     */
    private int maxLines;
    private CharSequence ellipsizeText;
    private boolean exactWidth;
    private CharSequence originalText;
    private boolean updatingText = true;

    public EllipsizeTextView(Context context) {
        this(context, null);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EllipsizeTextView);
        // A missing attribute falls back to three dots.
        ellipsizeText = a.getText(R.styleable.EllipsizeTextView_ellipsize_text);
        if (ellipsizeText == null) {
            ellipsizeText = "...";
        }
        a.recycle();
    }

    private void ellipsizeLayout(Layout layout, int lines) {
        // A width of zero means the layout has not been measured yet, so there is nothing to fit
        // against.
        if ((lines > 0) && (layout.getWidth() != 0)) {
            CharSequence text = originalText;

            // Truncation only happens when the full text laid out on one line is at least
            // getMaxWidth() wide.
            float textWidth = Layout.getDesiredWidth(text, getPaint());
            final int targetWidth = layout.getWidth() - getPaddingLeft() - getPaddingRight();

            // The offsets come from the current layout and are applied to originalText.
            int lineEnd = layout.getLineEnd(lines - 1);
            CharSequence line = text.subSequence(layout.getLineStart(lines - 1), lineEnd);

            if (textWidth >= getMaxWidth()) {
                // keep originalText while the ellipsized text is set
                updatingText = false;

                //메시지의 경우 마지막 공백이 있을 경우 ...처리가 되지 않는 문제가 있음
                if (line.toString().endsWith("\n")) {
                    lineEnd -= 1;
                    line = line.subSequence(0, line.length() - 1);
                }
                // Example: with targetWidth 100 and a last line "abcdef" that measures 120 with
                // the suffix, the loop drops "f", then "e", and so on. Each step moves lineEnd
                // back by one, until the concatenation measures 100 or less or the line is empty.
                while (line.length() > 0 && (Layout.getDesiredWidth(TextUtils.concat(line, ellipsizeText), getPaint()) > targetWidth)) {
                    line = line.subSequence(0, line.length() - 1);
                    lineEnd -= 1;
                }
                // Keeps everything before the shortened end of the last line, then appends the
                // suffix. This setText goes through the override, which leaves originalText alone
                // because updatingText is false.
                setText(TextUtils.concat(text.subSequence(0, lineEnd), ellipsizeText));

                updatingText = true;
            }
        }
    }

    private boolean isOverMaxLines(Layout layout) {
        // Example: with maxLines 2, a layout of 2 or more lines triggers truncation; with maxLines
        // 0 it never does.
        return (layout.getLineCount() >= maxLines) && maxLines > 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
            // Remembered so that setText requests a new layout only when the width is fixed.
            exactWidth = widthMode == View.MeasureSpec.EXACTLY;
            Layout layout = getLayout();
            if (layout != null) {
                if (isOverMaxLines(layout)) {
                    // Uses the layout from the previous pass, before super.onMeasure builds a new
                    // one.
                    ellipsizeLayout(layout, maxLines);
                }
            }

        } catch (Exception e) {
            // Any failure while truncating is logged and swallowed, so measuring still completes.
            L.d("EllipsizeTextView", e.getMessage());
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setEllipsizeText(@Nullable CharSequence ellipsizeText) {
        // A null or empty suffix is ignored and the previous one stays.
        if (ellipsizeText != null && ellipsizeText.length() > 0) {
            this.ellipsizeText = ellipsizeText;
        }
    }

    @Override
    public void setMaxLines(int maxLines) {
        // Repeated values skip the call; the field is updated together with super so the two stay
        // in step.
        if (this.maxLines != maxLines) {
            super.setMaxLines(maxLines);
            this.maxLines = maxLines;
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        if (updatingText) {
            // Only text set from outside becomes the source for later truncation.
            originalText = text;
        }
        super.setText(text, type);
        if (exactWidth) {
            // Forces another measure pass so that onMeasure can truncate the new text against the
            // fixed width.
            requestLayout();
        }
    }
}
