/*
 * Shows a read-only table of survey answers, one row per answer, each pairing a bold question with
 * either the answer text or a star rating. bindAnswers hides every existing row and then rebinds
 * rows in list order, reusing rows it already holds and appending new ones only when the list is
 * longer. Each row sets its own visibility in bindAnswer, so a row whose answer is null or
 * unreadable stays hidden.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.domain.review.common.model.ReviewSurveyType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyAnswerVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;

import java.util.List;

public class ReviewSurveyAnswerLayout extends TableLayout {
    /**
     * Row built in code with two cells: the question text, and a relative layout holding both the
     * answer text and the star view, so bindAnswer can show one and hide the other.
     */
    private static class SurveyRow extends TableRow {
        /**
         * One params object per row, applied to the question cell on every bind so the question
         * column wraps its text.
         */
        private final LayoutParams rowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        private TextView questionView;
        private TextView answerView;
        private RatingStarView ratingView;

        public SurveyRow(Context context, AttributeSet attrs) {
            super(context, attrs);

            initViews();
        }

        /**
         * Builds and binds in one step, so bindAnswers can append a row that is already filled in.
         */
        public SurveyRow(Context context, ReviewSurveyAnswerVO answerVO) {
            super(context);

            initViews();
            bindAnswer(answerVO);
        }

        private TextView createAnswerView() {
            TextView textView = new CoupangTextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            textView.setTextColor(getResources().getColor(com.telvilia.mobile.design.R.color.secondary_gray_text_02));
            textView.setIncludeFontPadding(false);
            return textView;
        }

        private TextView createQuestionView() {
            TextView textView = new CoupangTextView(getContext());
            textView.setTypeface(null, Typeface.BOLD);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            textView.setTextColor(getResources().getColor(com.telvilia.mobile.design.R.color.primary_black_text_01));
            textView.setIncludeFontPadding(false);
            return textView;
        }

        private RatingStarView createRatingView() {
            RatingStarView ratingStarView = new RatingStarView(getContext());
            ratingStarView.setRatingType(RatingStarView.RatingType.RATING_16DP);
            return ratingStarView;
        }

        private void initViews() {
            setDividerDrawable(getResources().getDrawable(R.drawable.common_shape_spacer_16));
            setShowDividers(TableRow.SHOW_DIVIDER_MIDDLE);
            setGravity(Gravity.CENTER_VERTICAL);
            setClipChildren(false);
            setClipToPadding(false);

            questionView = createQuestionView();
            answerView = createAnswerView();
            ratingView = createRatingView();

            addView(questionView);
            RelativeLayout layout = new RelativeLayout(getContext());
            layout.addView(answerView);
            layout.addView(ratingView);
            addView(layout);
        }

        public void bindAnswer(ReviewSurveyAnswerVO answerVO) {
            // Hidden first so that every early return leaves the row invisible; only a fully bound
            // answer reaches the VISIBLE call at the end.
            setVisibility(GONE);
            if (answerVO == null) {
                return;
            }

            questionView.setText(answerVO.getQuestion());
            questionView.setLayoutParams(rowParams);
            // Rating answers carry the star count as text. For example, "4" parses to 4, fills
            // four stars and hides the text cell. A value such as "four" throws, hides the stars,
            // is logged and leaves the row gone.
            if (ReviewSurveyType.RATING.name().equals(answerVO.getExtendedQuestionType())) {
                try {
                    int rate = Integer.parseInt(answerVO.getAnswer());
                    ratingView.setRating(rate).apply();
                    ratingView.setVisibility(VISIBLE);
                    answerView.setVisibility(GONE);
                } catch (Exception e) {
                    ratingView.setVisibility(GONE);
                    L.d(getClass().getSimpleName(), e);

                    return;
                }
            } else {
                answerView.setText(answerVO.getAnswer());
                answerView.setVisibility(VISIBLE);
                ratingView.setVisibility(GONE);
            }

            setVisibility(VISIBLE);
        }
    }

    public ReviewSurveyAnswerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    private void initView() {
        setDividerDrawable(getResources().getDrawable(R.drawable.common_shape_spacer_5));
        setShowDividers(SHOW_DIVIDER_MIDDLE);
        setClipChildren(false);
        setClipToPadding(false);
    }

    /**
     * Rows at or beyond answerList.size() stay hidden after this loop; a null or empty list also
     * hides the whole table.
     */
    public void bindAnswers(List<ReviewSurveyAnswerVO> answerList) {
        for (int i = 0; i < getChildCount(); ++i) {
            getChildAt(i).setVisibility(GONE);
        }

        if (CollectionUtil.isEmpty(answerList)) {
            setVisibility(GONE);
            return;
        }

        // Answer i pairs with child i. With three rows and two answers, rows 0 and 1 are rebound
        // and row 2 stays hidden. With one row and three answers, row 0 is rebound and two rows
        // are appended, because getChildAt returns null past the end.
        for (int i = 0; i < answerList.size(); ++i) {
            if (getChildAt(i) instanceof SurveyRow) {
                SurveyRow row = (SurveyRow) getChildAt(i);
                row.bindAnswer(answerList.get(i));
            } else {
                addView(new SurveyRow(getContext(), answerList.get(i)));
            }
        }

        setVisibility(VISIBLE);
    }
}
