/*
 * Holds the data of one review being written or edited and turns parts of it into JSON request
 * parameters. getImageCaptionParams, getReviewSurveyAnswers and getVideoAttachmentsParams each
 * build a new JSONArray from the image list, the survey answer map and the video list. The class
 * is Parcelable, so writeToParcel and the Parcel constructor must write and read fields in the
 * same order. The nested lists use the CREATORs of ReviewImageVO and ReviewVideoInfoVO, and the
 * upload info is read with FileUploadInfoVO's class loader. getToken lets a token inside the
 * upload info take precedence over the token stored here.
 */
package com.telvilia.mobile.domain.review.model.dto;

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

public class ReviewEvaluationWriteVO implements Parcelable, VO {

    private String title;
    private String productId;
    private String vendorItemId;
    private String sellerReviewId;
    private String reviewId;
    private String comment;
    private String productImagePath;
    private int rating;
    private long completedOrderVendorItemId;
    private String token;
    private ReviewConstants.ReviewWriteMode writeMode;
    private List<String> uploadedFilePathList;
    private List<ReviewImageVO> imageList;
    private List<ReviewVideoInfoVO> videoList;
    private FileUploadInfoVO fileUploadInfoVO;

    public ReviewEvaluationWriteVO() {
    }

    /**
     * Maps a survey question id to its answer text. getReviewSurveyAnswers sends each entry as one
     * JSON object, and parcelling stores the map as a count followed by key and value pairs.
     */
    private Map<Integer, String> surveyQuestionAnswers;

    /**
     * Appends to the current list instead of replacing it, and creates an ArrayList on first use.
     * The argument must not be null, because ArrayList.addAll throws NullPointerException on a
     * null collection.
     */
    public void addImageList(final List<ReviewImageVO> imageList) {
        if (this.imageList == null) {
            this.imageList = new ArrayList<>();
        }
        this.imageList.addAll(imageList);
    }

    public String getComment() {
        return comment;
    }

    public long getCompletedOrderVendorItemId() {
        return completedOrderVendorItemId;
    }

    public FileUploadInfoVO getFileUploadInfoVO() {
        return fileUploadInfoVO;
    }

