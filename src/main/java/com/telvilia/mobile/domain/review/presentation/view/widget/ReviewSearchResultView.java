/*
 * Shows how many reviews a search found, filled in from ReviewMetaDataVO. The constructors only
 * call super, so initView must run before update; until then resultText is null.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewMetaDataVO;
import com.telvilia.mobile.domain.review.common.view.widget.BaseView;

public class ReviewSearchResultView extends RelativeLayout implements BaseView {
    private TextView resultText;

    public ReviewSearchResultView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ReviewSearchResultView(final Context context) {
        super(context);
    }

    @Override
    public void initView() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        final View layout = inflater.inflate(R.layout.review_search_result_view, this, true);
        resultText = (TextView) layout.findViewById(R.id.review_search_text);
    }

    @Override
    public void update(final Object data) {
        if(data instanceof ReviewMetaDataVO) {
            // The total goes through String.valueOf into the searched_n_reviews format, so 12
            // results appear as "12" in that text; other data types leave the text unchanged.
            resultText.setText(String.format(getResources().getString(R.string.searched_n_reviews), String.valueOf(((ReviewMetaDataVO) data).getTotalElements())));
        }
    }
}
