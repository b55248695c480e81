/*
 * Shows one line with a search result count. initView inflates the layout and finds the text view,
 * and bindData then fills it from a ReviewMetaDataVO. Neither constructor inflates, so initView
 * has to run before bindData.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewMetaDataVO;
import com.telvilia.mobile.domain.review.common.view.widget.BaseView;

public class ReviewSearchResultView extends RelativeLayout implements BaseView {
    private TextView resultText;

    public ReviewSearchResultView(Context context) {
        super(context);
    }

    public ReviewSearchResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindData(Object data) {
        // Other data types are ignored and leave the text as it was; for 12 total elements the
        // string resource is formatted with "12".
        if (data instanceof ReviewMetaDataVO) {
            final ReviewMetaDataVO metaDataVO = (ReviewMetaDataVO) data;
            resultText.setText(String.format(getResources().getString(R.string.searched_n_reviews), String.valueOf(metaDataVO.getTotalElements())));
        }
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.review_search_result_view, this, true);
        resultText = findViewById(R.id.review_search_text);
    }
}
