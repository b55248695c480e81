/*
 * Holds the settings for a review form: which parts (text, survey, rating, image, video) are
 * enabled, a title, the nested rating and survey templates, and an attachment size limit. It moves
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel share one
 * fixed order: two longs, six booleans as bytes, two ints, the title, the two nested Parcelables,
 * and finally videoAvailable. Only the title, rating and survey have setters.
 */
package com.telvilia.mobile.domain.review.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvilia.mobile.foundation.dto.VO;

public class ReviewWriteTemplateVO implements VO, Parcelable {

    /**
     * Android unmarshals the template through this CREATOR, which calls the protected Parcel
     * constructor.
     */
    public static final Creator<ReviewWriteTemplateVO> CREATOR = new Creator<ReviewWriteTemplateVO>() {
        @Override
        public ReviewWriteTemplateVO createFromParcel(Parcel source) {
            return new ReviewWriteTemplateVO(source);
        }

        @Override
        public ReviewWriteTemplateVO[] newArray(int size) {
            return new ReviewWriteTemplateVO[size];
        }
    };

    private long reviewCategoryId;
    private long categoryId;
    private boolean isReviewCategory;
    private boolean reviewAvailable;
    private boolean surveyAvailable;
    private boolean ratingAvailable;
    private boolean imageAvailable;
    private boolean completedOrderOnly;
    private boolean videoAvailable;
    private ReviewRatingVoteTemplateVO rating;
    private ReviewSurveyTemplateVO survey;
    private String title;
    private int defaultRating;
    private int maxAttachmentSize;

    /**
     * Each boolean is stored as one byte and read back as true for any non-zero value, matching
     * the 1 or 0 that writeToParcel writes.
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
        // The nested templates are read with their own class loaders so their creators can be
        // resolved. Each must sit at the same position where writeParcelable put it.
        rating = in.readParcelable(ReviewRatingVoteTemplateVO.class.getClassLoader());
        survey = in.readParcelable(ReviewSurveyTemplateVO.class.getClassLoader());
        // videoAvailable comes after the two nested objects, not with the other flags, in both
        // methods. Moving it in only one of them misreads it.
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
