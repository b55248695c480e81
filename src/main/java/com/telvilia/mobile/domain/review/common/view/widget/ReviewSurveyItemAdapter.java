/*
 * Shows a list of survey answers as rows, each with question text and an optional star rating.
 * getView inflates a row only when no recycled view is passed in, keeps a SurveyItemViewHolder in
 * the row's tag, and hands the answer at that position to the holder. The holder chooses the
 * display. Answers whose extended question type is the RATING name get the question plus parsed
 * stars. All others get a single "question : answer" line with the stars hidden.
 */
package com.telvilia.mobile.domain.review.common.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.common.R;
import com.telvilia.mobile.domain.review.common.model.ReviewSurveyType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyAnswerVO;
import com.telvilia.mobile.foundation.util.L;

import java.util.List;

public class ReviewSurveyItemAdapter extends BaseAdapter {
    private Context context;
    private List<ReviewSurveyAnswerVO> answers;

    public ReviewSurveyItemAdapter(final Context context, final List<ReviewSurveyAnswerVO> answers) {
        this.context = context;
        this.answers = answers;
    }

    @Override
    public int getCount() {
        return answers.size();
    }

    @Override
    public Object getItem(final int position) {
        return null;
    }

    @Override
    public long getItemId(final int position) {
        return 0;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {

        SurveyItemViewHolder viewHolder;

        View itemView = convertView;
        if (null == itemView) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_review_survey_item, parent, false);
            viewHolder = new SurveyItemViewHolder(itemView);

        } else {
            // A recycled row carries the holder that an earlier call stored in its tag, so no new
            // view lookups are made.
            viewHolder = (SurveyItemViewHolder) itemView.getTag();
        }

        viewHolder.bind(answers.get(position));

        itemView.setOnClickListener(null);
        itemView.setTag(viewHolder);
        return itemView;
    }

    private static class SurveyItemViewHolder {
        private TextView questionText;
        private RatingStarView ratingView;

        SurveyItemViewHolder(final View itemView) {
            questionText = itemView.findViewById(R.id.review_survey_text);
            questionText.setTextAppearance(itemView.getContext(), R.style.review_survey_text);
            ratingView = itemView.findViewById(R.id.review_survey_rating);
            ratingView.setRatingType(RatingStarView.RatingType.PRODUCT_CLP);
        }

        private String formatAnswer(ReviewSurveyAnswerVO answer) {
            return String.format("%s : %s", answer.getQuestion(), answer.getAnswer());
        }

        void bind(ReviewSurveyAnswerVO answer) {
            if (null == answer) {
                return;
            }

            // Rating answers must hold an integer string. "4" sets four stars and shows the rating
            // view. "four" makes parseInt throw, so the stars are hidden and the exception is
            // logged, yet the question text set just before still shows.
            if (ReviewSurveyType.RATING.name().equals(answer.getExtendedQuestionType())) {
                try {
                    questionText.setText(answer.getQuestion());
                    ratingView.setRating(Integer.parseInt(answer.getAnswer())).apply();
                    ratingView.setVisibility(View.VISIBLE);

                } catch (Exception e) {
                    ratingView.setVisibility(View.GONE);
                    L.d(getClass().getSimpleName(), e.getMessage(), e);
                }

            } else {
                // Other types become one line: question "Size" and answer "Fits" give "Size :
                // Fits". The star view is hidden because a recycled row may have shown it.
                questionText.setText(formatAnswer(answer));
                ratingView.setVisibility(View.GONE);
            }

        }
    }
}
