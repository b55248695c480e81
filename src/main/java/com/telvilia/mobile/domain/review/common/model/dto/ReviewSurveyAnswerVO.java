/*
 * A recorded survey answer that Android can pass between components as a Parcelable: the question
 * id, question text, answer text and two type strings. The Parcel constructor and writeToParcel
 * must handle the same five fields in the same order and types, or values shift when unpacked.
 * equals and hashCode use only some of the fields.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvilia.mobile.foundation.dto.DTO;

public class ReviewSurveyAnswerVO implements Parcelable, DTO {
    private int reviewSurveyQuestionId;
    private String question;
    private String answer;
    private String questionType;
    private String extendedQuestionType;

    /**
     * Reads an int and then four strings, exactly mirroring writeToParcel; adding a field means
     * changing both in step.
     */
    protected ReviewSurveyAnswerVO(Parcel in) {
        reviewSurveyQuestionId = in.readInt();
        question = in.readString();
        answer = in.readString();
        questionType = in.readString();
        extendedQuestionType = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR for unparceling; newArray only allocates an empty
     * typed array.
     */
    public static final Creator<ReviewSurveyAnswerVO> CREATOR = new Creator<ReviewSurveyAnswerVO>() {
        @Override
        public ReviewSurveyAnswerVO createFromParcel(Parcel in) {
            return new ReviewSurveyAnswerVO(in);
        }

        @Override
        public ReviewSurveyAnswerVO[] newArray(int size) {
            return new ReviewSurveyAnswerVO[size];
        }
    };

    /**
     * Compares only the question id, question and answer, so two answers that differ only in
     * questionType or extendedQuestionType are equal. A non-matching type returns false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ReviewSurveyAnswerVO) {
            ReviewSurveyAnswerVO vo = (ReviewSurveyAnswerVO) obj;
            return (reviewSurveyQuestionId == vo.getReviewSurveyQuestionId() &&
                    question.equals(vo.getQuestion()) &&
                    answer.equals(vo.getAnswer()));
        } else {
            return false;
        }
    }

    /**
     * Hashes by question id alone. This stays consistent with equals, because equal objects share
     * an id; for example, id 7 hashes to 7 whatever the answer text is.
     */
    @Override
    public int hashCode() {
        return reviewSurveyQuestionId;
    }
    public int getReviewSurveyQuestionId() {
        return reviewSurveyQuestionId;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getExtendedQuestionType() {
        return extendedQuestionType;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is int id, question, answer, questionType, extendedQuestionType; the Parcel
     * constructor reads them back in that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(reviewSurveyQuestionId);
        dest.writeString(question);
        dest.writeString(answer);
        dest.writeString(questionType);
        dest.writeString(extendedQuestionType);
    }
}
