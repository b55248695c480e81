/*
 * A compound layout that shows a hotel's overall review grade. Each constructor inflates the
 * layout into this view and then binds the annotated child views through ButterKnife. setGrade
 * fills the score texts and passes the same grade object on to the embedded chart view. The score,
 * an optional " / max" suffix and the description appear only when a grade string is present.
 * Without a grade string, the whole score group is hidden instead.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.R2;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelTotalGrade;
import com.telvilia.mobile.foundation.util.StringUtil;

public class TravelReviewSummaryView extends RelativeLayout {
    @BindView(R2.id.review_summary_score_layout)
    ViewGroup summaryScoreLayout;
    @BindView(R2.id.review_summary_score)
    TextView summaryScore;
    @BindView(R2.id.review_summary_max_score)
    TextView summaryMaxScore;
    @BindView(R2.id.review_summary_score_description)
    TextView summaryScoreDescription;
    @BindView(R2.id.review_summary_chart)
    TravelReviewSummaryChartView travelReviewSummaryChartView;

    private void initView() {
        RelativeLayout.inflate(getContext(), R.layout.travel_review_summary_view_layout, this);
        // Binding must follow the inflate, because the annotated children exist only once the
        // layout is attached to this view.
        ButterKnife.bind(this, this);
    }

    /**
     * totalGrade is dereferenced without a check, so it must not be null. Example: grade "8.6"
     * with max "10" shows "8.6" and " / 10", while an empty max hides the max text but keeps the
     * score and description.
     */
    private void bindGrade(TravelOverseasHotelTotalGrade totalGrade) {
        if (StringUtil.isNotEmpty(totalGrade.getGrade())) {
            WidgetUtil.setVisibility(summaryScoreLayout, true);
            WidgetUtil.setText(summaryScore, totalGrade.getGrade());
            if (StringUtil.isNotEmpty(totalGrade.getMaxGrade())) {
                WidgetUtil.setText(summaryMaxScore, " / " + totalGrade.getMaxGrade());
            } else {
                WidgetUtil.setVisibility(summaryMaxScore, false);
            }
            WidgetUtil.setText(summaryScoreDescription, totalGrade.getGradeDescription());
        } else {
            // With no grade, the score texts are left as they were and only their shared group is
            // hidden.
            WidgetUtil.setVisibility(summaryScoreLayout, false);
        }
    }

    public void setGrade(TravelOverseasHotelTotalGrade totalGrade) {
        bindGrade(totalGrade);
        // The chart receives the grade even when the score group was hidden above.
        travelReviewSummaryChartView.setGrade(totalGrade);
    }

    public TravelReviewSummaryView(Context context) {
        super(context);
        initView();
    }

    public TravelReviewSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TravelReviewSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
