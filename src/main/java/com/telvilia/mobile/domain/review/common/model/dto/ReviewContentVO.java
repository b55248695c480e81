/*
 * Holds one review's data: ids, counts, texts, media, helpful-vote state and optional layout
 * pieces, all exposed through getters and a smaller set of setters. updateHelpfulInfo copies a
 * fresh vote result from a ReviewHelpfulVO into the object in place. The object can also travel
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * same subset of fields in the same order, and any field outside that subset comes back at its
 * default after a round trip.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.foundation.dto.DTO;
import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * getReviewViewType reports CONTENT for every instance, so code that dispatches on ReviewViewType
 * treats each one as a content row, and getKey supplies its identity string.
 */
public class ReviewContentVO extends JsonReviewErrorInfoVO implements Parcelable, ReviewVO, DTO {
    /**
     * Counts, ids and timestamps are primitives, so a value that is never assigned reads as 0
     * rather than null.
     */
    private int rating;
    private int commentCount;
    private int helpfulCount;
    private int helpfulFalseCount;
    private int helpfulTrueCount;
    private long reviewId;
    private long sellerReviewId;
    private long productId;
    private long itemId;
    private long vendorItemId;
    private long orderId;
    /**
     * Gson hands the JSON values for reviewAt and createdAt to CreatedAtTypeAdapter instead of
     * parsing them as plain numbers; the stored long is whatever that adapter produces.
     */
    @JsonAdapter(CreatedAtTypeAdapter.class)
    private long reviewAt;
    @JsonAdapter(CreatedAtTypeAdapter.class)
    private long createdAt;
    private int price;
    private String locale;
    private String itemName;
    private String title;
    @Nullable
    private String content;
    private String displayWriter;
    private String displayName;
    private String reviewerRank;
    private String productThumbnail;
    private String itemImagePath;
    private String contentSummary;
    private String productName;
    private String blindContentName;
    private String videoPath;
    private ReviewMemberVO member;
    private ReviewContentHighlightVO contentHighlighting;
    private ReviewContentHighlightVO titleHighlighting;
    /**
     * Parcelled with writeStringList and read back with createStringArrayList, so after a round
     * trip it holds an ArrayList.
     */
    private List<String> displayWriterIconUrls;
    private boolean userHelpfulExist;
    private boolean userHelpfulFalseExist;
    /**
     * Starts false and becomes true through setIsHelpfulInfoChanged, which updateHelpfulInfo
     * calls; it is written to the parcel, so the mark survives a round trip.
     */
    private boolean isHelpfulInfoChanged = false;
    private boolean userHelpfulTrueExist;
    private boolean blinded;
    private boolean blockedUser;
    private boolean coupangChallengeReview;
    private boolean attachmentsBlinded;
    private ReviewerImage reviewerDisplayImage;
    private ReviewAttachedVideoVO reviewAttachedVideo;
    private List<ReviewVideoAttachmentInfoVO> videoAttachments;
    private SellerReviewFeedbackVO feedback;
    @Nullable
    private String market;
    private boolean disableReviewerProfile;
    private boolean disableHelpful;
    private long attachmentOffset;

    @Nullable
    private BlindReasonVO blindReason;

    /**
     * Marked transient, so Gson skips it by default. cateCode2, filterType and filterValue are
     * filled only through their setters and are not written to the parcel either.
     */
    @Nullable
    private transient Integer cateCode2;

    @Nullable
    private LoggingVO ghostLogging;

    @Nullable
    private LoggingVO logging;

    @Nullable
    private transient String filterType;

    @Nullable
    private transient String filterValue;

    /**
     * Starts as an empty list, so a freshly built object can be iterated without a null check;
     * setAttachments is annotated to expect a non-null list.
     */
    @NonNull
    private List<ReviewAttachmentInfoVO> attachments = new ArrayList<>();
    private List<ReviewSurveyAnswerVO> reviewSurveyAnswers = new ArrayList<>();

    @Nullable
    private ReviewTagsVO reviewTags;

    private List<ReviewerBadgeVO> reviewerBadges;

    /**
     * Both deprecated FlexBoxVO fields have UDynamicLayoutVO counterparts nearby
     * (sduiReviewSectionTitle, sduiTitleInfo); none of the four is parcelled.
     */
    @Deprecated
    @Nullable
    private FlexBoxVO reviewSectionTitle;

