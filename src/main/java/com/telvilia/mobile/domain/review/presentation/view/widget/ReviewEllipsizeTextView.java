/*
 * A text view that keeps the full text a caller set. Whenever measurement lays that text out over
 * maxLines, it shows the first lines cut short and followed by an ellipsis text, which comes from
 * attributes or defaults to "...". setText records the caller's text only while isStoringText is
 * true, and onMeasure restores that text before measuring. ellipsizeLastLine turns storing off
 * while it installs the shortened copy, so the original is not overwritten. maxLines is tracked in
 * a field through setMaxLines, because the line check reads that field.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.foundation.util.L;

/**
 * TextView that truncates its text at the max line count and appends a custom ellipsis text.
 */
@SuppressLint("CoupangRestrictedPackage")
public class ReviewEllipsizeTextView extends AppCompatTextView {

    /**
     * The full text last given by a caller; onMeasure lays this out each time, so a width change
     * re-truncates from the complete text.
     */
    private CharSequence originalText;
    private boolean isStoringText = true; // when we replace the text with truncated text, we have to skip storing it as original text
    /**
     * Zero, the value until setMaxLines is called, turns truncation off.
     */
    private int maxLines;
    /**
     * Set by measure passes; until a pass has had an EXACTLY width, setText does not request
     * layout.
     */
    private boolean measuredExactly;
    private CharSequence ellipsisText;

    public ReviewEllipsizeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ReviewEllipsizeTextView);

        // The ellipsis is colored with the attribute color, which defaults to the current text
        // color.
        CharSequence ellipsize = typedArray.getText(R.styleable.ReviewEllipsizeTextView_review_ellipsize_text);
        if (ellipsize != null) {
            int textColor = typedArray.getColor(R.styleable.ReviewEllipsizeTextView_review_ellipsize_text_color, getCurrentTextColor());
            ellipsisText = SpannedUtil.createColorSpannable(getContext(), ellipsize.toString(), textColor, false);
        }
        if (ellipsisText == null) {
            ellipsisText = "...";
        }

        typedArray.recycle();
    }

    /**
     * ellipsize - 마지막 라인 처리
     */
    private void ellipsizeLastLine(Layout layout, int maxLines) {
        if (maxLines > 0 && layout.getWidth() != 0) {
            final CharSequence origin = originalText;
            int availableWidth = layout.getWidth() - getPaddingLeft() - getPaddingRight();
            final int lastLineStart = layout.getLineStart(maxLines - 1);
            int end = layout.getLineEnd(maxLines - 1);
            CharSequence ellipsisLine = origin.subSequence(lastLineStart, end);
            isStoringText = false;

            // A trailing newline would push the ellipsis onto a new line, so it is dropped first.
            if (ellipsisLine.toString().endsWith("\n")) {
                ellipsisLine = ellipsisLine.subSequence(0, ellipsisLine.length() - 1);
                end--;
            }

            // If not even one character fits beside the ellipsis, the loop stops at length zero
            // and the ellipsis follows the end of the previous line.
            while (ellipsisLine.length() > 0 && Layout.getDesiredWidth(TextUtils.concat(ellipsisLine, ellipsisText), getPaint()) > availableWidth) {
                ellipsisLine = ellipsisLine.subSequence(0, ellipsisLine.length() - 1);
                end--;
            }

            // isStoringText is false around this setText, so originalText keeps the full text.
            setText(TextUtils.concat(origin.subSequence(0, end), ellipsisText));
            isStoringText = true;
        }
    }

    private boolean isExceedingMaxLines(Layout layout) {
        // Also false when maxLines is zero or negative.
        return layout.getLineCount() > maxLines && maxLines > 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Restores the full text before measuring, so truncation is recomputed against the current
        // width.
        setText(originalText);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        try {
            // TextView#setText in onMeasure would cause additional onMeasure
            measuredExactly = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY;
            Layout layout = getLayout();
            // getLayout can be null before the first layout is built.
            if (layout != null && isExceedingMaxLines(layout)) {
                ellipsizeLastLine(layout, maxLines);
            }
        } catch (Exception e) {
            // Failures while truncating are only logged at debug level, so the measure pass still
            // completes.
            L.d("CoupangEllipsizeTextView", e.getMessage());
        }
    }

    @Override
    public void setMaxLines(int maxlines) {
        // The field must track the TextView's own limit, because isExceedingMaxLines reads the
        // field.
        if (this.maxLines != maxlines) {
            super.setMaxLines(maxlines);

            this.maxLines = maxlines;
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (isStoringText) {
            originalText = text;
        }

        super.setText(text, type);

        // we have to call requestLayout only after onMeasure happened
        if (measuredExactly) {
            // we have to request layout in case text size changes
            requestLayout();
        }
    }
}
