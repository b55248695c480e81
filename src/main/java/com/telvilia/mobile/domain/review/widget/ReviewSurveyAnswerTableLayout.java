/*
 * Shows a read-only table of survey question and answer pairs, one SurveyRow per
 * ReviewSurveyAnswerVO. setAnswers first hides every row, then rebinds existing rows by position
 * and adds new rows only past the current child count. Rows are therefore reused across calls, and
 * rows beyond the list stay hidden. Each row shows the bold question next to either plain answer
 * text or, for RATING questions, a star view filled from the answer string.
 */
package com.telvilia.mobile.domain.review.widget;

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

public class ReviewSurveyAnswerTableLayout extends TableLayout {

    public ReviewSurveyAnswerTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    /**
     * One table row: a question cell, then a cell that stacks an answer text view and a star view,
     * of which bind leaves at most one visible.
     */
    private static class SurveyRow extends TableRow {
        /**
         * Wrap-content cell params given to the question view on each bind.
         */
        private final TableRow.LayoutParams cellParams = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        private TextView questionView;
        private TextView answerView;
        private RatingStarView ratingView;

        public SurveyRow(Context context, AttributeSet attrs) {
            super(context, attrs);
            initRow();
        }

        /**
         * Builds the row's children and binds the answer at once; used when setAnswers needs more
         * rows than exist.
         */
        public SurveyRow(Context context, ReviewSurveyAnswerVO answerVO) {
            super(context);
            initRow();
            bind(answerVO);
        }

        private TextView createAnswerView() {
            CoupangTextView textView = new CoupangTextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setTextColor(getResources().getColor(com.telvilia.mobile.design.R.color.secondary_gray_text_02));
            textView.setIncludeFontPadding(false);

            return textView;
        }

        private TextView createQuestionView() {
            CoupangTextView textView = new CoupangTextView(getContext());
            textView.setTypeface(null, Typeface.BOLD);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setTextColor(getResources().getColor(com.telvilia.mobile.design.R.color.primary_black_text_01));
            textView.setIncludeFontPadding(false);

            return textView;
        }

        private RatingStarView createRatingView() {
            RatingStarView ratingStarView = new RatingStarView(getContext());
            ratingStarView.setRatingType(RatingStarView.RatingType.PRODUCT_PLP);

            return ratingStarView;
        }

        /**
         * Each row is given a spacer divider between cells and centered vertically. Clipping is
         * turned off so the star view can draw outside its bounds. The answer and rating views
         * share one RelativeLayout cell.
         */
        private void initRow() {
            setDividerDrawable(getResources().getDrawable(com.telvilia.mobile.domain.review.R.drawable.spacer_review_layout_content));
            setShowDividers(SHOW_DIVIDER_MIDDLE);
            setGravity(Gravity.CENTER_VERTICAL);
            setClipChildren(false);
            setClipToPadding(false);

            questionView = createQuestionView();
            answerView = createAnswerView();

            ratingView = createRatingView();
            addView(questionView);

            final RelativeLayout relativeLayout = new RelativeLayout(getContext());
            relativeLayout.addView(answerView);
            relativeLayout.addView(ratingView);
            addView(relativeLayout);
        }

        /**
         * The row stays hidden when answerVO is null or a rating answer cannot be parsed. It
         * becomes visible only on a successful bind.
         */
        public void bind(ReviewSurveyAnswerVO answerVO) {
            setVisibility(GONE);

            if(answerVO == null) {
                return;
            }
            questionView.setText(answerVO.getQuestion());
            questionView.setLayoutParams(cellParams);
            if(ReviewSurveyType.RATING.name().equals(answerVO.getExtendedQuestionType())) {
                try {
                    // The answer string must be an integer. For example, "4" gives four stars,
                    // while "four" throws NumberFormatException, which is caught: the row is
                    // logged and left hidden.
                    ratingView.setRating(Integer.parseInt(answerVO.getAnswer())).update();
                    ratingView.setVisibility(VISIBLE);
                    answerView.setVisibility(GONE);
                } catch (Exception e) {
                    ratingView.setVisibility(GONE);
                    L.d(getClass().getSimpleName(), e);
                    return;
                }
            } else {
                final String answer = answerVO.getAnswer();
                answerView.setText(answer);
                answerView.setVisibility(VISIBLE);
                ratingView.setVisibility(GONE);
            }
            setVisibility(VISIBLE);
        }
    }

    private void initLayout() {
        setDividerDrawable(getResources().getDrawable(R.drawable.common_shape_spacer_5));
        setShowDividers(SHOW_DIVIDER_MIDDLE);
        setClipChildren(false);
        setClipToPadding(false);
    }

    /**
     * For example, with three rows and a list of two, rows 0 and 1 are rebound and row 2 stays
     * hidden. With a list of four, rows 0 to 2 are rebound and one row is added.
     */
    public void setAnswers(List<ReviewSurveyAnswerVO> list) {
        for(int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(GONE);
        }

        // An empty or null list hides the whole table as well as its rows.
        if(CollectionUtil.isEmpty(list)) {
            setVisibility(GONE);
            return;
        }

        for(int i = 0; i < list.size(); i++) {
            if(getChildAt(i) instanceof SurveyRow) {
                ((SurveyRow)getChildAt(i)).bind(list.get(i));
            } else {
                addView(new SurveyRow(getContext(), list.get(i)));
            }
        }
        setVisibility(VISIBLE);
    }
}
