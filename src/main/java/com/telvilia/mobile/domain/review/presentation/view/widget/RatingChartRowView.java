/*
 * Shows one row of a rating distribution chart: a label for the rating, a horizontal bar split
 * into filled and empty parts, and a percentage text. bindRating fills the row and animates the
 * filled part. After each layout pass it reports the label width to the listener installed by the
 * parent chart, which can then call setUpdatedBarLeftMargin so every row's bar starts at the same
 * x. applyTheme restyles the label, bar and percentage for Theme.RLUX and leaves other themes
 * untouched. Views are looked up once in initViews, and every later call relies on those lookups.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.telvilia.mobile.domain.review.abtest.ReviewABTest;
import com.telvilia.mobile.domain.review.common.R;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.platform.rds.theme.Theme;

import java.util.Locale;

public class RatingChartRowView extends LinearLayout {

    private TextView ratingIndexView;
    private TextView ratingPercentView;
    private ImageView emptyBarView;
    private ImageView filledBarView;
    private RelativeLayout barContainer;
    private ImageView barBackgroundView;
    /**
     * Label strings indexed directly by rating value in bindRating, so the array must hold an
     * entry at every rating value passed in.
     */
    private String[] indexTexts;
    /**
     * Last label width seen after a layout pass; stays 0 until bindRating has run and a layout has
     * completed.
     */
    private int ratingTextWidth;
    /**
     * Set by the parent chart and notified with the label width after each layout pass.
     */
    private RatingChartView.RowTextWidthChangeListener rowTextWidthChangeListener;

    public RatingChartRowView(Context context) {
        super(context);
        initViews();
    }

    public RatingChartRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Builds a new animation on each call that scales X from 0 to 1 while Y stays at 1, so the
     * filled bar grows horizontally over 700 ms, fast at first and slowing near the end. With no
     * pivot given, the scale is anchored at the view's left edge.
     */
    private Animation getChartAnimation() {
        ScaleAnimation anim = new ScaleAnimation(
                0f, 1f,
                1f, 1f
        );

        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(700L);
        return anim;
    }

    final void initViews() {
        indexTexts = getContext().getResources().getStringArray(R.array.review_rating_index_text);
        // With attachToRoot true, inflate returns the root passed in, so viewRoot is this row and
        // the lookups below search its inflated children. A layout from getViewResource must keep
        // these ids and view types.
        LinearLayout viewRoot = (LinearLayout) LayoutInflater.from(getContext()).inflate(getViewResource(), this, true);
        ratingIndexView = (TextView) viewRoot.findViewById(com.telvilia.mobile.domain.review.R.id.rating_index);
        ratingPercentView = (TextView) viewRoot.findViewById(com.telvilia.mobile.domain.review.R.id.rating_percent);
        filledBarView = (ImageView) viewRoot.findViewById(com.telvilia.mobile.domain.review.R.id.rating_bar_filled);
        emptyBarView = (ImageView) viewRoot.findViewById(com.telvilia.mobile.domain.review.R.id.rating_bar_not_filled);
        barContainer = (RelativeLayout) viewRoot.findViewById(com.telvilia.mobile.domain.review.R.id.rating_bar_container);
        barBackgroundView = (ImageView) viewRoot.findViewById(com.telvilia.mobile.domain.review.R.id.rating_bar_bg);
    }

    /**
     * ratingValue picks the label from indexTexts. ratingPercentage, expected 0 to 100, sets both
     * the bar split and the text, e.g. 42 shows "42%".
     */
    public void bindRating(int ratingValue, int ratingPercentage) {
        ratingIndexView.setText(indexTexts[ratingValue]);
        ratingPercentView.setText(String.format(Locale.getDefault(), "%d%%", ratingPercentage));
        // Both bars are MATCH_PARENT with LinearLayout weights. Under LinearLayout's weight rules,
        // MATCH_PARENT children shrink in proportion to their weight, so the filled bar gets
        // weight 100 - p and ends up about p percent wide. For example, p = 30 gives weights 70
        // and 30, and the filled bar takes 30%.
        filledBarView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 100 - ratingPercentage));
        emptyBarView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, ratingPercentage));
        // A 0% row hides the filled bar and skips the animation. Any other value shows the bar and
        // restarts the animation, so each rebind replays the grow effect.
        if (ratingPercentage == 0) {
            filledBarView.setVisibility(GONE);
        } else {
            filledBarView.setVisibility(VISIBLE);
            filledBarView.startAnimation(getChartAnimation());
        }

        // Width is read inside a global layout callback because it is 0 before the label is
        // measured. The stored value and the callback both track the label's current width on
        // every later layout pass too.
        ratingIndexView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ratingTextWidth = ratingIndexView.getWidth();
                if (rowTextWidthChangeListener != null) {
                    rowTextWidthChangeListener.onChanged(ratingIndexView.getWidth());
                }
            }
        });

    }

    /**
     * RLUX 테마일 때 색상과 크기를 바꾼다.
     *
     * @param theme 적용할 테마
     */
    public void applyTheme(Theme theme) {
        // A null theme leaves the current styling in place.
        if (theme == null) {
            return;
        }
        switch (theme) {
            case RLUX:
                if (filledBarView != null) {
                    filledBarView.setImageDrawable(new ColorDrawable(ContextCompat.getColor(this.getContext(), com.telvilia.mobile.domain.review.R.color.rds_bluegray_1000)));
                }
                if (ratingIndexView != null) {
                    ratingIndexView.setTextColor(ContextCompat.getColor(this.getContext(), com.telvilia.mobile.domain.review.R.color.rds_bluegray_1000));
                    ratingIndexView.setTextSize(14);
                    ratingIndexView.setTypeface(null, Typeface.NORMAL);
                    // Label width is 59 when the layout-fix test is on and 36 otherwise, passed
                    // through Dp.viewToPixels.
                    int ratingIndexViewWidth = ReviewABTest.isLingoReviewLayoutFixEnabled() ? 59 : 36;
                    ratingIndexView.setWidth(Dp.viewToPixels(ratingIndexView, ratingIndexViewWidth));
                }
                if (barContainer != null) {
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) barContainer.getLayoutParams();
                    if (barContainer.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                        // Start and end margins of 8 and a height of 4 go through Dp.viewToPixels
                        // and are written onto the container's existing params object, and its
                        // width is set to MATCH_PARENT.
                        lp.setMarginStart(Dp.viewToPixels(barContainer, 8));
                        lp.setMarginEnd(Dp.viewToPixels(barContainer, 8));
                        lp.width = LayoutParams.MATCH_PARENT;
                        lp.height = Dp.viewToPixels(barContainer, 4);
                    }
                }
                if (barBackgroundView != null) {
                    barBackgroundView.setImageDrawable(new ColorDrawable(ContextCompat.getColor(this.getContext(), com.telvilia.mobile.domain.review.R.color.rds_bluegray_100)));
                }
                if (ratingPercentView != null) {
                    ratingPercentView.setTextColor(ContextCompat.getColor(this.getContext(), com.telvilia.mobile.domain.review.R.color.rds_bluegray_1000));
                    ratingPercentView.setTextSize(14);
                    ratingPercentView.setTypeface(null, Typeface.NORMAL);
                    // Percentage text gets a fixed width of 36 through Dp.viewToPixels, so the
                    // percentages line up across rows.
                    ratingPercentView.setWidth(Dp.viewToPixels(ratingIndexView, 36));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns 0 until a layout pass after bindRating has stored a width.
     */
    public int getRatingTextWidth() {
        return ratingTextWidth;
    }

    /**
     * Layout inflated by initViews; an override must keep the same ids and view types.
     */
    protected int getViewResource() {
        return com.telvilia.mobile.domain.review.R.layout.review_chart_row_view;
    }

    public void setRowTextWidthChangeListener(@NonNull RatingChartView.RowTextWidthChangeListener rowTextWidthChangeListener) {
        this.rowTextWidthChangeListener = rowTextWidthChangeListener;
    }

    /**
     * Does nothing while the label has not been laid out (width 0). Otherwise the bar's left
     * margin becomes Dp.viewToPixels(15) plus the gap between the widest label and this one. For
     * example, a widest label of 120 px and this label at 90 px add 30 px.
     */
    public void setUpdatedBarLeftMargin(int maxTextWidth) {
        if (ratingIndexView.getWidth() != 0) {
            // 가장 넓은 평점 텍스트에 맞춰 막대 시작 위치를 맞춘다.
            int updatedMargin = maxTextWidth - ratingIndexView.getWidth();
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) barContainer.getLayoutParams();
            layoutParams.leftMargin = Dp.viewToPixels(ratingIndexView, 15) + updatedMargin;
            barContainer.setLayoutParams(layoutParams);
        }
    }
}
