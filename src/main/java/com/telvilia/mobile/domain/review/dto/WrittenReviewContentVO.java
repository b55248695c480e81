/*
 * Holds one written review's body (rating, counts, title and text, timestamps, image and video
 * attachments, survey answers and blinding flags) and presents it as a WRITTEN_REVIEW view item
 * keyed by product id. Instances come from three paths. The no-arg constructor is followed by
 * setters or field binding. The ReviewContentVO constructor copies fields and converts the
 * attachment lists element by element. The Parcel constructor is reached through CREATOR.
 * writeToParcel and the Parcel constructor share one fixed field order, so a field added or moved
 * must change both identically, or every later value is read from the wrong position.
 */
package com.telvilia.mobile.domain.review.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.domain.review.common.model.dto.CreatedAtTypeAdapter;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachedVideoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyAnswerVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoAttachmentInfoVO;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;
import java.util.List;

public class WrittenReviewContentVO extends JsonReviewErrorInfoVO implements Parcelable, ReviewVO, DTO {
    private String sellerReviewId;
    private int rating;
    private int commentCount;
    private int helpfulCount;
    private int helpfulTrueCount;
    private int helpfulFalseCount;

    private long productId;
    /**
     * Gson reads this value through CreatedAtTypeAdapter instead of its default long handling, and
     * createdAt below uses the same adapter.
     */
    @JsonAdapter(CreatedAtTypeAdapter.class)
    private long reviewAt;
    @JsonAdapter(CreatedAtTypeAdapter.class)
    private long createdAt;
    private String title;
    private String content;
    private String videoPath;
    /**
     * Starts as an empty list rather than null, so it stays empty when the ReviewContentVO
     * constructor skips conversion. A setter can still make it null, and a null then survives a
     * parcel round trip, because a typed list written as null reads back as null.
     */
    private List<ReviewImageVO> attachments = new ArrayList<>();
    private List<ReviewSurveyAnswerVO> reviewSurveyAnswers = new ArrayList<>();
    private boolean blinded;
    private boolean attachmentsBlinded;

    private String blindContentName;
    private ReviewAttachedVideoVO reviewAttachedVideo;
    /**
     * Unlike attachments, this list has no initializer. It is null unless set, filled by the
     * ReviewContentVO constructor from a non-empty source, or read from a parcel that held a list.
     */
    private List<ReviewVideoInfoVO> videoAttachments;

    public WrittenReviewContentVO() {
    }

    public List<ReviewImageVO> getAttachments() {
        return attachments;
    }

