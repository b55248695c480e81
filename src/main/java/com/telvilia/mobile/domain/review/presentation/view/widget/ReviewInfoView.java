/*
 * Shows review info text in one TextView inflated from review_info_view into this layout. Plain
 * strings are set as given. A list of text attributes is turned into styled text through
 * SpannedUtil, and the whole view is hidden when the list has nothing to show.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class ReviewInfoView extends LinearLayout {
    TextView textView;

    public ReviewInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two-argument constructor delegates here with a default style of 0, so inflation and
     * binding happen once per instance.
     */
    public ReviewInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        final View view = layoutInflater.inflate(R.layout.review_info_view, this, true);
        textView = view.findViewById(R.id.info_text);
    }

    /**
     * Visibility is not touched here, so a view hidden by an empty attribute list stays GONE after
     * this call.
     */
    public void setText(@Nullable String str) {
        textView.setText(str);
    }

    public void setText(@Nullable List<TextAttributeVO> textAttributeList) {
        // Null and empty lists both come here. The old text is cleared as well as hidden, so no
        // stale text reappears when the view is later made VISIBLE.
        if (CollectionUtil.isEmpty(textAttributeList)) {
            textView.setText("");
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        textView.setText(SpannedUtil.buildSpannableList(getContext(), textAttributeList));
    }
}
