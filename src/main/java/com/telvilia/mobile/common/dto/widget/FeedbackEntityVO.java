/*
 * A feedback list item holding texts for the prompt, the result and the modify-response option, a
 * list of questions, and a status that starts at FeedbackStatus.INIT. As a ListItemEntity it picks
 * its sub view type from the viewType string and derives the common view type from that. It keeps
 * the item event listener the list sets on it. Logging and group data are not kept, so those
 * accessors return null.
 */
package com.telvilia.mobile.common.dto.widget;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.FeedbackQuestion;
import com.telvilia.mobile.common.dto.search.enums.feedback.FeedbackStatus;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class FeedbackEntityVO implements ListItemEntity, VO {

    /**
     * transient, so both Java serialization and Gson skip the listener; it must be set again on a
     * rebuilt instance.
     */
    private transient ItemEventListener   itemEventListener;
    private          String               viewType;
    private          List<TextAttributeVO> title;
    private          List<TextAttributeVO> subTitle;
    private          List<TextAttributeVO> resultTitle;
    private          List<TextAttributeVO> resultSubTitle;
    private          List<TextAttributeVO> modifyResponse;
    private          boolean               showModifyResponse;
    private          List<FeedbackQuestion> questions;
    /**
     * Defaults to INIT until setFeedbackStatus replaces it.
     */
    private          FeedbackStatus        feedbackStatus   = FeedbackStatus.INIT;

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }

    public List<TextAttributeVO> getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(List<TextAttributeVO> subTitle) {
        this.subTitle = subTitle;
    }

    public List<TextAttributeVO> getResultTitle() {
        return resultTitle;
    }

    public void setResultTitle(List<TextAttributeVO> resultTitle) {
        this.resultTitle = resultTitle;
    }

    public List<TextAttributeVO> getResultSubTitle() {
        return resultSubTitle;
    }

    public void setResultSubTitle(List<TextAttributeVO> resultSubTitle) {
        this.resultSubTitle = resultSubTitle;
    }

    public List<TextAttributeVO> getModifyResponse() {
        return modifyResponse;
    }

    public void setModifyResponse(List<TextAttributeVO> modifyResponse) {
        this.modifyResponse = modifyResponse;
    }

    public boolean isShowModifyResponse() {
        return showModifyResponse;
    }

    public void setShowModifyResponse(boolean showModifyResponse) {
        this.showModifyResponse = showModifyResponse;
    }

    public List<FeedbackQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(List<FeedbackQuestion> questions) {
        this.questions = questions;
    }

    /**
     * Gives FEEDBACK_BOTTOM only when viewType equals that constant's value string; any other
     * value, null included, gives FEEDBACK_INLINE. Calling equals on the constant's string means a
     * null viewType needs no separate check.
     */
    @Override
    public SubViewType getSubViewType() {
        SubViewType subViewType = SubViewType.FEEDBACK_INLINE;
        if(SubViewType.FEEDBACK_BOTTOM.value().equals(viewType)) {
            subViewType = SubViewType.FEEDBACK_BOTTOM;
        }
        return subViewType;
    }

    /**
     * Worked out from getSubViewType on every call, so a change to viewType also changes this
     * result.
     */
    @Override
    public CommonViewType getCommonViewType() {
        return CommonViewType.asCommonViewType(getSubViewType());
    }

    public FeedbackStatus getFeedbackStatus() {
        return feedbackStatus;
    }

    public void setFeedbackStatus(FeedbackStatus status) {
        this.feedbackStatus = status;
    }

    @Override
    public void setItemEventListener(ItemEventListener listener) {
        this.itemEventListener = listener;
    }

    @Override
    public ItemEventListener getItemEventListener() {
        return this.itemEventListener;
    }

    /**
     * This item has no logging data, group id, group name or group type, so all four accessors
     * return null.
     */
    @Override
    public LoggingVO getLoggingVO() {
        return null;
    }

    @Override
    public String getGroupId() {
        return null;
    }

    @Override
    public String getGroupName() {
        return null;
    }

    @Override
    public String getGroupType() {
        return null;
    }

}
