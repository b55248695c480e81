/*
 * Shows survey answers as rows of a list-style view. Each row's layout is inflated once and reused
 * through a view holder kept in the view's tag. The holder shows a star rating when the answer's
 * extended question type is RATING and the answer parses as an integer; other answers are shown as
 * a "question : answer" line of text.
 */
package com.telvilia.mobile.domain.review.common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvilia.mobile.common.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.common.R;
import com.telvilia.mobile.domain.review.common.model.ReviewSurveyType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyAnswerVO;
import com.telvilia.mobile.foundation.util.L;

import java.util.List;

public class ReviewSurveyItemAdapter extends BaseAdapter {
    private Context context;
    private List<ReviewSurveyAnswerVO> items;

    public ReviewSurveyItemAdapter(Context context, List<ReviewSurveyAnswerVO> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        SurveyItemViewHolder viewHolder;

        if (itemView == null) {
            // No view to reuse, so inflate the row and build a holder, which finds its two child
            // views and styles them once.
            itemView = LayoutInflater.from(context).inflate(R.layout.item_review_survey_item, parent, false);
            viewHolder = new SurveyItemViewHolder(itemView);
        } else {
            // A reused view carries the holder stored in its tag by the setTag call below on an
            // earlier pass.
            viewHolder = (SurveyItemViewHolder) convertView.getTag();
        }

        viewHolder.bind(items.get(position));

        // Clears any click listener a reused view may still carry.
        itemView.setOnClickListener(null);
        itemView.setTag(viewHolder);

        return itemView;
    }

    private static class SurveyItemViewHolder {
        private TextView questionView;
        private RatingStarView ratingView;

        SurveyItemViewHolder(View view) {
            questionView = view.findViewById(R.id.review_survey_text);
            questionView.setTextAppearance(view.getContext(), R.style.review_survey_text);
            ratingView = view.findViewById(R.id.review_survey_rating);
            ratingView.setType(RatingStarView.RatingType.PRODUCT_CLP);
        }

        void bind(ReviewSurveyAnswerVO vo) {
            // A null item returns without changing the views.
            if (vo == null) {
                return;
            }

            if (ReviewSurveyType.RATING.name().equals(vo.getExtendedQuestionType())) {
                try {
                    questionView.setText(vo.getQuestion());
                    // An answer of "4" gives setFill(4); a non-integer answer such as "abc" throws
                    // NumberFormatException, which the catch turns into a hidden rating while the
                    // question text already set stays visible.
                    ratingView.setFill(Integer.parseInt(vo.getAnswer()))
                            .update();

                    ratingView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    ratingView.setVisibility(View.GONE);
                    L.e(getClass().getSimpleName(), e.getMessage(), e);
                }
            } else {
                questionView.setText(buildQuestionAnswerText(vo));

                ratingView.setVisibility(View.GONE);
            }
        }

        private String buildQuestionAnswerText(ReviewSurveyAnswerVO vo) {
            // For question "Size" and answer "M" this gives "Size : M"; a null part is printed as
            // "null".
            return String.format("%s : %s", vo.getQuestion(), vo.getAnswer());
        }
    }
}
