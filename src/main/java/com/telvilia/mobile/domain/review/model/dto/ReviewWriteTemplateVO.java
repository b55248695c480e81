/*
 * Describes how the review form for one category is set up: which sections are enabled, a default
 * rating, an attachment limit, a title, and nested rating and survey templates. As a Parcelable VO
 * it can be passed between Android components. Each boolean crosses the parcel as one byte, 1 or
 * 0, and is restored as byte != 0. The Parcel constructor and writeToParcel must keep the same
 * field order, including videoAvailable, which sits last, after the two nested parcelables rather
 * than next to the other flags.
 */
package com.telvilia.mobile.domain.review.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvilia.mobile.foundation.dto.VO;

public class ReviewWriteTemplateVO implements Parcelable, VO {
    public static final Creator<ReviewWriteTemplateVO> CREATOR = new Creator<ReviewWriteTemplateVO>() {
        @Override
        public ReviewWriteTemplateVO createFromParcel(Parcel in) {
            return new ReviewWriteTemplateVO(in);
        }

        @Override
        public ReviewWriteTemplateVO[] newArray(int size) {
            return new ReviewWriteTemplateVO[size];
        }
    };
    /**
     * Both ids travel through the parcel, but only categoryId has a getter in this class.
     */
    private long reviewCategoryId;
    private long categoryId;

    private boolean isReviewCategory;
    private boolean reviewAvailable;
    private boolean surveyAvailable;
    /**
     * 별점 평가 문항
     */
    private boolean ratingAvailable;

    /**
     * 상품 사진
     */
    private boolean imageAvailable;
    /**
     * 동영상 등록
     */
    private boolean videoAvailable;
    private boolean completedOrderOnly;
    private int defaultRating;
    private int maxAttachmentSize;
    private String title;
    /**
     * The nested templates are Parcelables themselves, so they are written whole inside this
     * object's parcel rather than flattened into its fields.
     */
    private ReviewRatingVoteTemplateVO rating;
    private ReviewSurveyTemplateVO survey;

    /**
     * This is the only constructor, so there is no no-argument one. Its read order is the exact
     * reverse side of writeToParcel.
     */
    protected ReviewWriteTemplateVO(Parcel in) {
        reviewCategoryId = in.readLong();
        categoryId = in.readLong();
        isReviewCategory = in.readByte() != 0;
        reviewAvailable = in.readByte() != 0;
        surveyAvailable = in.readByte() != 0;
        ratingAvailable = in.readByte() != 0;
        imageAvailable = in.readByte() != 0;
        completedOrderOnly = in.readByte() != 0;
        defaultRating = in.readInt();
        maxAttachmentSize = in.readInt();
        title = in.readString();
        // Each nested template is read with its own class's loader so that its CREATOR can be
        // found. A template that was null when written comes back as null.
        rating = in.readParcelable(ReviewRatingVoteTemplateVO.class.getClassLoader());
        survey = in.readParcelable(ReviewSurveyTemplateVO.class.getClassLoader());
        // This flag is read last because writeToParcel writes it after the survey template. Moving
        // only one of the two lines misaligns every value that follows it.
        videoAvailable = in.readByte() != 0;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public int getMaxAttachmentSize() {
        return maxAttachmentSize;
    }

    public ReviewRatingVoteTemplateVO getRating() {
        return rating;
    }

    public ReviewSurveyTemplateVO getSurvey() {
        return survey;
    }

    public String getTitle() {
        return title;
    }

    public boolean isImageAvailable() {
        return imageAvailable;
    }

    public boolean isRatingAvailable() {
        return ratingAvailable;
    }

    public boolean isReviewAvailable() {
        return reviewAvailable;
    }

    public boolean isReviewCategory() {
        return isReviewCategory;
    }

    public boolean isSurveyAvailable() {
        return surveyAvailable;
    }

    public boolean isVideoAvailable() {
        return videoAvailable;
    }

    public void setRating(ReviewRatingVoteTemplateVO rating) {
        this.rating = rating;
    }

    public void setSurvey(ReviewSurveyTemplateVO survey) {
        this.survey = survey;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The written order is two longs, six flag bytes, two ints, the title, the rating and
        // survey templates, and finally the video flag.
        dest.writeLong(reviewCategoryId);
        dest.writeLong(categoryId);
        dest.writeByte((byte) (isReviewCategory ? 1 : 0));
        dest.writeByte((byte) (reviewAvailable ? 1 : 0));
        dest.writeByte((byte) (surveyAvailable ? 1 : 0));
        dest.writeByte((byte) (ratingAvailable ? 1 : 0));
        dest.writeByte((byte) (imageAvailable ? 1 : 0));
        dest.writeByte((byte) (completedOrderOnly ? 1 : 0));
        dest.writeInt(defaultRating);
        dest.writeInt(maxAttachmentSize);
        dest.writeString(title);
        dest.writeParcelable(rating, flags);
        dest.writeParcelable(survey, flags);
        dest.writeByte((byte) (videoAvailable ? 1 : 0));
    }
}
