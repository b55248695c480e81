/*
 * List item model for a feedback prompt. It holds the titles, subtitles, questions and the texts
 * shown after a response, plus a status that starts at INIT. The viewType string selects one of
 * two common view types, and the divider comes from the shared CommonListEntityDividers helper.
 * The group and logging accessors return null, and an item event listener can be attached at
 * runtime.
 */
package com.telvilia.mobile.common.dto.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntityDividers;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.FeedbackQuestion;
import com.telvilia.mobile.common.dto.search.enums.feedback.FeedbackStatus;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class FeedbackEntity implements ListItemEntity, VO {
    /**
     * Defaults to INIT, so getFeedbackStatus returns a value before setFeedbackStatus is ever
     * called.
     */
    private FeedbackStatus feedbackStatus = FeedbackStatus.INIT;
    private List<FeedbackQuestion> questions;
    private List<TextAttributeVO> modifyResponse;
    private List<TextAttributeVO> resultSubTitle;
    private List<TextAttributeVO> resultTitle;
    private boolean showModifyResponse;
    private List<TextAttributeVO> subTitle;
    private List<TextAttributeVO> title;
    /**
     * Raw view type text, compared in getCommonViewType against the value of FEEDBACK_BOTTOM.
     */
    private String viewType;
    /**
     * Transient, so serialization that honours the modifier leaves the listener out, and it must
     * be attached again afterwards.
     */
    private transient ListItemEntity.ItemEventListener itemEventListener;

    /**
     * Returns FEEDBACK_BOTTOM only when viewType exactly equals that type's value. A null
     * viewType, any other string, or a difference in case falls back to FEEDBACK_INLINE. Calling
     * equals on the constant's value means a null viewType just compares unequal instead of
     * throwing.
     */
    @NonNull
    @Override
    public CommonViewType getCommonViewType() {
        CommonViewType feedbackInline = CommonViewType.FEEDBACK_INLINE;
        CommonViewType feedbackBottom = CommonViewType.FEEDBACK_BOTTOM;
        return feedbackBottom.value().equals(viewType) ? feedbackBottom : feedbackInline;
    }

    public FeedbackStatus getFeedbackStatus() {
        return feedbackStatus;
    }

    @Override
    public ItemEventListener getItemEventListener() {
        return itemEventListener;
    }

    public List<TextAttributeVO> getModifyResponse() {
        return modifyResponse;
    }

    public List<FeedbackQuestion> getQuestions() {
        return questions;
    }

    public List<TextAttributeVO> getResultSubTitle() {
        return resultSubTitle;
    }

    public List<TextAttributeVO> getResultTitle() {
        return resultTitle;
    }

    public List<TextAttributeVO> getSubTitle() {
        return subTitle;
    }

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public String getViewType() {
        return viewType;
    }

    public boolean isShowModifyResponse() {
        return showModifyResponse;
    }

    public void setFeedbackStatus(FeedbackStatus feedbackStatus) {
        this.feedbackStatus = feedbackStatus;
    }

    @Override
    public void setItemEventListener(@Nullable ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }

    public void setModifyResponse(List<TextAttributeVO> modifyResponse) {
        this.modifyResponse = modifyResponse;
    }

    public void setQuestions(List<FeedbackQuestion> questions) {
        this.questions = questions;
    }

    public void setResultSubTitle(List<TextAttributeVO> resultSubTitle) {
        this.resultSubTitle = resultSubTitle;
    }

    public void setResultTitle(List<TextAttributeVO> resultTitle) {
        this.resultTitle = resultTitle;
    }

    public void setShowModifyResponse(boolean showModifyResponse) {
        this.showModifyResponse = showModifyResponse;
    }

    public void setSubTitle(List<TextAttributeVO> subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    /**
     * Passes this item to the shared helper, which decides the divider.
     */
    @Override
    public DividerVO getDividerVO() {
        return CommonListEntityDividers.getDividerVO(this);
    }

    /**
     * Feedback items belong to no group, so this and the next two group accessors return null.
     */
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

    /**
     * No logging data is attached to feedback items.
     */
    @Override
    public LoggingVO getLoggingVO() {
        return null;
    }

}
