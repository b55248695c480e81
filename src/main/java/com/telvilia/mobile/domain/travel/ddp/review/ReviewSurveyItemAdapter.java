/*
 * Turns a list of survey answers into grid rows. Each row shows "question : answer" text, or, for
 * a rating-type question, the question next to a star rating built from the answer. getView
 * inflates a row only when no recycled view is given, keeps a holder in the view's tag and has
 * that holder bind the answer at the requested position.
 */
package com.telvilia.mobile.domain.travel.ddp.review;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.common.model.ReviewSurveyType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyAnswerVO;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.foundation.util.L;

import java.util.List;

public class ReviewSurveyItemAdapter extends BaseAdapter {
    /**
     * Caches a row's text and star views and applies their style once, when the row is first
     * inflated, so recycled rows skip the lookups and the styling.
     */
    private static class SurveyItemViewHolder {
        private final TextView textView;
        private final RatingStarView ratingView;

        SurveyItemViewHolder(View view) {
            textView = view.findViewById(R.id.review_survey_text);
            textView.setTextAppearance(view.getContext(), R.style.review_survey_text);
            ratingView = view.findViewById(R.id.review_survey_rating);
            ratingView.setRatingType(RatingStarView.RatingType.PRODUCT_CLP);
        }

        private String buildText(ReviewSurveyAnswerVO surveyAnswerVO) {
            return String.format("%s : %s", surveyAnswerVO.getQuestion(), surveyAnswerVO.getAnswer());
        }

        /**
         * A null answer returns without touching the views, so a recycled row keeps whatever the
         * previous answer put there.
         */
        void bind(ReviewSurveyAnswerVO surveyAnswerVO) {
            if (surveyAnswerVO == null) {
                return;
            }
            // The question text is set before the answer is parsed. An answer of "4" passes 4 to
            // setRating and shows the stars. A non-integer answer such as "good" throws in the
            // parse, which hides the stars and leaves the row with only the question.
            if (ReviewSurveyType.RATING.name().equals(surveyAnswerVO.getExtendedQuestionType())) {
                try {
                    textView.setText(surveyAnswerVO.getQuestion());
                    ratingView.setRating(Integer.parseInt(surveyAnswerVO.getAnswer())).refresh();
                    ratingView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    ratingView.setVisibility(View.GONE);
                    L.d(getClass().getSimpleName(), e.getMessage(), e);
                }
            } else {
                textView.setText(buildText(surveyAnswerVO));
                ratingView.setVisibility(View.GONE);
            }
        }
    }

    private final Context context;
    /**
     * A raw list. getView casts each element to ReviewSurveyAnswerVO, so every element must be of
     * that type.
     */
    private final List items;

    public ReviewSurveyItemAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * A new view's holder is stored in its tag before the view is returned. That tag is what the
     * recycle path reads, so convertView must be a view this adapter returned earlier.
     */
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        SurveyItemViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_review_survey_item, viewGroup, false);
            viewHolder = new SurveyItemViewHolder(convertView);
        } else {
            viewHolder = (SurveyItemViewHolder) convertView.getTag();
        }

        viewHolder.bind((ReviewSurveyAnswerVO) items.get(i));
        ClickHookDispatcher.setOnClickListener(convertView, null);
        convertView.setTag(viewHolder);

        return convertView;
    }
}
