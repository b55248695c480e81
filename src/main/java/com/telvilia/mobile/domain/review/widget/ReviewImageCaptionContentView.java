/*
 * Shows an image caption that folds to four lines with an end ellipsis and expands to full length.
 * Each switch also changes the button icon and records the state through setViewState. The expand
 * button is shown only while the caption is folded and its text is actually cut off, and clicking
 * the button toggles between the two states.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.foundation.util.StringUtil;

public class ReviewImageCaptionContentView extends ReviewExpandableView {
    private TextView captionText;
    private AppCompatImageButton expandButton;

    @Override
    void initView() {
        View rootView = RelativeLayout.inflate(getContext(), R.layout.review_image_caption_content_view, this);

        captionText = (TextView) rootView.findViewById(R.id.image_caption_text);
        expandButton = (AppCompatImageButton) rootView.findViewById(R.id.expand_btn);

        // Starts folded, so the state and the icon match the four-line limit before any text is
        // set.
        fold();
    }

    public ReviewImageCaptionContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void expand() {
        captionText.setMaxLines(Integer.MAX_VALUE);
        captionText.setEllipsize(null);
        expandButton.setImageResource(R.drawable.ic_clear_white_24dp);

        setViewState(ReviewExpandableView.STATE.EXPAND);
    }

    public void fold() {
        captionText.setMaxLines(4);
        captionText.setEllipsize(TextUtils.TruncateAt.END);
        expandButton.setImageResource(R.drawable.ic_add_white_24dp);

        setViewState(ReviewExpandableView.STATE.FOLD);
    }

    public void setCaptionText(String text) {
        // A null or empty caption hides the whole view.
        WidgetUtil.setVisible(this, StringUtil.isNotEmpty(text));

        captionText.setText(text);
        // Whether the text is ellipsized is known only after layout, so the button check runs just
        // before drawing. Returning true lets the draw go ahead, and each call to setCaptionText
        // registers another listener.
        captionText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (getViewState() == ReviewExpandableView.STATE.FOLD) {
                    WidgetUtil.setVisible(expandButton, ReviewCommon.isEllipsized(captionText));
                }
                return true;
            }
        });

        expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any state other than EXPAND leads to expand.
                if (getViewState() == ReviewExpandableView.STATE.EXPAND) {
                    fold();
                } else {
                    expand();
                }
            }
        });
    }
}