    /**
     * Builds one object per image holding its uploaded path, and its id under
     * attachmentTemplateId. An image whose id was never set sends Integer.MIN_VALUE,
     * ReviewImageVO's default. Returns an empty array, never null, when the check on imageList
     * fails.
     */
    public JSONArray getImageCaptionParams() {
        JSONArray imgsJsonParams = new JSONArray();

        if (CollectionUtil.t(imageList)) {
            for (ReviewImageVO reviewImageVO : imageList) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("uploadedFilePath", reviewImageVO.getUploadedFilePath());
                    jsonObject.put("attachmentTemplateId", reviewImageVO.getId());
                    imgsJsonParams.put(jsonObject);
                } catch (JSONException e) {
                    L.d(getClass().getSimpleName(), e);
                }
            }

        }

        return imgsJsonParams;
    }


    public List<ReviewImageVO> getImageList() {
        return imageList;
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
     * Each entry becomes one object with reviewSurveyQuestionId and answer; for example, a map {3
     * -> "yes"} gives [{"reviewSurveyQuestionId":3,"answer":"yes"}]. Output order follows the
     * map's iteration order, and for the HashMap made by the Parcel constructor that is not
     * guaranteed to be insertion order.
     */
    public JSONArray getReviewSurveyAnswers() {
        JSONArray reviewSurveyJsonParams = new JSONArray();

        // Returns an empty array, not null, when the map fails this check, so callers can add the
        // result to a request without a null check.
        if (!CollectionUtil.u(surveyQuestionAnswers)) {
            return reviewSurveyJsonParams;
        }

        for (Map.Entry<Integer, String> surveyEntry : surveyQuestionAnswers.entrySet()) {
            try {
                int surveyId = surveyEntry.getKey();
                JSONObject surveyJsonObject = new JSONObject();
                surveyJsonObject.put("reviewSurveyQuestionId", surveyId);
                surveyJsonObject.put("answer", surveyQuestionAnswers.get(surveyId));
                reviewSurveyJsonParams.put(surveyJsonObject);
            } catch (JSONException e) {
                L.d(this.getClass().getSimpleName(), e);
            }
        }

        return reviewSurveyJsonParams;
    }

    public String getSellerReviewId() {
        return sellerReviewId;
    }

    public Map<Integer, String> getSurveyQuestionAnswers() {
        return surveyQuestionAnswers;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the token carried by fileUploadInfoVO when that object is set and its token passes
     * StringUtil.t. Otherwise it returns the token set through setToken, which may be null.
     */
    public String getToken() {
        if (fileUploadInfoVO != null && StringUtil.t(fileUploadInfoVO.getToken())) {
            return fileUploadInfoVO.getToken();
        }

        return token;
    }

    public List<String> getUploadedFilePathList() {
        return uploadedFilePathList;
    }

    public String getVendorItemId() {
        return vendorItemId;
    }

    /**
     * Sends only entries that are non-null and whose attachment id passes StringUtil.t, each as an
     * object holding attachmentId. Other entries are skipped without notice, so the array can be
     * shorter than videoList.
     */
    public JSONArray getVideoAttachmentsParams() {
        JSONArray videoJsonParams = new JSONArray();

        if (CollectionUtil.t(videoList)) {
            for (ReviewVideoInfoVO reviewVideoInfoVO : videoList) {
                if (reviewVideoInfoVO == null || !StringUtil.t(reviewVideoInfoVO.getAttachmentId())) {
                    continue;
                }

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("attachmentId", reviewVideoInfoVO.getAttachmentId());
                    videoJsonParams.put(jsonObject);
                } catch (JSONException e) {
                    L.d(getClass().getSimpleName(), e);
                }
            }
        }

        return videoJsonParams;
    }

    public List<ReviewVideoInfoVO> getVideoList() {
        return videoList;
    }

    public ReviewConstants.ReviewWriteMode getWriteMode() {
        return writeMode;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCompletedOrderVendorItemId(long completedOrderVendorItemId) {
        this.completedOrderVendorItemId = completedOrderVendorItemId;
    }

    public void setFileUploadInfoVO(FileUploadInfoVO fileUploadInfoVO) {
        this.fileUploadInfoVO = fileUploadInfoVO;
    }

    public void setImageList(List<ReviewImageVO> imageList) {
        this.imageList = imageList;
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

    public void setSellerReviewId(String sellerReviewId) {
        this.sellerReviewId = sellerReviewId;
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

    public void setVendorItemId(String vendorItemId) {
        this.vendorItemId = vendorItemId;
    }

    public void setVideoList(List<ReviewVideoInfoVO> videoList) {
        this.videoList = videoList;
    }

    public void setWriteMode(ReviewConstants.ReviewWriteMode writeMode) {
        this.writeMode = writeMode;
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes here is the contract with the Parcel constructor below. Adding, removing
     * or reordering a field in one place and not the other shifts every later read.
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
        dest.writeString(token);
        dest.writeInt(this.rating);
        dest.writeLong(this.completedOrderVendorItemId);
        dest.writeStringList(uploadedFilePathList);

        // A map is written as its size followed by key and value pairs. A null map is written as
        // size 0, so it comes back from the parcel as an empty HashMap rather than null.
        if(surveyQuestionAnswers != null) {
            dest.writeInt(surveyQuestionAnswers.size());
            for(Map.Entry<Integer, String> entry : surveyQuestionAnswers.entrySet()) {
                dest.writeInt(entry.getKey());
                dest.writeString(entry.getValue());
            }
        } else {
            dest.writeInt(0);
        }

        dest.writeTypedList(imageList);
        dest.writeTypedList(videoList);
        // writeParcelable also accepts null, so an unset fileUploadInfoVO reads back as null.
        dest.writeParcelable(fileUploadInfoVO, flags);
    }

    /**
     * Reads in exactly the order writeToParcel writes: eight strings, then the rating, the order
     * vendor item id, the path list, the survey map, both typed lists and the upload info.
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

        int size = in.readInt();
        // Creates the map even when size is 0, so getSurveyQuestionAnswers is not null right after
        // unparcelling.
        surveyQuestionAnswers = new HashMap<>();

        for(int i=0;i<size; i++) {
            int key = in.readInt();
            String value = in.readString();

            surveyQuestionAnswers.put(key,value);
        }

        this.imageList = in.createTypedArrayList(ReviewImageVO.CREATOR);
        this.videoList = in.createTypedArrayList(ReviewVideoInfoVO.CREATOR);
        this.fileUploadInfoVO = in.readParcelable(FileUploadInfoVO.class.getClassLoader());
    }
}
