/*
 * Describes one survey question: its id and text, mobile, PC and RDS descriptions, type strings, a
 * required flag, an answer validation type and its list of selectable answer sets. It also holds
 * optional view type, logging, required-marker text and alignment. getAnswerIdBy maps an answer's
 * text back to its numeric answer-set id by a linear search over that list.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ReviewSurveyQuestionListVO implements VO {
    private int reviewSurveyQuestionId;
    private String question;
    private String descriptionMobile;
    private String descriptionPc;
    @Nullable
    private RdsTextViewVO descriptionRds;
    private String questionType;
    /**
     * Primitive flags default to false, so a question counts as not required and without an
     * expanded touch area until set.
     */
    private boolean required;
    private String extendedQuestionType;

    private String answerValidType;

    private boolean expandTouchArea;

    /**
     * Starts empty. setReviewSurveyAnswerSetList can replace it with any list, which getAnswerIdBy
     * checks with CollectionUtil.isEmpty before iterating.
     */
    private List<ReviewSurveyAnswerSetVO> reviewSurveyAnswerSetList = new ArrayList<>();

    @Nullable
    private String viewType;

    @Nullable
    private LoggingVO logging;

    /**
     * Optional styled text pieces with no setter; null unless written directly.
     */
    @Nullable
    private List<TextAttributeVO> requiredText;

    /**
     * Alignment kept as a free-form nullable string.
     */
    @Nullable
    private String align;


    public boolean isRequired() {
        return required;
    }

    public int getReviewSurveyQuestionId() {
        return reviewSurveyQuestionId;
    }

    public void setReviewSurveyQuestionId(int reviewSurveyQuestionId) {
        this.reviewSurveyQuestionId = reviewSurveyQuestionId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public List<ReviewSurveyAnswerSetVO> getReviewSurveyAnswerSetList() {
        return reviewSurveyAnswerSetList;
    }

    public void setReviewSurveyAnswerSetList(List<ReviewSurveyAnswerSetVO> reviewSurveyAnswerSetList) {
        this.reviewSurveyAnswerSetList = reviewSurveyAnswerSetList;
    }

    public String getDescriptionMobile() {
        return descriptionMobile;
    }

    public void setDescriptionMobile(String descriptionMobile) {
        this.descriptionMobile = descriptionMobile;
    }

    public String getDescriptionPc() {
        return descriptionPc;
    }

    public void setDescriptionPc(String descriptionPc) {
        this.descriptionPc = descriptionPc;
    }

    public String getAnswerValidType() {
        return answerValidType;
    }

    public void setAnswerValidType(String answerValidType) {
        this.answerValidType = answerValidType;
    }

    public String getExtendedQuestionType() {
        return extendedQuestionType;
    }

    public void setExtendedQuestionType(String extendedQuestionType) {
        this.extendedQuestionType = extendedQuestionType;
    }

    public void setExpandTouchArea(boolean expandTouchArea)  { this.expandTouchArea = expandTouchArea; }

    public boolean isExpandTouchArea() { return this.expandTouchArea; }

    /**
     * Returns the id of the first answer set whose answerSet text equals the argument exactly,
     * case included. It returns -1 when the list is empty or nothing matches. For example, with
     * [(11, "Yes"), (12, "No")], "No" gives 12 while "no" gives -1. With duplicate texts the
     * earlier entry wins. An entry with a null answerSet never matches, because equals is called
     * on the argument.
     */
    public int getAnswerIdBy(@NonNull String answer) {
        // Returns before the loop so an empty list never reaches iteration.
        if (CollectionUtil.isEmpty(reviewSurveyAnswerSetList)) {
            return -1;
        }
        for (ReviewSurveyAnswerSetVO answerSetVO : reviewSurveyAnswerSetList) {
            if (answer.equals(answerSetVO.getAnswerSet())) {
                return answerSetVO.getReviewSurveyAnswerSetId();
            }
        }
        // -1 is a sentinel, so callers must not treat it as a real answer-set id.
        return -1;
    }

    @Nullable
    public RdsTextViewVO getDescriptionRds() {
        return descriptionRds;
    }

    @Nullable
    public String getViewType() {
        return viewType;
    }

    @Nullable
    public LoggingVO getLogging() {
        return logging;
    }

    public void setLogging(@Nullable LoggingVO logging) {
        this.logging = logging;
    }

    public void setDescriptionRds(@Nullable RdsTextViewVO descriptionRds) {
        this.descriptionRds = descriptionRds;
    }

    @Nullable
    public List<TextAttributeVO> getRequiredText() {
        return requiredText;
    }

    @Nullable
    public String getAlign() {
        return align;
    }
}