    @Nullable
    private UDynamicLayoutVO sduiReviewSectionTitle;

    @Deprecated
    @Nullable
    private FlexBoxVO titleInfo;

    @Nullable
    private UDynamicLayoutVO sduiTitleInfo;

    private boolean myReview;

    @Nullable
    private String sdpVisitKey;

    @Nullable
    private String feedbackViewType;

    // RDS related
    @Nullable
    private List<RichTextItemVO<?>> rdsTitle;

    @Nullable
    private List<RichTextItemVO<?>> rdsContent;

    @Nullable
    private UnifiedReviewSurveyAnswerVO unifiedReviewSurveyAnswer;

    @Nullable
    private FeedbackAreaVO feedbackArea;

    @Nullable
    private ButtonVO incentivizeButton;

    @Nullable
    private FlexBoxVO incentiveProgressInfo;

    @Nullable
    private ReviewContentFooterVO footer;

    @Nullable
    private ReviewVendorVO vendor;

    @Nullable
    private ReviewVendorInfoVO vendorInfo;

    @Nullable
    private List<RichTextItemVO<?>> translationStatusRichText;

    @Nullable
    private String modifyUrl;

    /**
     * Unlike the other fields, theme is public and has no accessor, so callers read and write it
     * directly.
     */
    @Nullable
    public String theme;

    @Nullable
    private String viewerExtraParam;

    @Nullable
    private String vendorId;

    @Nullable
    private boolean vine;

    @Nullable
    private String vineType;

    @NonNull
    public List<ReviewAttachmentInfoVO> getAttachments() {
        return attachments;
    }

    public List<ReviewSurveyAnswerVO> getReviewSurveyAnswers() {
        return reviewSurveyAnswers;
    }

    public String getBlindContentName() {
        return blindContentName;
    }

    @Nullable
    public BlindReasonVO getBlindreason() {
        return blindReason;
    }

    @Nullable
    public Integer getCateCode2() {
        return cateCode2;
    }

    public int getCommentCount() {
        return commentCount;
    }

    @Nullable
    public String getContent() {
        return content;
    }

    public ReviewContentHighlightVO getContentHighlighting() {
        return contentHighlighting;
    }

