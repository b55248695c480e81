/*
 * Holds what the user entered for a review, along with upload results, and turns parts of it into
 * JSON arrays for a request. Survey answers, image captions and video attachment ids are each
 * built on demand as a fresh JSONArray, and an entry whose JSON put fails is skipped. The upload
 * token comes first from fileUploadInfoVO. The object moves between Android components as a
 * Parcel.
 */
package com.telvilia.mobile.domain.review.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class ReviewEvaluationWriteVO implements Parcelable, VO {

    private ReviewConstants.ReviewWriteMode writeMode;
    private String title;
    private String productId;
    private String vendorItemId;
    private String sellerReviewId;
    private String reviewId;
    private String comment;
    private String productImagePath;
    private String token;
    private int rating;
    private long completedOrderVendorItemId;


    private List<String> uploadedFilePathList;
    private Map<Integer, String> surveyQuestionAnswers;
    private List<ReviewImageVO> imageList;
    private List<ReviewVideoInfoVO> videoList;

    private FileUploadInfoVO fileUploadInfoVO;

    /**
     * Appends to the existing list and creates it on first use, so repeated calls add up. A null
     * argument throws NullPointerException from addAll.
     */
    public void addImageList(final List<ReviewImageVO> imageList) {
        if (this.imageList == null) {
            this.imageList = new ArrayList<>();
        }

        this.imageList.addAll(imageList);
    }

    /**
     * Returns the upload info's token when StringUtil reports it non-empty, and otherwise the
     * token set directly. For example, an empty upload token falls back to this.token.
     */
    public String getToken() {
        if (fileUploadInfoVO != null && StringUtil.isNotEmpty(fileUploadInfoVO.getToken())) {
            return fileUploadInfoVO.getToken();
        } else {
            return this.token;
        }
    }

    /**
     * Builds one object per map entry holding the question id and its answer. For example, {3:
     * "good"} gives [{"reviewSurveyQuestionId":3,"answer":"good"}]. The order follows the map's
     * key set, and when CollectionUtil reports the map empty the result is an empty array.
     */
    public JSONArray getReviewSurveyAnswers() {
        final JSONArray reviewSurveyAnswers = new JSONArray();

        if (CollectionUtil.isMapNotEmpty(surveyQuestionAnswers)) {
            for (final Integer key : surveyQuestionAnswers.keySet()) {
                try {
                    final JSONObject answer = new JSONObject();
                    // The cast unboxes the key so the id is stored as a JSON number.
                    answer.put("reviewSurveyQuestionId", (int) key);
                    answer.put("answer", surveyQuestionAnswers.get(key));
                    reviewSurveyAnswers.put(answer);
                } catch (JSONException e) {
                    L.d(getClass().getSimpleName(), e);
                }
            }
        }

        return reviewSurveyAnswers;
    }

    /**
     * Pairs each image's uploaded path with its id under attachmentTemplateId, giving one object
     * per image in list order.
     */
    public JSONArray getImageCaptionParams() {
        final JSONArray imageCaptions = new JSONArray();

        if (CollectionUtil.isNotEmpty(imageList)) {
            for (final ReviewImageVO image : imageList) {
                try {
                    final JSONObject captionInfo = new JSONObject();
                    captionInfo.put("uploadedFilePath", image.getUploadedFilePath());
                    captionInfo.put("attachmentTemplateId", image.getId());

                    imageCaptions.put(captionInfo);
                } catch (final JSONException e) {
                    L.d(getClass().getSimpleName(), e);
                }
            }
        }

        return imageCaptions;
    }

    /**
     * Only non-null entries with a non-empty attachment id are sent. For example, three videos
     * where one has no id give a two-element array of {"attachmentId": ...}.
     */
    public JSONArray getVideoAttachmentsParams() {
        final JSONArray videoAttachmentArray = new JSONArray();

        if (CollectionUtil.isNotEmpty(videoList)) {
            for (final ReviewVideoInfoVO videoInfoVO : videoList) {

                if (videoInfoVO != null && StringUtil.isNotEmpty(videoInfoVO.getAttachmentId())) {
                    try {
                        final JSONObject params = new JSONObject();
                        params.put("attachmentId", videoInfoVO.getAttachmentId());

                        videoAttachmentArray.put(params);
                    } catch (final JSONException e) {
                        L.d(getClass().getSimpleName(), e);
                    }
                }
            }
        }

        return videoAttachmentArray;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes here is the Parcel layout and must match the Parcel constructor. The
     * survey map is flattened into a count followed by key/value pairs.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.productId);
        dest.writeString(this.vendorItemId);
        dest.writeString(this.sellerReviewId);
        dest.writeString(this.reviewId);
        dest.writeString(this.comment);
        dest.writeString(this.productImagePath);
        dest.writeString(this.token);
        dest.writeInt(this.rating);
        dest.writeLong(this.completedOrderVendorItemId);
        dest.writeStringList(this.uploadedFilePathList);
        // A null map is written as count 0, so it reads back as an empty map, not null.
        if (this.surveyQuestionAnswers != null) {
            dest.writeInt(this.surveyQuestionAnswers.size());
            for (final Map.Entry<Integer, String> entry : surveyQuestionAnswers.entrySet()) {
                dest.writeInt(entry.getKey());
                dest.writeString(entry.getValue());
            }
        } else {
            dest.writeInt(0);
        }
        dest.writeTypedList(this.imageList);
        dest.writeTypedList(videoList);
        dest.writeParcelable(this.fileUploadInfoVO, flags);
    }

    /**
     * Reads back in writeToParcel's order. The survey map is always rebuilt as a HashMap from the
     * count and the pairs after it, so its iteration order may differ from the sender's map.
     */
    public ReviewEvaluationWriteVO(Parcel in) {
        this.title = in.readString();
        this.productId = in.readString();
        this.vendorItemId = in.readString();
        this.sellerReviewId = in.readString();
        this.reviewId = in.readString();
        this.comment = in.readString();
        this.productImagePath = in.readString();
        this.token = in.readString();
        this.rating = in.readInt();
        this.completedOrderVendorItemId = in.readLong();
        this.uploadedFilePathList = in.createStringArrayList();
        int questionSize = in.readInt();
        surveyQuestionAnswers = new HashMap<>();
        for (int i = 0; i < questionSize; ++i) {
            final int key = in.readInt();
            final String value = in.readString();
            surveyQuestionAnswers.put(key, value);
        }
        this.imageList = in.createTypedArrayList(ReviewImageVO.CREATOR);
        videoList = in.createTypedArrayList(ReviewVideoInfoVO.CREATOR);
        // Uses FileUploadInfoVO's class loader to find its creator; a null value written here
        // reads back as null.
        this.fileUploadInfoVO = in.readParcelable(FileUploadInfoVO.class.getClassLoader());
    }

    public static final Creator<ReviewEvaluationWriteVO> CREATOR = new Creator<ReviewEvaluationWriteVO>() {
        @Override
        public ReviewEvaluationWriteVO createFromParcel(Parcel source) {
            return new ReviewEvaluationWriteVO(source);
        }

        @Override
        public ReviewEvaluationWriteVO[] newArray(int size) {
            return new ReviewEvaluationWriteVO[size];
        }
    };
}
