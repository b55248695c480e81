/*
 * Shows review survey answers as table rows, one per answer, each pairing question text with
 * either a bold text answer or a star rating. showAnswers reuses rows by position: it hides every
 * row, rebinds rows at matching indexes and appends the missing ones. The table therefore only
 * grows, and surplus rows just stay hidden. Each row sets its own visibility in bindAnswer, so a
 * null or unparseable answer hides that row alone.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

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

    public ReviewSurveyAnswerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        setDividerDrawable(getResources().getDrawable(R.drawable.common_shape_spacer_5));
        // Spacer only between rows, not before the first or after the last.
        setShowDividers(SHOW_DIVIDER_MIDDLE);
        // With clipping off, children such as the star view may draw past their own bounds and
        // into padding.
        setClipChildren(false);
        setClipToPadding(false);
    }

    public void showAnswers(List<ReviewSurveyAnswerVO> answerList) {
        // Hide everything first so rows left over from a longer previous list do not stay on
        // screen.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(GONE);
        }

        // Null or empty list hides the whole table; the loop above has already hidden the rows.
        if (CollectionUtil.isEmpty(answerList)) {
            setVisibility(GONE);
            return;
        }

        for (int i = 0; i < answerList.size(); i++) {
            // getChildAt returns null past the last child, so the test fails and a row is
            // appended. Example: 2 existing rows and 3 answers rebinds rows 0 and 1 and adds row
            // 2.
            if (getChildAt(i) instanceof SurveyRow) {
                ((SurveyRow) getChildAt(i)).bindAnswer(answerList.get(i));
            } else {
                addView(new SurveyRow(getContext(), answerList.get(i)));
            }
        }
        setVisibility(VISIBLE);
    }

    /**
     * One table row: the first cell is questionView and the second a RelativeLayout stacking
     * answerView and ratingStarView, of which bindAnswer shows only one.
     */
    private static class SurveyRow extends TableRow {
        private final TableRow.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        private TextView questionView;
        private TextView answerView;
        private RatingStarView ratingStarView;

        public SurveyRow(Context context, AttributeSet attrs) {
            super(context, attrs);
            initViews();
        }

        /**
         * Builds the cells and binds at once, so a new row only becomes visible if its answer
         * binds.
         */
        public SurveyRow(Context context, ReviewSurveyAnswerVO answer) {
            super(context);
            initViews();
            bindAnswer(answer);
        }

        private TextView createQuestionView() {
            TextView attachedQuestionView = new CoupangTextView(getContext());
            attachedQuestionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            attachedQuestionView.setTextColor(getResources().getColor(com.telvilia.mobile.design.R.color.secondary_gray_text_02));
            attachedQuestionView.setIncludeFontPadding(false);
            return attachedQuestionView;
        }

        private TextView createAnswerView() {
            TextView attachedAnswerView = new CoupangTextView(getContext());
            attachedAnswerView.setTypeface(null, Typeface.BOLD);
            attachedAnswerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            attachedAnswerView.setTextColor(getResources().getColor(com.telvilia.mobile.design.R.color.primary_black_text_01));
            attachedAnswerView.setIncludeFontPadding(false);
            return attachedAnswerView;
        }

        private RatingStarView createRatingStarView() {
            RatingStarView attachedRatingStarView = new RatingStarView(getContext());
            attachedRatingStarView.setRatingType(RatingStarView.RatingType.RATING_16DP);
            return attachedRatingStarView;
        }

        private void initViews() {
            setDividerDrawable(getResources().getDrawable(R.drawable.common_shape_spacer_16));
            setShowDividers(SHOW_DIVIDER_MIDDLE);
            setGravity(Gravity.CENTER_VERTICAL);
            setClipChildren(false);
            setClipToPadding(false);

            questionView = createAnswerView();
            answerView = createQuestionView();
            ratingStarView = createRatingStarView();

            // Child order sets the columns: questionView is the first column and the
            // RelativeLayout holding both answer views is the second.
            addView(questionView);
            RelativeLayout rl = new RelativeLayout(getContext());
            rl.addView(answerView);
            rl.addView(ratingStarView);
            addView(rl);
        }

        public void bindAnswer(ReviewSurveyAnswerVO answer) {
            // Hidden up front so each early return, for a null answer or a failed rating parse,
            // leaves the row hidden.
            setVisibility(GONE);

            if (answer == null) {
                return;
            }

            questionView.setText(answer.getQuestion());
            questionView.setLayoutParams(layoutParams);

            // Compares against the enum constant's name, so the type string must be exactly
            // "RATING"; null or any other value takes the text branch.
            if (ReviewSurveyType.RATING.name().equals(answer.getExtendedQuestionType())) {
                try {
                    // The answer must be an integer string: "4" gives 4 stars, while "4.5" or null
                    // throws, the row stays hidden and the error is only logged at debug level.
                    ratingStarView.setRating(Integer.parseInt(answer.getAnswer())).refresh();
                    ratingStarView.setVisibility(VISIBLE);
                    answerView.setVisibility(GONE);
                } catch (Exception e) {
                    ratingStarView.setVisibility(GONE);
                    L.d(getClass().getSimpleName(), e);
                    return;
                }
            } else {
                answerView.setText(answer.getAnswer());
                answerView.setVisibility(VISIBLE);
                ratingStarView.setVisibility(GONE);
            }
            setVisibility(VISIBLE);
        }
    }
}
