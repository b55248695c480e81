/*
 * Renders a horizontal badge row with a rounded gray border: an optional remote image followed by
 * optional single-line styled text. The constructors fix orientation, vertical padding, background
 * and a 6dp top margin. Each setBadge call creates a new image view and a new text view, appends
 * them, loads the image through ImageLoader and hides whichever part has no input. The row becomes
 * visible only when at least one of the two inputs is present.
 */
package com.telvilia.mobile.commonui.widget.badge;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class BottomBadgeView extends LinearLayout {
    public BottomBadgeView(Context context) {
        super(context);
        initView();
    }

    public BottomBadgeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        setPadding(0, Dp.convertToPixels(getContext(), 3), 0, Dp.convertToPixels(getContext(), 3));
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.drawable.background_white_rectangle_gray_border_round_corner_10dp);
        // LinearLayout params are used through MarginLayoutParams so the 6dp top margin can be set
        // while both dimensions stay wrap_content.
        final MarginLayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = Dp.convertToPixels(getContext(), 6);
        setLayoutParams(layoutParams);
    }

    public void setBadge(@Nullable String imgUrl, @Nullable List texts, int imgWidth, int imgHeight) {
        // Hidden first, so the early return on empty input leaves the whole badge gone; it is
        // shown again only on the final line.
        setVisibility(GONE);
        if (StringUtil.isEmpty(imgUrl) && CollectionUtil.isEmpty(texts)) {
            return;
        }

        ImageView imageView = new ImageView(getContext());
        LayoutParams imageViewLayoutParam;
        // A fixed dp size applies only when both dimensions are positive: 20 by 12 becomes
        // converted pixels, while 0 or a negative value in either one falls back to wrap_content.
        if (imgWidth > 0 && imgHeight > 0) {
            imageViewLayoutParam = new LayoutParams(
                    Dp.convertToPixels(getContext(), imgWidth),
                    Dp.convertToPixels(getContext(), imgHeight));
        } else {
            imageViewLayoutParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        imageViewLayoutParam.leftMargin = Dp.convertToPixels(getContext(), 6);
        imageView.setLayoutParams(imageViewLayoutParam);
        addView(imageView);


        TextView textView = new TextView(getContext());
        // Long text ends with an ellipsis instead of wrapping past one line.
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);

        LayoutParams textViewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textViewLayoutParams.leftMargin = Dp.convertToPixels(getContext(), 4);
        textViewLayoutParams.rightMargin = Dp.convertToPixels(getContext(), 8);
        textView.setLayoutParams(textViewLayoutParams);
        addView(textView);


        // 이미지
        if (StringUtil.isNotEmpty(imgUrl)) {
            ImageLoader.newRequester()
                    .load(imgUrl)
                    .into(imageView);
            imageView.setVisibility(VISIBLE);
        } else {
            // GONE removes the image from layout, so a text-only badge has no empty slot and no
            // 6dp left gap.
            imageView.setVisibility(GONE);
        }

        // 텍스트
        if (CollectionUtil.isNotEmpty(texts)) {
            // SpannedUtil merges the raw text list into one styled sequence for this single
            // TextView.
            textView.setText(SpannedUtil.buildSpannableList(getContext(), texts));
            textView.setVisibility(VISIBLE);
        } else {
            textView.setVisibility(GONE);
        }

        setVisibility(VISIBLE);
    }
}
