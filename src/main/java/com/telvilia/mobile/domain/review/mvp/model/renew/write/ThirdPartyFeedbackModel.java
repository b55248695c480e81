/*
 * Holds the state of a third-party feedback form for a product: the rating question and answers,
 * the detractor choices and the ones picked, the text fields and two image lists. The
 * useCurrentImages flag drives both builders. It picks the comment answer over the choice answer
 * in buildAnswersJson, and it picks currentImages over savedImages in buildImagesJson. Because of
 * this, setUseCurrentImages must be called before either builder for their outputs to agree. Lists
 * are shared by reference with callers.
 */
package com.telvilia.mobile.domain.review.mvp.model.renew.write;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.model.dto.FeedbackDetractorItem;
import com.telvilia.mobile.domain.review.model.dto.ReviewImageVO;
import com.telvilia.mobile.domain.review.model.dto.ThirdPartyFeedbackInfoVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThirdPartyFeedbackModel {
    private ReviewProductVO product;

    private ThirdPartyFeedbackInfoVO feedbackInfo;
    /**
     * Starts empty, but setDetractorChoices may replace it with any list, null included.
     */
    private List<FeedbackDetractorItem> detractorChoices = new ArrayList<>();
    /**
     * Changed only by addSelectedDetractor and removeSelectedDetractor, and read by
     * buildAnswersJson.
     */
    private List<FeedbackDetractorItem> selectedDetractors = new ArrayList<>();

    /**
     * The rating is kept as a String and is not used by either JSON builder.
     */
    private String rating;
    private String ratingQuestionId;
    private String choiceAnswer;
    private String commentAnswer;
    private String detractorQuestionId;
    private String extraText;
    private String memo;
    private String title;
    private String comment;
    private List<ReviewImageVO> currentImages;
    private List<ReviewImageVO> savedImages;
    private boolean useCurrentImages;
    /**
     * False until setUseCurrentImages is first called, so the default false can be told apart from
     * a chosen false.
     */
    private boolean valueSet;

    public ReviewProductVO getProduct() {
        return product;
    }

    public void setProduct(ReviewProductVO product) {
        this.product = product;
    }

    public ThirdPartyFeedbackInfoVO getFeedbackInfo() {
        return feedbackInfo;
    }

    public void setChoiceAnswer(String choiceAnswer) {
        this.choiceAnswer = choiceAnswer;
    }

    public void setCommentAnswer(String commentAnswer) {
        this.commentAnswer = commentAnswer;
    }

    public void setRatingQuestionId(String ratingQuestionId) {
        this.ratingQuestionId = ratingQuestionId;
    }

    public void setDetractorQuestionId(String detractorQuestionId) {
        this.detractorQuestionId = detractorQuestionId;
    }

    public void setFeedbackInfo(ThirdPartyFeedbackInfoVO feedbackInfo) {
        this.feedbackInfo = feedbackInfo;
    }

    public String getRatingQuestionId() {
        return ratingQuestionId;
    }

    public String getChoiceAnswer() {
        return choiceAnswer;
    }

    public String getCommentAnswer() {
        return commentAnswer;
    }

    public String getDetractorQuestionId() {
        return detractorQuestionId;
    }

    public List<FeedbackDetractorItem> getDetractorChoices() {
        return detractorChoices;
    }

    public void setDetractorChoices(List<FeedbackDetractorItem> detractorChoices) {
        this.detractorChoices = detractorChoices;
    }

    /**
     * Duplicates are not checked, and each copy later becomes its own answer object.
     */
    public void addSelectedDetractor(FeedbackDetractorItem detractor) {
        selectedDetractors.add(detractor);
    }

    /**
     * Removes only the first entry equal to the argument; an item that is absent changes nothing.
     */
    public void removeSelectedDetractor(FeedbackDetractorItem detractor) {
        selectedDetractors.remove(detractor);
    }

    public List<FeedbackDetractorItem> getSelectedDetractors() {
        return selectedDetractors;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public List<ReviewImageVO> getCurrentImages() {
        return currentImages;
    }

    public void setCurrentImages(List<ReviewImageVO> currentImages) {
        this.currentImages = currentImages;
    }

    public List<ReviewImageVO> getSavedImages() {
        return savedImages;
    }

    public void setSavedImages(List<ReviewImageVO> savedImages) {
        this.savedImages = savedImages;
    }

    public boolean isUseCurrentImages() {
        return useCurrentImages;
    }

    // Also records that the choice has been made at least once.
    public void setUseCurrentImages(boolean useCurrentImages) {
        this.useCurrentImages = useCurrentImages;
        valueSet = true;
    }

    public boolean isValueSet() {
        return valueSet;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * The first object always pairs the rating question id with one answer. Each picked detractor
     * then adds one more object under the detractor question id. Example: useCurrentImages false,
     * choiceAnswer "A" and two picked detractors give three objects. With useCurrentImages true,
     * the same state gives one object carrying commentAnswer.
     */
    public JSONArray buildAnswersJson() {
        JSONArray jsonArray = new JSONArray();

        try {
            JSONObject jsonObject = new JSONObject();

            // With org.json, putting a null value removes the key, so an unset id or answer leaves
            // that key out of the object.
            jsonObject.put("reviewSurveyQuestionId", getRatingQuestionId());
            jsonObject.put("answer", useCurrentImages ? getCommentAnswer() : getChoiceAnswer());
            jsonArray.put(jsonObject);

            // Selected detractors are only sent along with the choice answer.
            if (!useCurrentImages && CollectionUtil.isNotEmpty(selectedDetractors)) {
                for (FeedbackDetractorItem item : selectedDetractors) {
                    JSONObject detractorJsonObject = new JSONObject();
                    detractorJsonObject.put("reviewSurveyQuestionId", getDetractorQuestionId());
                    // The answer for each detractor is its code, with the order of selection kept.
                    detractorJsonObject.put("answer", item.getDetractorCode());
                    jsonArray.put(detractorJsonObject);
                }
            }
        } catch (JSONException e) {
            L.d(getClass().getSimpleName(), e);
        }

        return jsonArray;
    }

    public JSONArray buildImagesJson() {
        JSONArray jsonArray = new JSONArray();
        // Example: useCurrentImages false with savedImages null gives an empty array, even if
        // currentImages holds entries.
        List<ReviewImageVO> images = useCurrentImages ? currentImages : savedImages;

        if (CollectionUtil.isNotEmpty(images)) {
            for (ReviewImageVO imageVO : images) {
                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("uploadedFilePath", imageVO.getUploadedFilePath());
                    jsonObject.put("attachmentTemplateId", imageVO.getId());
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    ModuleManager.get(CommonModule.CRASHLYTICS).logException(e);
                    L.d(getClass().getSimpleName(), e);
                }
            }
        }

        return jsonArray;
    }

    public String getProductId() {
        // Gives null when no product has been set.
        return null != product ? String.valueOf(product.getProductId()) : null;
    }
}
