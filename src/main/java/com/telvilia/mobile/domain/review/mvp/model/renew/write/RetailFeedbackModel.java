/*
 * Holds the inputs of one feedback form for a product: the feedback info, the detractor choices
 * and the ones picked, a note, title and content, and two image lists. A flag picks which image
 * list is used. buildImagesJson turns the picked list into a JSON array of path and id pairs. The
 * product and detractor lists are handed out by reference, so callers share and change the model's
 * own state.
 */
package com.telvilia.mobile.domain.review.mvp.model.renew.write;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.model.dto.DetractorItemVO;
import com.telvilia.mobile.domain.review.model.dto.FeedbackInfoVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewImageVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RetailFeedbackModel {
    private ReviewProductVO product;

    private FeedbackInfoVO feedbackInfo;
    /**
     * All detractor choices on offer; it starts as an empty list, but setDetractors can replace it
     * with any list, null included.
     */
    private List<DetractorItemVO> detractors = new ArrayList<>();
    /**
     * The picked detractors are kept apart from the choices, and only addDetractor and
     * removeDetractor change this list.
     */
    private List<DetractorItemVO> selectedDetractors = new ArrayList<>();
    private String note;
    private String title;
    private String content;
    /**
     * currentImages and savedImages are two separate sources, and useCurrentImages decides which
     * one buildImagesJson serializes.
     */
    private List<ReviewImageVO> currentImages;
    private List<ReviewImageVO> savedImages;
    private boolean useCurrentImages;
    /**
     * This stays false until setUseCurrentImages runs once, so a caller can tell an explicit false
     * from the default false.
     */
    private boolean valueSet;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public ReviewProductVO getProduct() {
        return product;
    }

    public void setProduct(ReviewProductVO product) {
        this.product = product;
    }

    public List<DetractorItemVO> getDetractors() {
        return detractors;
    }

    public void setDetractors(List<DetractorItemVO> detractors) {
        this.detractors = detractors;
    }

    /**
     * Nothing checks for duplicates, so adding the same item twice keeps two entries.
     */
    public void addDetractor(DetractorItemVO questionId) {
        selectedDetractors.add(questionId);
    }

    /**
     * List.remove(Object) matches by equals and drops only the first match; an item that is not in
     * the list changes nothing.
     */
    public void removeDetractor(DetractorItemVO questionId) {
        selectedDetractors.remove(questionId);
    }

    /**
     * This is the live list, so changes made through it change the model's selection.
     */
    public List<DetractorItemVO> getSelectedDetractors() {
        return selectedDetractors;
    }

    public FeedbackInfoVO getFeedbackInfo() {
        return feedbackInfo;
    }

    public void setFeedbackInfo(FeedbackInfoVO feedbackInfo) {
        this.feedbackInfo = feedbackInfo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getProductId() {
        // Without a product this gives null rather than a string, so callers must check for null
        // before using the id.
        return null != product ? String.valueOf(product.getProductId()) : null;
    }

    public JSONArray buildImagesJson() {
        JSONArray jsonArray = new JSONArray();
        // Example: useCurrentImages is true and currentImages is null; savedImages is then ignored
        // and the result is an empty array.
        List<ReviewImageVO> images = useCurrentImages ? currentImages : savedImages;

        // A null or empty list yields "[]" and no error.
        if (CollectionUtil.isNotEmpty(images)) {
            for (ReviewImageVO imageVO : images) {
                JSONObject jsonObject = new JSONObject();

                try {
                    // Each image becomes one object with the keys uploadedFilePath and
                    // attachmentTemplateId, in the list's order.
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
}