    public String getContentSummary() {
        return contentSummary;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDisplayWriter() {
        return displayWriter;
    }

    public SellerReviewFeedbackVO getFeedback() {
        return feedback;
    }

    @Nullable
    public FeedbackAreaVO getFeedbackArea() {
        return feedbackArea;
    }

    @Nullable
    public String getFeedbackViewType() {
        return feedbackViewType;
    }

    @Nullable
    public String getFilterType() {
        return filterType;
    }

    @Nullable
    public String getFilterValue() {
        return filterValue;
    }

    @Nullable
    public ReviewContentFooterVO getFooter() {
        return footer;
    }

    @Nullable
    public LoggingVO getGhostLogging() {
        return ghostLogging;
    }

    /**
     * getHeadline and getTitle both return the title field, and setHeadline is its only setter, so
     * the two getters always agree.
     */
    public String getHeadline() {
        return title;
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

    @Nullable
    public FlexBoxVO getIncentiveProgressInfo() {
        return incentiveProgressInfo;
    }

    @Nullable
    public ButtonVO getIncentivizeButton() {
        return incentivizeButton;
    }

    public long getItemId() {
        return itemId;
    }

    public String getItemImagePath() {
        return itemImagePath;
    }

    public String getItemName() {
        return itemName;
    }

    /**
     * Builds the identity string from reviewId when it is positive, otherwise from sellerReviewId.
     * For example, reviewId 0 with sellerReviewId 55 gives "55", while reviewId 12 gives "12"
     * whatever sellerReviewId holds. If both are zero the key is "0".
     */
    @Override
    public String getKey() {
        return String.valueOf(reviewId > 0 ? reviewId : sellerReviewId);
    }

    public String getLocale() {
        return locale;
    }

    @Nullable
    public String getMarket() {
        return market;
    }

    public ReviewMemberVO getMember() {
        return member;
    }

    @Nullable
    public String getModifyUrl() {
        return modifyUrl;
    }

    public boolean getMyReview() {
        return myReview;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getPrice() {
        return price;
    }

    public long getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getRating() {
        return rating;
    }

    @Nullable
    public List<RichTextItemVO<?>> getRdsContent() {
        return rdsContent;
    }

    @Nullable
    public List<RichTextItemVO<?>> getRdsTitle() {
        return rdsTitle;
    }

    public long getReviewAt() {
        return reviewAt;
    }

    public ReviewAttachedVideoVO getReviewAttachedVideo() {
        return reviewAttachedVideo;
    }

    public long getReviewId() {
        return reviewId;
    }

    @Nullable
    @Deprecated
    public FlexBoxVO getReviewSectionTitle() {
        return reviewSectionTitle;
    }

    @Nullable
    public ReviewTagsVO getReviewTags() {
        return reviewTags;
    }

    /**
     * Fixed to CONTENT whatever the field values are.
     */
    @Override
    public ReviewViewType getReviewViewType() {
        return ReviewViewType.CONTENT;
    }

    public List<ReviewerBadgeVO> getReviewerBadges() {
        return reviewerBadges;
    }

    public ReviewerImage getReviewerDisplayImage() {
        return reviewerDisplayImage;
    }

    public String getReviewerRank() {
        return reviewerRank;
    }

    @Nullable
    public String getSdpVisitKey() {
        return sdpVisitKey;
    }

    public UDynamicLayoutVO getSduiReviewSectionTitle() {
        return sduiReviewSectionTitle;
    }

    @Nullable
    public UDynamicLayoutVO getSduiTitleInfo() {
        return sduiTitleInfo;
    }

    public long getSellerReviewId() {
        return sellerReviewId;
    }

    public String getTitle() {
        return title;
    }

    public ReviewContentHighlightVO getTitleHighlighting() {
        return titleHighlighting;
    }

    @Nullable
    @Deprecated
    public FlexBoxVO getTitleInfo() {
        return titleInfo;
    }

    @Nullable
    public List<RichTextItemVO<?>> getTranslationStatusRichText() {
        return translationStatusRichText;
    }

    @Nullable
    public UnifiedReviewSurveyAnswerVO getUnifiedReviewSurveyAnswer() { return unifiedReviewSurveyAnswer; }

    @Nullable
    public ReviewVendorVO getVendor() {
        return vendor;
    }

    @Nullable
    public String getVendorId() {
        return vendorId;
    }

    @Nullable
    public ReviewVendorInfoVO getVendorInfo() {
        return vendorInfo;
    }

    public long getVendorItemId() {
        return vendorItemId;
    }

    public long getAttachmentOffset() {
        return attachmentOffset;
    }

    public List<ReviewVideoAttachmentInfoVO> getVideoAttachments() {
        return videoAttachments;
    }

    public String getVideoPath() {
        return videoPath;
    }

    @Nullable
    public String getViewerExtraParam() {
        return viewerExtraParam;
    }

    @Nullable
    public boolean getVine() {
        return vine;
    }

    @Nullable
    public String getVineType() { return vineType; }

    public boolean isAttachmentsBlinded() {
        return attachmentsBlinded;
    }

    public boolean isBlinded() {
        return blinded;
    }

    public boolean isCoupangChallengeReview() {
        return coupangChallengeReview;
    }

    public boolean isDisableHelpful() {
        return disableHelpful;
    }

    public boolean isDisableReviewerProfile() {
        return disableReviewerProfile;
    }

    public boolean isHelpfulInfoChanged() {
        return isHelpfulInfoChanged;
    }

    /**
     * Declared among the accessors rather than with the other fields. The Parcel constructor does
     * not set it, so it is false after unparcelling until setIsImageFirst runs.
     */
    private boolean isImageFirst;

    public boolean isImageFirst() {
        return isImageFirst;
    }

    public boolean isUserHelpfulExist() {
        return userHelpfulExist;
    }

    public boolean isUserHelpfulFalseExist() {
        return userHelpfulFalseExist;
    }

    public boolean isUserHelpfulTrueExist() {
        return userHelpfulTrueExist;
    }

    public void setAttachments(@NonNull List<ReviewAttachmentInfoVO> attachments) {
        this.attachments = attachments;
    }

    public void setBlindreason(@Nullable BlindReasonVO blindReason) {
        this.blindReason = blindReason;
    }

    public void setCateCode2(@Nullable Integer cateCode2) {
        this.cateCode2 = cateCode2;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFeedback(SellerReviewFeedbackVO feedback) {
        this.feedback = feedback;
    }

    public void setFilterType(@Nullable String filterType) { this.filterType = filterType; }

    public void setFilterValue(@Nullable String filterValue) { this.filterValue = filterValue; }

    public void setGhostLogging(@Nullable LoggingVO ghostLogging) {
        this.ghostLogging = ghostLogging;
    }

    public void setHeadline(String title) {
        this.title = title;
    }

    public void setHelpfulCount(int helpfulCount) {
        this.helpfulCount = helpfulCount;
    }

    public void setHelpfulFalseCount(int helpfulFalseCount) {
        this.helpfulFalseCount = helpfulFalseCount;
    }

    public void setHelpfulTrueCount(int helpfulTrueCount) {
        this.helpfulTrueCount = helpfulTrueCount;
    }

    public void setIncentiveProgressInfo(@Nullable FlexBoxVO incentiveProgressInfo) {
        this.incentiveProgressInfo = incentiveProgressInfo;
    }

    public void setIncentivizeButton(@Nullable ButtonVO incentivizeButton) {
        this.incentivizeButton = incentivizeButton;
    }

    public void setIsHelpfulInfoChanged(boolean helpfulInfoChanged) {
        isHelpfulInfoChanged = helpfulInfoChanged;
    }

    public void setIsImageFirst(boolean isImageFirst) {
        this.isImageFirst = isImageFirst;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setItemImagePath(String itemImagePath) {
        this.itemImagePath = itemImagePath;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setMyReview(boolean myReview) { this.myReview = myReview; }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setRdsContent(@Nullable List<RichTextItemVO<?>> rdsContent) {
        this.rdsContent = rdsContent;
    }

    public void setRdsTitle(@Nullable List<RichTextItemVO<?>> rdsTitle) {
        this.rdsTitle = rdsTitle;
    }

    public void setReviewAttachedVideo(ReviewAttachedVideoVO reviewAttachedVideo) { this.reviewAttachedVideo = reviewAttachedVideo; }

    public void setReviewId(long reviewId) {
        this.reviewId = reviewId;
    }

    public void setReviewTags(@Nullable ReviewTagsVO reviewTags) {
        this.reviewTags = reviewTags;
    }

    public void setSdpVisitKey(@Nullable String sdpVisitKey) {
        this.sdpVisitKey = sdpVisitKey;
    }

    public void setSellerReviewId(long sellerReviewId) {
        this.sellerReviewId = sellerReviewId;
    }

    public void setTranslationStatusRichText(@Nullable List<RichTextItemVO<?>> translationStatusRichText) {
        this.translationStatusRichText = translationStatusRichText;
    }

    public void setUnifiedReviewSurveyAnswer(@Nullable UnifiedReviewSurveyAnswerVO unifiedReviewSurveyAnswer) {
        this.unifiedReviewSurveyAnswer = unifiedReviewSurveyAnswer;
    }

    public void setUserHelpfulExist(boolean userHelpfulExist) {
        this.userHelpfulExist = userHelpfulExist;
    }

    public void setUserHelpfulFalseExist(boolean userHelpfulFalseExist) {
        this.userHelpfulFalseExist = userHelpfulFalseExist;
    }

    public void setUserHelpfulTrueExist(boolean userHelpfulTrueExist) {
        this.userHelpfulTrueExist = userHelpfulTrueExist;
    }

    public void setVendor(@Nullable ReviewVendorVO vendor) {
        this.vendor = vendor;
    }

    public void setVendorInfo(@Nullable ReviewVendorInfoVO vendorInfo) {
        this.vendorInfo = vendorInfo;
    }

    public void setVendorItemId(long vendorItemId) {
        this.vendorItemId = vendorItemId;
    }

    public void setVideoAttachments(@Nullable List<ReviewVideoAttachmentInfoVO> videoAttachments) {
        this.videoAttachments = videoAttachments;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setViewerExtraParam(@Nullable String viewerExtraParam) {
        this.viewerExtraParam = viewerExtraParam;
    }

    public void setVine(@Nullable boolean vine) {
        this.vine = vine;
    }

    public void setVineType(@Nullable String vineType) { this.vineType = vineType; }

    /**
     * Copies vote state from a helpful-vote response onto this review in place and returns this,
     * so calls can be chained or the same object handed back to a list. A null response leaves
     * every field untouched, including isHelpfulInfoChanged. The response's ids are not compared
     * with this review's, so the caller must pass the response that belongs to it.
     */
    public ReviewContentVO updateHelpfulInfo(ReviewHelpfulVO reviewHelpfulVO) {
        if (reviewHelpfulVO == null) {
            return this;
        }

        // Sets the mark unconditionally, even when the copied values equal the current ones.
        setIsHelpfulInfoChanged(true);
        // All three user flags and all three counts are replaced together from one response. For
        // example, a response with helpfulCount 5 and userHelpfulTrueExist true overwrites
        // whatever count and flag were held before.
        setUserHelpfulExist(reviewHelpfulVO.isUserHelpfulExist());
        setUserHelpfulFalseExist(reviewHelpfulVO.isUserHelpfulFalseExist());
        setUserHelpfulTrueExist(reviewHelpfulVO.isUserHelpfulTrueExist());
        setHelpfulCount(reviewHelpfulVO.getHelpfulCount());
        setHelpfulFalseCount(reviewHelpfulVO.getHelpfulFalseCount());
        setHelpfulTrueCount(reviewHelpfulVO.getHelpfulTrueCount());

        return this;
    }

    /**
     * Android's parcel machinery looks up this static field by the name CREATOR. createFromParcel
     * defers to the protected Parcel constructor, and newArray returns an array of nulls of the
     * requested size.
     */
    public static final Parcelable.Creator<ReviewContentVO> CREATOR = new Parcelable.Creator<ReviewContentVO>() {
        @Override
        public ReviewContentVO createFromParcel(Parcel source) {
            return new ReviewContentVO(source);
        }

        @Override
        public ReviewContentVO[] newArray(int size) {
            return new ReviewContentVO[size];
        }
    };

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one to one. Adding,
     * removing or reordering a write without the same change there shifts every later read onto
     * the wrong bytes. Fields not written, such as vine, logging, reviewTags, the highlight and
     * layout objects, isImageFirst and the transient ones, return at their defaults.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.rating);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.helpfulCount);
        dest.writeInt(this.helpfulFalseCount);
        dest.writeInt(this.helpfulTrueCount);
        dest.writeLong(this.reviewId);
        dest.writeLong(this.sellerReviewId);
        dest.writeLong(this.productId);
        dest.writeLong(this.itemId);
        dest.writeLong(this.vendorItemId);
        dest.writeLong(this.orderId);
        dest.writeLong(this.reviewAt);
        dest.writeLong(this.createdAt);
        dest.writeInt(this.price);
        dest.writeString(this.locale);
        dest.writeString(this.itemName);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.displayWriter);
        dest.writeString(this.displayName);
        dest.writeString(this.reviewerRank);
        dest.writeString(this.productThumbnail);
        dest.writeString(this.itemImagePath);
        dest.writeString(this.contentSummary);
        dest.writeString(this.productName);
        dest.writeString(this.blindContentName);
        dest.writeString(this.videoPath);
        // writeParcelable records the class name with the object, so the reader passes a class
        // loader that can find ReviewMemberVO; the same holds for reviewerDisplayImage and
        // reviewAttachedVideo.
        dest.writeParcelable(this.member, flags);
        // writeTypedList writes the element count and then each element without class names;
        // createTypedArrayList on the reading side rebuilds each element with that type's CREATOR.
        dest.writeTypedList(this.attachments);
        dest.writeTypedList(this.reviewSurveyAnswers);
        dest.writeStringList(this.displayWriterIconUrls);
        // Booleans go out as one byte each, 1 for true and 0 for false. The order of this block
        // (userHelpfulFalseExist, blockedUser, isHelpfulInfoChanged, blinded, userHelpfulExist,
        // coupangChallengeReview, attachmentsBlinded) differs from the declaration order and must
        // be mirrored exactly by the reader.
        dest.writeByte(this.userHelpfulFalseExist ? (byte) 1 : (byte) 0);
        dest.writeByte(this.blockedUser ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHelpfulInfoChanged ? (byte) 1 : (byte) 0);
        dest.writeByte(this.blinded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.userHelpfulExist ? (byte) 1 : (byte) 0);
        dest.writeByte(this.coupangChallengeReview ? (byte) 1 : (byte) 0);
        dest.writeByte(this.attachmentsBlinded ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.reviewerDisplayImage, flags);
        dest.writeParcelable(this.reviewAttachedVideo, flags);
        dest.writeTypedList(this.videoAttachments);
        // feedback is written with Java serialization, so SellerReviewFeedbackVO has to be
        // Serializable; the reader casts the result back.
        dest.writeSerializable(this.feedback);
        dest.writeString(this.market);
        dest.writeByte(this.disableReviewerProfile ? (byte) 1 : (byte) 0);
        dest.writeLong(this.attachmentOffset);
        dest.writeString(this.viewerExtraParam);
        // userHelpfulTrueExist is the last value written; the reader wraps its matching read in a
        // fallback.
        dest.writeByte(this.userHelpfulTrueExist ? (byte) 1 : (byte) 0);
    }

    /**
     * Gson uses a no-arg constructor when one exists, so field initializers such as the empty
     * attachments list run before JSON values are assigned.
     */
    public ReviewContentVO() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. Each read advances the parcel
     * position, so one mismatch corrupts every field after it.
     */
    protected ReviewContentVO(Parcel in) {
        this.rating = in.readInt();
        this.commentCount = in.readInt();
        this.helpfulCount = in.readInt();
        this.helpfulFalseCount = in.readInt();
        this.helpfulTrueCount = in.readInt();
        this.reviewId = in.readLong();
        this.sellerReviewId = in.readLong();
        this.productId = in.readLong();
        this.itemId = in.readLong();
        this.vendorItemId = in.readLong();
        this.orderId = in.readLong();
        this.reviewAt = in.readLong();
        this.createdAt = in.readLong();
        this.price = in.readInt();
        this.locale = in.readString();
        this.itemName = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.displayWriter = in.readString();
        this.displayName = in.readString();
        this.reviewerRank = in.readString();
        this.productThumbnail = in.readString();
        this.itemImagePath = in.readString();
        this.contentSummary = in.readString();
        this.productName = in.readString();
        this.blindContentName = in.readString();
        this.videoPath = in.readString();
        this.member = in.readParcelable(ReviewMemberVO.class.getClassLoader());
        // Replaces the empty default lists with the lists rebuilt from the parcel.
        this.attachments = in.createTypedArrayList(ReviewAttachmentInfoVO.CREATOR);
        this.reviewSurveyAnswers = in.createTypedArrayList(ReviewSurveyAnswerVO.CREATOR);
        this.displayWriterIconUrls = in.createStringArrayList();
        // Any nonzero byte reads as true, so the 1/0 encoding from writeToParcel maps back
        // exactly.
        this.userHelpfulFalseExist = in.readByte() != 0;
        this.blockedUser = in.readByte() != 0;
        this.isHelpfulInfoChanged = in.readByte() != 0;
        this.blinded = in.readByte() != 0;
        this.userHelpfulExist = in.readByte() != 0;
        this.coupangChallengeReview = in.readByte() != 0;
        this.attachmentsBlinded = in.readByte() != 0;
        this.reviewerDisplayImage = in.readParcelable(ReviewerImage.class.getClassLoader());
        this.reviewAttachedVideo = in.readParcelable(ReviewAttachedVideoVO.class.getClassLoader());
        this.videoAttachments = in.createTypedArrayList(ReviewVideoAttachmentInfoVO.CREATOR);
        // Cast back to SellerReviewFeedbackVO; a different serializable type at this position
        // would throw ClassCastException here.
        this.feedback = (SellerReviewFeedbackVO) in.readSerializable();
        this.market = in.readString();
        this.disableReviewerProfile = in.readByte() != 0;
        this.attachmentOffset = in.readLong();
        this.viewerExtraParam = in.readString();
        // The final flag is read inside a try, so a BadParcelableException at this point yields
        // false instead of failing the whole object; every earlier field is already set by then.
        try {
            this.userHelpfulTrueExist = in.readByte() != 0;
        } catch (BadParcelableException e) {
            this.userHelpfulTrueExist = false;
        }
    }
}
