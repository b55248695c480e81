/*
 * Shows an image caption that folds to four lines with an end ellipsis or expands to full length,
 * using a button that toggles between the two. In the folded state the button is visible only when
 * the text is cut off. fold and expand set the text limits and the button icon and record the
 * state through setViewState; the click and pre-draw handlers read that state back.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.util.ReviewCommon;
import com.telvilia.mobile.foundation.util.StringUtil;

public class ReviewImageCaptionContentView extends ReviewExpandableView {

    private TextView captionText;

    private AppCompatImageButton expandButton;

    public ReviewImageCaptionContentView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void expand() {
        captionText.setMaxLines(Integer.MAX_VALUE);
        captionText.setEllipsize(null);
        expandButton.setImageResource(R.drawable.ic_clear_white_24dp);

        setViewState(STATE.EXPAND);
    }

    @Override
    public void fold() {
        captionText.setMaxLines(4);
        captionText.setEllipsize(TextUtils.TruncateAt.END);
        expandButton.setImageResource(R.drawable.ic_add_white_24dp);

        setViewState(STATE.FOLD);
    }

    /**
     * Inflates the caption layout, stores its two views and starts folded; expand, fold and
     * setCaptionText all use these fields.
     */
    @Override
    void init() {
        final View v = inflate(getContext(), R.layout.review_image_caption_content_view, this);
        captionText = v.findViewById(R.id.image_caption_text);
        expandButton = v.findViewById(R.id.expand_btn);
        fold();
    }

    /**
     * Hides the whole view when the caption is empty. The button's visibility is decided at the
     * next draw, once the text is laid out and any ellipsizing is known.
     */
    public void setCaptionText(final String caption) {
        WidgetUtil.setVisible(this, StringUtil.isNotEmpty(caption));

        captionText.setText(caption);

        captionText.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // show the expand button only while folded text is cut off
                        if (getViewState() == STATE.FOLD) {
                            WidgetUtil.setVisible(expandButton, ReviewCommon.isEllipsized(captionText));
                        }
                        // Returning true lets the draw go ahead.
                        return true;
                    }
                });

        ClickHookDispatcher.setOnClickListener(expandButton, new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The pre-draw check is skipped while expanded, so the button keeps its last
                // visibility and can fold the text back.
                if (getViewState() == STATE.EXPAND) {
                    fold();
                } else {
                    expand();
                }
            }
        });

    }
}
