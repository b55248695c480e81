/*
 * Collects what the user entered for one review: text, rating, caption images, videos, survey
 * answers, ids, token and write mode. It also turns the collection fields into org.json arrays.
 * Getters and setters only hold state. getImageCaptionParams, getReviewSurveyAnswers and
 * getVideoAttachmentsParams read the current set or map each time they are called, so the setters
 * must run first. Each builder returns a new JSONArray, possibly empty but not null. A
 * JSONException on one element leaves out only that element.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCaptionImageVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoVO;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReviewWriteVO implements VO {
    /**
     * This is the source for getImageCaptionParams. Because it is a Set, the order of objects in
     * the built array follows the set's iteration order.
     */
    private Set<ReviewCaptionImageVO> captionImageSet;
    private long completedOrderVendorItemId;
    private String content;
    private String productId;
    private String productImagePath;
    private int rating;
    private String reviewId;
    /**
     * This is the source for getVideoAttachmentsParams, where only entries with a positive
     * attachment id are emitted.
     */
    private Set<ReviewVideoVO> reviewVideoVOSet;
    /**
     * Keys are survey question ids and values are the answers; getReviewSurveyAnswers emits one
     * object per entry.
     */
    private Map<Integer, String> surveyQuestionAnswers;
    private String title;
    private String token;
    private List<String> uploadedFilePathList;
    private ReviewConstants.ReviewWriteMode writeMode;

    public Set<ReviewCaptionImageVO> getCaptionImageSet() {
        return captionImageSet;
    }

    public long getCompletedOrderVendorItemId() {
        return completedOrderVendorItemId;
    }

    public String getContent() {
        return content;
    }

    /**
     * Builds one object per caption image, holding uploadedFilePath, caption and
     * attachmentTemplateId, the last taken from the image's getId. The returned array stays empty
     * unless CollectionUtil.t accepts captionImageSet.
     */
    public JSONArray getImageCaptionParams() {
        JSONArray array = new JSONArray();
        if (CollectionUtil.t(captionImageSet)) {
            JSONObject object;
            for (ReviewCaptionImageVO captionImageVO : captionImageSet) {
                object = new JSONObject();
                // The try sits inside the loop, so a failing put drops only the current image; the
                // exception is passed to L.d and the loop goes on.
                try {
                    object.put("uploadedFilePath", captionImageVO.getUploadedFilePath());
                    object.put("caption", captionImageVO.getCaption());
                    object.put("attachmentTemplateId", captionImageVO.getId());
                    array.put(object);
                } catch (JSONException e) {
                    L.d(getClass().getSimpleName(), e);
                }
            }
        }
        return array;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductImagePath() {
        return productImagePath;
    }

    public int getRating() {
        return rating;
    }

    public String getReviewId() {
        return reviewId;
    }

    /**
     * Maps each survey entry to an object with reviewSurveyQuestionId and answer. For example, {3:
     * "yes", 7: "no"} becomes two objects, one for id 3 and one for id 7, in the map's iteration
     * order. Nothing is added unless CollectionUtil.u accepts the map.
     */
    public JSONArray getReviewSurveyAnswers() {
        JSONArray jsonArray = new JSONArray();
        if (CollectionUtil.u(surveyQuestionAnswers)) {
            JSONObject object;
            for (Map.Entry<Integer, String> entry : surveyQuestionAnswers.entrySet()) {
                try {
                    // The key is unboxed to int, and the answer is then fetched again by that key,
                    // which gives the same value as this entry's own value.
                    int key = entry.getKey();
                    object = new JSONObject();
                    object.put("reviewSurveyQuestionId", key);
                    object.put("answer", surveyQuestionAnswers.get(key));
                    jsonArray.put(object);
                } catch (JSONException e) {
                    L.d(getClass().getSimpleName(), e);
                }
            }
        }
        return jsonArray;
    }

    public Set<ReviewVideoVO> getReviewVideoVOSet() {
        return reviewVideoVOSet;
    }

    public String getTitle() {
        return title;
    }

    public String getToken() {
        return token;
    }

    public List<String> getUploadedFilePathList() {
        return uploadedFilePathList;
    }

    /**
     * Lists only videos that already have a positive attachment id, each as an object with
     * attachmentId. Null entries and ids of zero or below are skipped, so a set holding ids 5 and
     * 0 gives an array with one object for id 5.
     */
    public JSONArray getVideoAttachmentsParams() {
        JSONArray array = new JSONArray();
        if (CollectionUtil.t(reviewVideoVOSet)) {
            JSONObject object;
            for (ReviewVideoVO item : reviewVideoVOSet) {
                if (item != null && item.getAttachmentId() > 0) {
                    object = new JSONObject();
                    try {
                        object.put("attachmentId", item.getAttachmentId());
                        array.put(object);
                    } catch (JSONException e) {
                        L.d(getClass().getSimpleName(), e);
                    }
                }
            }
        }
        return array;
    }

    public ReviewConstants.ReviewWriteMode getWriteMode() {
        return writeMode;
    }

    public void setCaptionImageSet(Set<ReviewCaptionImageVO> captionImageSet) {
        this.captionImageSet = captionImageSet;
    }

    public void setCompletedOrderVendorItemId(long completedOrderVendorItemId) {
        this.completedOrderVendorItemId = completedOrderVendorItemId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductImagePath(String productImagePath) {
        this.productImagePath = productImagePath;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setReviewId(String reviewId) {
        this.reviewId = reviewId;
    }

    public void setReviewVideoVOSet(Set<ReviewVideoVO> reviewVideoVOSet) {
        this.reviewVideoVOSet = reviewVideoVOSet;
    }

    public void setSurveyQuestionAnswers(Map<Integer, String> surveyQuestionAnswers) {
        this.surveyQuestionAnswers = surveyQuestionAnswers;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUploadedFilePathList(List<String> uploadedFilePathList) {
        this.uploadedFilePathList = uploadedFilePathList;
    }

    public void setWriteMode(ReviewConstants.ReviewWriteMode writeMode) {
        this.writeMode = writeMode;
    }
}
