/*
 * Fills the hotel review summary. With at least one review it shows the grade description, a
 * formatted score and a see-all link; with none it shows a no-review message and hides the score
 * and link. The layout is inflated once at construction, and each call to bindReviews overwrites
 * the shown values.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.databinding.TravelDetailReviewInfoViewLayoutBinding;
import com.telvilia.mobile.domain.travel.dto.legacy.feature.booking.data.HotelReservationData;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelDetail;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelDetailReview;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelHotelInfo;

public class TravelDetailReviewInfoView extends RelativeLayout {

    private TravelDetailReviewInfoViewLayoutBinding binding;

    public TravelDetailReviewInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public TravelDetailReviewInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    private void initBinding() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = TravelDetailReviewInfoViewLayoutBinding.inflate(inflater, this, true);
    }

    public void bindReviews(TravelOverseasHotelDetail detail, HotelReservationData reservation) {
        // A missing detail, reservation, hotel info or review returns early and leaves what was
        // shown before unchanged; the reservation is not read beyond this check.
        if (detail == null || reservation == null) {
            return;
        }

        TravelOverseasHotelHotelInfo hotelInfo = TravelOverseasHotelHotelInfo.from(detail);

        if (hotelInfo == null) {
            return;
        }

        TravelOverseasHotelDetailReview review = hotelInfo.getDetailReview();

        if (review == null) {
            return;
        }

        // The imported R is the common UI one, which supplies the score format string, so the
        // travel module's strings below need the fully qualified R.
        if (review.getReviewCount() > 0) {
            WidgetUtil.setTextOrHide(binding.reviewText, review.getReviewGradeDescription());
            WidgetUtil.setTextOrHide(binding.reviewScore, String.format(getContext().getString(R.string.travel_detail_review_grade), review.getReviewGrade()));
            binding.seeAllReviews.setText(com.telvilia.mobile.domain.travel.R.string.travel_booking_see_review);
            WidgetUtil.setVisible(binding.seeAllReviews, true);
        } else {
            WidgetUtil.setTextOrHide(binding.reviewText, getContext().getString(com.telvilia.mobile.domain.travel.R.string.travel_booking_no_review));
            binding.reviewScore.setVisibility(GONE);
            binding.seeAllReviews.setVisibility(GONE);
        }
    }
}
