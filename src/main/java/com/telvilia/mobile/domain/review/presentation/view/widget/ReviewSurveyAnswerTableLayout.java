/*
 * Renders review survey answers as table rows, each pairing question text with a bold text answer
 * or a star rating. Each row has one of three looks: theme RLUX, compact, or the default that
 * showAnswers uses. setAnswers hides all rows, rebinds existing ones by index and appends new
 * ones, so a row keeps the theme and compact mode it was built with even when later calls pass
 * others. Compact rows use a StarRating that accepts fractional scores; other rows use
 * RatingStarView, fed integers only.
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

import androidx.core.content.ContextCompat;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.domain.review.common.model.ReviewSurveyType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyAnswerVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.rds.extension.StarRatingUtil;
import com.telvilia.mobile.rds.parts.StarRating;

import java.util.List;

/**
 * 설문조사 답변 결과 표시하는 widget
 */
public class ReviewSurveyAnswerTableLayout extends TableLayout {

    public ReviewSurveyAnswerTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Middle-only spacer between rows; setAnswers swaps it for the compact divider when asked.
        setDividerDrawable(getResources().getDrawable(R.drawable.common_shape_spacer_5));
        setShowDividers(SHOW_DIVIDER_MIDDLE);
        setClipChildren(false);
        setClipToPadding(false);
    }

    public void showAnswers(List<ReviewSurveyAnswerVO> answerList) {
        // Default look: no theme and non-compact, so rows get 12sp text and the RatingStarView.
        setAnswers(answerList, null, false);
    }

    public void setAnswers(List<ReviewSurveyAnswerVO> answerList, Theme theme, boolean isCompact) {

        // The compact divider replaces the table's divider and is not switched back when a later
        // call passes false.
        if (isCompact) {
            setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.rds_divider_6dp));
        }

        // Hide all rows so leftovers from a longer previous list stay off screen.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(GONE);
        }

        if (CollectionUtil.isEmpty(answerList)) {
            setVisibility(GONE);
            return;
        }

        // getChildAt returns null past the end, so the row is appended. Example: 2 rows and 4
        // answers rebinds rows 0 and 1 and adds rows 2 and 3, and only the two new rows take the
        // given theme and isCompact.
        for (int i = 0; i < answerList.size(); i++) {
            if (getChildAt(i) instanceof SurveyRow) {
                ((SurveyRow) getChildAt(i)).bindAnswer(answerList.get(i));
            } else {
                addView(new SurveyRow(getContext(), answerList.get(i), theme, isCompact));
            }
        }
        setVisibility(VISIBLE);
    }


    private static class SurveyRow extends TableRow {
        private final TableRow.LayoutParams questionParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        /**
         * Width 0 with weight 1 lets the compact answer cell take the row's remaining width after
         * the question cell.
         */
        private final TableRow.LayoutParams starParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        private TextView questionView;
        private TextView answerView;
        private RatingStarView ratingStarView;
        private StarRating starRating;
        /**
         * Sizes in sp for the RLUX and compact looks; the default look uses 12sp instead.
         */
        private final int questionTextSize = 14;
        private final int answerTextSize = 14;
        private boolean isCompact;
        private Theme theme;

        public SurveyRow(Context context, AttributeSet attrs) {
            super(context, attrs);
            initViews();
        }

        /**
         * theme and isCompact must be set before initViews, because the create methods and the
         * divider choice read them; the attrs constructor leaves them null and false.
         */
        public SurveyRow(Context context, ReviewSurveyAnswerVO answer, Theme theme, boolean isCompact) {
            super(context);
            this.theme = theme;
            this.isCompact = isCompact;
            initViews();
            bindAnswer(answer);
        }

        private TextView createQuestionView() {
            TextView attachedQuestionView = new CoupangTextView(getContext());
            // RLUX is checked first, so a row that is both RLUX and compact gets the RLUX color.
            if (theme == Theme.RLUX) {
                attachedQuestionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, questionTextSize);
                attachedQuestionView.setTextColor(getResources().getColor(com.telvilia.mobile.domain.review.R.color.rds_bluegray_1000));
            } else if (isCompact) {
                attachedQuestionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, questionTextSize);
                attachedQuestionView.setTextColor(getResources().getColor(com.telvilia.mobile.domain.review.R.color.rds_bluegray_900));
            } else {
                attachedQuestionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                attachedQuestionView.setTextColor(getResources().getColor(com.telvilia.mobile.design.R.color.secondary_gray_text_02));
            }
            attachedQuestionView.setIncludeFontPadding(false);
            return attachedQuestionView;
        }

        private TextView createAnswerView() {
            TextView attachedAnswerView = new CoupangTextView(getContext());
            attachedAnswerView.setTypeface(null, Typeface.BOLD);
            if (theme == Theme.RLUX) {
                attachedAnswerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, answerTextSize);
                attachedAnswerView.setTextColor(getResources().getColor(com.telvilia.mobile.domain.review.R.color.rds_bluegray_1000));
            } else if (isCompact) {
                attachedAnswerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, answerTextSize);
                attachedAnswerView.setTextColor(getResources().getColor(com.telvilia.mobile.domain.review.R.color.rds_bluegray_900));
            } else {
                attachedAnswerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                attachedAnswerView.setTextColor(getResources().getColor(com.telvilia.mobile.design.R.color.primary_black_text_01));
            }
            attachedAnswerView.setIncludeFontPadding(false);
            return attachedAnswerView;
        }

        private RatingStarView createRatingStarView() {
            RatingStarView attachedRatingStarView = new RatingStarView(getContext());
            attachedRatingStarView.setRatingType(RatingStarView.RatingType.PRODUCT_PLP);
            return attachedRatingStarView;
        }

        private StarRating createStarRating() {
            StarRating starRating = new StarRating(getContext());
            starRating.setStyle(StarRating.Style.STAR_RATING_SMALL);
            StarRatingUtil.applyStarIcons(starRating);
            return starRating;
        }

        private void initViews() {
            // Compact rows use a different spacer between their two cells.
            if (isCompact) {
                setDividerDrawable(ContextCompat.getDrawable(getContext(), com.telvilia.mobile.domain.review.R.drawable.common_divider_12dp));
            } else {
                setDividerDrawable(getResources().getDrawable(com.telvilia.mobile.domain.review.R.drawable.spacer_review_layout_content));
            }
            setGravity(Gravity.CENTER_VERTICAL);
            setShowDividers(SHOW_DIVIDER_MIDDLE);
            setClipChildren(false);
            setClipToPadding(false);

            questionView = createAnswerView();
            answerView = createQuestionView();
            ratingStarView = createRatingStarView();

            addView(questionView);
            RelativeLayout rl = new RelativeLayout(getContext());
            rl.addView(answerView);
            // Compact rows put a StarRating in the second cell with the weighted params. Other
            // rows use RatingStarView, which is still created on compact rows but never attached
            // there.
            if (isCompact) {
                starRating = createStarRating();
                rl.addView(starRating);
                addView(rl, starParams);
            } else {
                rl.addView(ratingStarView);
                addView(rl);
            }
        }

        public void bindAnswer(ReviewSurveyAnswerVO answer) {
            // Hidden first so a null answer or a failed rating parse returns with the row hidden.
            setVisibility(GONE);

            if (answer == null) {
                return;
            }

            questionView.setText(answer.getQuestion());
            questionView.setLayoutParams(questionParams);

            // Only the exact string "RATING", the enum's name, selects a star display; null or
            // other types show text.
            if (ReviewSurveyType.RATING.name().equals(answer.getExtendedQuestionType())) {
                try {
                    // starRating exists only on compact rows, where "4.5" parses to 4.5.
                    // Non-compact rows need an integer such as "4" and throw on "4.5" or null.
                    if (starRating != null) {
                        starRating.setRating(Float.parseFloat(answer.getAnswer()));
                        starRating.setVisibility(VISIBLE);
                    } else {
                        ratingStarView.setRating(Integer.parseInt(answer.getAnswer())).refresh();
                        ratingStarView.setVisibility(VISIBLE);
                    }
                    answerView.setVisibility(GONE);
                } catch (Exception e) {
                    ratingStarView.setVisibility(GONE);
                    L.d(getClass().getSimpleName(), e);
                    return;
                }
            } else {
                String answerString = answer.getAnswer();
                answerView.setText(answerString);
                answerView.setVisibility(VISIBLE);
                // Both star views are hidden on the text path so a reused row that earlier showed
                // a rating does not keep its stars.
                ratingStarView.setVisibility(GONE);
                if (starRating != null) {
                    starRating.setVisibility(GONE);
                }
            }
            setVisibility(VISIBLE);
        }
    }
}
