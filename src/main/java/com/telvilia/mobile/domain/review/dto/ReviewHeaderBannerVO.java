/*
 * Banner shown at the head of the review list. Its view type is always the review list banner and
 * its key is always empty. It exposes an image resource id or URL, size, landing URL, divider and
 * logging data, and it can be created by injection with no arguments. Only the image resource id,
 * image URL and landing URL are written to a Parcel.
 */
package com.telvilia.mobile.domain.review.dto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.DividerType;
import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO;
import com.telvilia.mobile.foundation.dto.VO;

import javax.inject.Inject;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor(onConstructor_ = { @Inject })
public class ReviewHeaderBannerVO implements Parcelable, VO, ReviewVO {
    // Final and set inline, so every instance, including one read from a Parcel, reports
    // REVIEW_LIST_BANNER.
    private final @NonNull
    ReviewViewType viewType = ReviewViewType.REVIEW_LIST_BANNER;

    @Setter
    private int imageResId;
    @Setter
    private String imageUrl;
    @Getter private int width;
    @Getter private int height;
    @Getter private @Nullable String landingUrl;
    @Nullable
    private DividerType divider;
    @Nullable
    private LoggingVO logging;

    // Reads the three values in the order writeToParcel writes them; width, height, divider and
    // logging stay 0 or null.
    protected ReviewHeaderBannerVO(final @NonNull Parcel in) {
        imageResId = in.readInt();
        imageUrl = in.readString();
        landingUrl = in.readString();
    }

    @Override
    public void writeToParcel(final @NonNull Parcel dest, final int flags) {
        dest.writeInt(imageResId);
        dest.writeString(imageUrl);
        dest.writeString(landingUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    public static final Creator<ReviewHeaderBannerVO> CREATOR = new Creator<ReviewHeaderBannerVO>() {
        @Override
        public ReviewHeaderBannerVO createFromParcel(final @NonNull Parcel in) {
            return new ReviewHeaderBannerVO(in);
        }

        @Override
        public ReviewHeaderBannerVO[] newArray(final int size) {
            return new ReviewHeaderBannerVO[size];
        }
    };

    // Every instance returns the same empty key.
    @NonNull
    @Override
    public String getKey() {
        return "";
    }

    @NonNull
    @Override
    public ReviewViewType getReviewViewType() {
        return viewType;
    }

    @Nullable
    @Override
    public DividerType getDividerVO() {
        return divider;
    }

    @Nullable
    public LoggingVO getLogging() {
        return logging;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
