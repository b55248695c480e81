/*
 * Collects what a user enters on the review form, such as text, rating, survey answers, captioned
 * images and videos, along with ids, a token and the write mode. Besides plain accessors, it turns
 * three collections into org.json arrays: captioned images, survey answers keyed by question id,
 * and video attachment ids. Each builder returns an empty array when CollectionUtil reports its
 * collection empty. It logs and skips any single entry whose JSON building throws, so one bad
 * entry does not lose the whole array.
 */
package com.telvilia.mobile.domain.review.dto;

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
    private String productId;
    private String reviewId;
    private String productImagePath;
    private String token;
    private String title;
    private String content;
    /**
     * File paths stored and returned as given. No JSON builder in this class reads this list.
     */
    private List<String> uploadedFilePathList;
    /**
     * Keys are survey question ids and values are answers as strings. getReviewSurveyAnswers reads
     * this map.
     */
    private Map<Integer, String> surveyQuestionAnswers;
    private int rating;
    private long completedOrderVendorItemId;
    private Set<ReviewCaptionImageVO> captionImageSet;
    private Set<ReviewVideoVO> reviewVideoVOSet;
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
     * Builds one object per caption image with uploadedFilePath, caption and attachmentTemplateId,
     * the last taken from the image's id. The array follows the set's iteration order. With
     * org.json, putting a null value removes the key, so an image without a caption yields an
     * object with no caption field.
     */
    public JSONArray getImageCaptionParams() {
        final JSONArray uploadImageArry = new JSONArray();

        if (CollectionUtil.isNotEmpty(captionImageSet)) {
            for (ReviewCaptionImageVO captionImage : captionImageSet) {
                final JSONObject uploadImageObject = new JSONObject();
                // A JSONException drops only this image. The object is added to the array only
                // after all three puts succeed, and the loop goes on with the remaining images.
                try {
                    uploadImageObject.put("uploadedFilePath", captionImage.getUploadedFilePath());
                    uploadImageObject.put("caption", captionImage.getCaption());
                    uploadImageObject.put("attachmentTemplateId", captionImage.getId());
                    uploadImageArry.put(uploadImageObject);
                } catch (JSONException e) {
                    L.d(getClass().getSimpleName(), e);
                }
            }
        }
        return uploadImageArry;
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
     * Emits one object per map entry. For example, a map of 3 to "yes" becomes
     * [{"reviewSurveyQuestionId":3,"answer":"yes"}]. A null answer leaves the answer key out of
     * that object.
     */
    public JSONArray getReviewSurveyAnswers() {
        JSONArray uploadImageSurvey = new JSONArray();
        if (CollectionUtil.isMapNotEmpty(surveyQuestionAnswers)) {
            // Each Integer key is unboxed to int here and boxed again by get on the next lookup.
            for (final int templateId : surveyQuestionAnswers.keySet()) {
                try {
                    JSONObject surveyObject = new JSONObject();
                    surveyObject.put("reviewSurveyQuestionId", templateId);
                    surveyObject.put("answer", surveyQuestionAnswers.get(templateId));
                    uploadImageSurvey.put(surveyObject);
                } catch (JSONException e) {
                    L.d(getClass().getSimpleName(), e);
                }
            }
        }
        return uploadImageSurvey;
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
     * Sends only attachment ids, not paths or captions. A video is kept only when it is non-null
     * and its attachment id is positive. Videos with ids 5, 0 and 9 yield two objects, for 5 and
     * 9, in set iteration order.
     */
    public JSONArray getVideoAttachmentsParams() {
        JSONArray attachments = new JSONArray();

        if (CollectionUtil.isNotEmpty(reviewVideoVOSet)) {
            for (ReviewVideoVO video : reviewVideoVOSet) {
                if (video != null && video.getAttachmentId() > 0) {
                    final JSONObject uploadImageObject = new JSONObject();
                    try {
                        uploadImageObject.put("attachmentId", video.getAttachmentId());
                        attachments.put(uploadImageObject);
                    } catch (JSONException e) {
                        L.d(getClass().getSimpleName(), e);
                    }
                }
            }
        }
        return attachments;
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
