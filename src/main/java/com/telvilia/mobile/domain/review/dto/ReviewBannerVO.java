/*
 * Banner entry for the review lounge list that can travel in an Android Parcel; its item key is
 * the banner image URL and its view type is always the review banner. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order.
 */
package com.telvilia.mobile.domain.review.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.foundation.dto.VO;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ReviewBannerVO extends ReviewLoungeEntityVO implements Parcelable, VO {

    @Override
    public String getKey() {
        return bannerImageUrl;
    }

    private ReviewBannerImageVO reviewBannerImage;
    private String bannerImageUrl;
    private String landingPageWebUrl;
    private String landingPageMobileUrl;
    private ReviewBannerImageVO landingMobileImage;

    /**
     * Reads fields in the exact order writeToParcel writes them: three strings, then the banner
     * image, then the landing mobile image. Changing only one side misaligns every later field.
     */
    protected ReviewBannerVO(final Parcel in) {
        bannerImageUrl = in.readString();
        landingPageMobileUrl = in.readString();
        landingPageWebUrl = in.readString();
        reviewBannerImage = in.readParcelable(ReviewBannerImageVO.class.getClassLoader());
        landingMobileImage = in.readParcelable(ReviewBannerImageVO.class.getClassLoader());
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(bannerImageUrl);
        dest.writeString(landingPageMobileUrl);
        dest.writeString(landingPageWebUrl);
        dest.writeParcelable(reviewBannerImage, flags);
        dest.writeParcelable(landingMobileImage, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReviewBannerVO> CREATOR = new Creator<ReviewBannerVO>() {
        @Override
        public ReviewBannerVO createFromParcel(final Parcel in) {
            return new ReviewBannerVO(in);
        }

        @Override
        public ReviewBannerVO[] newArray(final int size) {
            return new ReviewBannerVO[size];
        }
    };

    @Override
    public ReviewViewType getReviewViewType() {
        return ReviewViewType.REVIEW_BANNER;
    }
}
