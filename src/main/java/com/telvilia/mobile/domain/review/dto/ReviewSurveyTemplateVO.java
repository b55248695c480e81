/*
 * Holds a review and survey template: display texts, an image path, a comment template, two
 * availability flags and three lists of survey questions, all read and changed through plain
 * getters and setters. Only the texts, the comment template and the two flags cross an Android
 * Parcel. writeToParcel and the Parcel constructor handle them in one fixed order, and CREATOR
 * rebuilds instances from that stream. The three question lists are not part of the parcel, so a
 * copy rebuilt from one has them as null.
 */
package com.telvilia.mobile.domain.review.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionListVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

/**
 * The only declared constructor takes a Parcel and is protected, so code outside this package and
 * its subclasses gets instances from CREATOR.
 */
public class ReviewSurveyTemplateVO implements Parcelable, VO {
    private String title;
    private String name;
    private String commentTitle;
    private String commentHint;
    private String imagePath;
    private boolean reviewAvailable;
    private boolean surveyAvailable;
    private ReviewCommentTemplateVO contents;
    /**
     * The general, rating and short-answer question lists are stored and set independently, and
     * nothing here keeps them consistent with each other.
     */
    private List<ReviewSurveyQuestionListVO> questionList;
    private List<ReviewSurveyQuestionListVO> reviewSurveyRatingQuestionList;
    private List<ReviewSurveyQuestionListVO> reviewSurveyShortAnswerQuestionList;

    public String getCommentHint() {
        return commentHint;
    }

    public String getCommentTitle() {
        return commentTitle;
    }

    public ReviewCommentTemplateVO getContents() {
        return contents;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getName() {
        return name;
    }

    public List<ReviewSurveyQuestionListVO> getQuestionList() {
        return questionList;
    }

    public List<ReviewSurveyQuestionListVO> getReviewSurveyRatingQuestionList() {
        return reviewSurveyRatingQuestionList;
    }

    public List<ReviewSurveyQuestionListVO> getReviewSurveyShortAnswerQuestionList() {
        return reviewSurveyShortAnswerQuestionList;
    }

    public String getTitle() {
        return title;
    }

    public boolean isReviewAvailable() {
        return reviewAvailable;
    }

    public boolean isSurveyAvailable() {
        return surveyAvailable;
    }

    public void setCommentHint(String commentHint) {
        this.commentHint = commentHint;
    }

    public void setCommentTitle(String commentTitle) {
        this.commentTitle = commentTitle;
    }

    public void setContents(ReviewCommentTemplateVO contents) {
        this.contents = contents;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuestionList(List<ReviewSurveyQuestionListVO> questionList) {
        this.questionList = questionList;
    }

    public void setReviewAvailable(boolean reviewAvailable) {
        this.reviewAvailable = reviewAvailable;
    }

    public void setReviewSurveyRatingQuestionList(List<ReviewSurveyQuestionListVO> reviewSurveyRatingQuestionList) {
        this.reviewSurveyRatingQuestionList = reviewSurveyRatingQuestionList;
    }

    public void setReviewSurveyShortAnswerQuestionList(List<ReviewSurveyQuestionListVO> reviewSurveyShortAnswerQuestionList) {
        this.reviewSurveyShortAnswerQuestionList = reviewSurveyShortAnswerQuestionList;
    }

    public void setSurveyAvailable(boolean surveyAvailable) {
        this.surveyAvailable = surveyAvailable;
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
        dest.writeString(this.title);
        dest.writeString(this.name);
        dest.writeString(this.imagePath);
        dest.writeString(this.commentTitle);
        dest.writeString(this.commentHint);
        dest.writeParcelable(this.contents, flags);
        // Each boolean goes out as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.reviewAvailable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.surveyAvailable ? (byte) 1 : (byte) 0);
    }

    protected ReviewSurveyTemplateVO(Parcel in) {
        this.title = in.readString();
        this.name = in.readString();
        this.imagePath = in.readString();
        this.commentTitle = in.readString();
        this.commentHint = in.readString();
        // The class loader of ReviewCommentTemplateVO lets the nested parcelable be rebuilt, and a
        // null contents written by writeParcelable comes back as null.
        this.contents = in.readParcelable(ReviewCommentTemplateVO.class.getClassLoader());
        this.reviewAvailable = in.readByte() != 0;
        this.surveyAvailable = in.readByte() != 0;
    }

    /**
     * Required by the Parcelable contract: createFromParcel delegates to the protected Parcel
     * constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<ReviewSurveyTemplateVO> CREATOR = new Parcelable.Creator<ReviewSurveyTemplateVO>() {
        @Override
        public ReviewSurveyTemplateVO createFromParcel(Parcel source) {
            return new ReviewSurveyTemplateVO(source);
        }

        @Override
        public ReviewSurveyTemplateVO[] newArray(int size) {
            return new ReviewSurveyTemplateVO[size];
        }
    };
}