    public String getBlindContentName() {
        return blindContentName;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getHelpfulCount() {
        return helpfulCount;
    }

    public int getHelpfulFalseCount() {
        return helpfulFalseCount;
    }

    public int getHelpfulTrueCount() {
        return helpfulTrueCount;
    }

    /**
     * Keys the item by product id rather than by a review id. A productId of 12345 yields "12345",
     * and two instances for the same product return equal keys.
     */
    @Override
    public String getKey() {
        return String.valueOf(productId);
    }

    public long getProductId() {
        return productId;
    }

    public int getRating() {
        return rating;
    }

    public ReviewAttachedVideoVO getReviewAttachedVideo() {
        return reviewAttachedVideo;
    }

    public List<ReviewSurveyAnswerVO> getReviewSurveyAnswers() {
        return reviewSurveyAnswers;
    }

    /**
     * Fixed for this type. WrittenReviewVO returns CONTENT instead, so the view type tells the two
     * apart.
     */
    @Override
    public ReviewViewType getReviewViewType() {
        return ReviewViewType.WRITTEN_REVIEW;
    }

    public String getSellerReviewId() {
        return sellerReviewId;
    }

    public String getTitle() {
        return title;
    }

    public List<ReviewVideoInfoVO> getVideoAttachments() {
        return videoAttachments;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public boolean isAttachmentsBlinded() {
        return attachmentsBlinded;
    }

    public boolean isBlinded() {
        return blinded;
    }

    public void setAttachments(final List<ReviewImageVO> attachments) {
        this.attachments = attachments;
    }

    public void setAttachmentsBlinded(final boolean attachmentsBlinded) {
        this.attachmentsBlinded = attachmentsBlinded;
    }

    public void setBlindContentName(final String blindContentName) {
        this.blindContentName = blindContentName;
    }

    public void setBlinded(final boolean blinded) {
        this.blinded = blinded;
    }

    public void setCommentCount(final int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(final String content) {
        this.content = content;
    }

    public void setCreatedAt(final long createdAt) {
        this.createdAt = createdAt;
    }

    public void setHelpfulCount(final int helpfulCount) {
        this.helpfulCount = helpfulCount;
    }

    public void setHelpfulFalseCount(final int helpfulFalseCount) {
        this.helpfulFalseCount = helpfulFalseCount;
    }

    public void setHelpfulTrueCount(final int helpfulTrueCount) {
        this.helpfulTrueCount = helpfulTrueCount;
    }

    public void setProductId(final long productId) {
        this.productId = productId;
    }

    public void setRating(final int rating) {
        this.rating = rating;
    }

    /**
     * reviewAt is written and read by the parcel methods, but this class exposes no getter for it.
     */
    public void setReviewAt(final long reviewAt) {
        this.reviewAt = reviewAt;
    }

    public void setReviewAttachedVideo(final ReviewAttachedVideoVO reviewAttachedVideo) {
        this.reviewAttachedVideo = reviewAttachedVideo;
    }

    public void setReviewSurveyAnswers(final List<ReviewSurveyAnswerVO> reviewSurveyAnswers) {
        this.reviewSurveyAnswers = reviewSurveyAnswers;
    }

    public void setSellerReviewId(final String sellerReviewId) {
        this.sellerReviewId = sellerReviewId;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setVideoAttachments(final List<ReviewVideoInfoVO> videoAttachments) {
        this.videoAttachments = videoAttachments;
    }

    public void setVideoPath(final String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * Returning 0 declares that no file descriptors are among the parceled contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the exact order the Parcel constructor reads them: a string, five ints,
     * three longs, three strings, two typed lists, two flag bytes, a string, a nested parcelable
     * and a final typed list. Booleans go out as a byte of 1 or 0.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.sellerReviewId);
        dest.writeInt(this.rating);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.helpfulCount);
        dest.writeInt(this.helpfulTrueCount);
        dest.writeInt(this.helpfulFalseCount);
        dest.writeLong(this.productId);
        dest.writeLong(this.reviewAt);
        dest.writeLong(this.createdAt);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.videoPath);
        dest.writeTypedList(this.attachments);
        dest.writeTypedList(this.reviewSurveyAnswers);
        dest.writeByte(this.blinded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.attachmentsBlinded ? (byte) 1 : (byte) 0);
        dest.writeString(this.blindContentName);
        // writeParcelable records the object's class name and accepts null, so reviewAttachedVideo
        // may be absent. The reader resolves it with ReviewAttachedVideoVO's class loader.
        dest.writeParcelable(this.reviewAttachedVideo, flags);
        dest.writeTypedList(this.videoAttachments);
    }

    /**
     * Android unparcels this type through this static CREATOR field. createFromParcel delegates to
     * the protected Parcel constructor, and newArray only allocates an empty array of the given
     * size.
     */
    public static final Parcelable.Creator<WrittenReviewContentVO> CREATOR = new Parcelable.Creator<WrittenReviewContentVO>() {
        @Override
        public WrittenReviewContentVO createFromParcel(final Parcel source) {
            return new WrittenReviewContentVO(source);
        }

        @Override
        public WrittenReviewContentVO[] newArray(final int size) {
            return new WrittenReviewContentVO[size];
        }
    };

    /**
     * Copies scalar fields, text and survey answers from reviewContent through the setters, then
     * rebuilds the image and video attachments as new ReviewImageVO and ReviewVideoInfoVO lists.
     * sellerReviewId, videoPath, blinded and reviewAttachedVideo are not copied and keep their
     * defaults of null or false. A null reviewContent fails on the first getter call.
     */
    public WrittenReviewContentVO(final ReviewContentVO reviewContent) {
        setProductId(reviewContent.getProductId());
        setHelpfulCount(reviewContent.getHelpfulCount());
        setHelpfulTrueCount(reviewContent.getHelpfulTrueCount());
        setHelpfulFalseCount(reviewContent.getHelpfulFalseCount());
        setBlindContentName(reviewContent.getBlindContentName());
        setAttachmentsBlinded(reviewContent.isAttachmentsBlinded());
        // The survey answer list is assigned as returned, without conversion, so a null from the
        // source replaces the empty default.
        setReviewSurveyAnswers(reviewContent.getReviewSurveyAnswers());
        setCommentCount(reviewContent.getCommentCount());
        setCreatedAt(reviewContent.getCreatedAt());
        setReviewAt(reviewContent.getReviewAt());
        setRating(reviewContent.getRating());
        setTitle(reviewContent.getTitle());
        setContent(reviewContent.getContent());

        // Conversion runs only when CollectionUtil reports the source as not empty; otherwise
        // attachments keeps its empty-list default. For example, three ReviewAttachmentInfoVO
        // entries become three ReviewImageVO entries in the same order.
        if (CollectionUtil.isNotEmpty(reviewContent.getAttachments())) {
            final List<ReviewImageVO> attachments = new ArrayList<>();
            for (final ReviewAttachmentInfoVO obj : reviewContent.getAttachments()) {
                attachments.add(new ReviewImageVO(obj));
            }
            setAttachments(attachments);
        }

        // The video list follows the same pattern, but when conversion is skipped videoAttachments
        // stays null rather than empty, so callers of getVideoAttachments must handle null.
        if (CollectionUtil.isNotEmpty(reviewContent.getVideoAttachments())) {
            final List<ReviewVideoInfoVO> videoAttchements = new ArrayList<>();
            for (final ReviewVideoAttachmentInfoVO reviewVideoAttachmentInfoVO : reviewContent.getVideoAttachments()) {
                videoAttchements.add(new ReviewVideoInfoVO(reviewVideoAttachmentInfoVO));
            }
            setVideoAttachments(videoAttchements);
        }
    }

    /**
     * Reads fields in the same order writeToParcel wrote them. A boolean comes back true for any
     * nonzero byte, and ReviewImageVO.CREATOR and the other creators rebuild each list element.
     */
    protected WrittenReviewContentVO(final Parcel in) {
        this.sellerReviewId = in.readString();
        this.rating = in.readInt();
        this.commentCount = in.readInt();
        this.helpfulCount = in.readInt();
        this.helpfulTrueCount = in.readInt();
        this.helpfulFalseCount = in.readInt();
        this.productId = in.readLong();
        this.reviewAt = in.readLong();
        this.createdAt = in.readLong();
        this.title = in.readString();
        this.content = in.readString();
        this.videoPath = in.readString();
        this.attachments = in.createTypedArrayList(ReviewImageVO.CREATOR);
        this.reviewSurveyAnswers = in.createTypedArrayList(ReviewSurveyAnswerVO.CREATOR);
        this.blinded = in.readByte() != 0;
        this.attachmentsBlinded = in.readByte() != 0;
        this.blindContentName = in.readString();
        this.reviewAttachedVideo = in.readParcelable(ReviewAttachedVideoVO.class.getClassLoader());
        this.videoAttachments = in.createTypedArrayList(ReviewVideoInfoVO.CREATOR);
    }
}
