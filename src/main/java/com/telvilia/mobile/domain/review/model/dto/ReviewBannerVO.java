/*
 * Represents a review-lounge banner with an image URL, mobile and web landing-page URLs and two
 * ReviewBannerImageVO images, and makes it Parcelable. As a ReviewLoungeEntityVO it reports its
 * image URL as key and REVIEW_BANNER as view type.
 */
package com.telvilia.mobile.domain.review.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.foundation.dto.VO;

public class ReviewBannerVO extends ReviewLoungeEntityVO implements Parcelable, VO {

    private String landingPageWebUrl;
    private String landingPageMobileUrl;
    private String bannerImageUrl;
    private ReviewBannerImageVO reviewBannerImage;
    private ReviewBannerImageVO landingMobileImage;

    /**
     * Reads in write order, which differs from declaration order: banner URL, mobile URL, web URL,
     * then the two images; the implicit super() builds the ReviewLoungeEntityVO part, since none
     * of it is in the parcel.
     */
    protected ReviewBannerVO(Parcel in) {
        bannerImageUrl = in.readString();
        landingPageMobileUrl = in.readString();
        landingPageWebUrl = in.readString();
        // Nested images are resolved with ReviewBannerImageVO's class loader, and a null written
        // by writeParcelable reads back as null.
        reviewBannerImage = in.readParcelable(ReviewBannerImageVO.class.getClassLoader());
        landingMobileImage = in.readParcelable(ReviewBannerImageVO.class.getClassLoader());
    }

    public static final Creator<ReviewBannerVO> CREATOR = new Creator<ReviewBannerVO>() {
        @Override
        public ReviewBannerVO createFromParcel(Parcel in) {
            return new ReviewBannerVO(in);
        }

        @Override
        public ReviewBannerVO[] newArray(int size) {
            return new ReviewBannerVO[size];
        }
    };

    public String getLandingPageWebUrl() {
        return landingPageWebUrl;
    }

    public void setLandingPageWebUrl(String landingPageWebUrl) {
        this.landingPageWebUrl = landingPageWebUrl;
    }

    public String getLandingPageMobileUrl() {
        return landingPageMobileUrl;
    }

    public void setLandingPageMobileUrl(String landingPageMobileUrl) {
        this.landingPageMobileUrl = landingPageMobileUrl;
    }

    public ReviewBannerImageVO getReviewBannerImage() {
        return reviewBannerImage;
    }

    public void setReviewBannerImage(ReviewBannerImageVO reviewBannerImage) {
        this.reviewBannerImage = reviewBannerImage;
    }

    public ReviewBannerImageVO getLandingMobileImage() {
        return landingMobileImage;
    }

    public void setLandingMobileImage(ReviewBannerImageVO landingMobileImage) {
        this.landingMobileImage = landingMobileImage;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Passes the flags on to both nested images unchanged.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(bannerImageUrl);
        parcel.writeString(landingPageMobileUrl);
        parcel.writeString(landingPageWebUrl);
        parcel.writeParcelable(reviewBannerImage,i);
        parcel.writeParcelable(landingMobileImage,i);
    }

    /**
     * Two banners with the same image URL share a key, and a null URL gives a null key.
     */
    @Override
    public String getKey() {
        return bannerImageUrl;
    }

    @Override
    public ReviewViewType getReviewViewType() {
        return ReviewViewType.REVIEW_BANNER;
    }
}
