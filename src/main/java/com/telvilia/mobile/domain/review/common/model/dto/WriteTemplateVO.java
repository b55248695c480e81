/*
 * Holds the template data for writing a review: section flags for rating, survey, image, video and
 * dividers, hint and placeholder strings, tooltips, assistants, attachment templates and survey
 * question lists. Callers read most fields through getters, and a smaller set of setters replaces
 * text, guide text, survey lists, tooltips and the disclaimer after creation. As a Parcelable it
 * writes a fixed subset of fields in one order in writeToParcel and reads them back in that same
 * order in the protected constructor, which CREATOR calls. Fields outside that subset are not
 * carried through a parcel and arrive as null, false or zero.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class WriteTemplateVO implements Parcelable, VO {

    /**
     * Parceled through ReviewWriteAssistantVO.CREATOR, so every element must be that type.
     */
    private List<ReviewWriteAssistantVO> assistants;
    private String attachmentHint;
    private List<AttachmentTemplateVO> attachmentTemplates;
    /**
     * Second long in the parcel, right after reviewCategoryId.
     */
    private long categoryId;
    private String content;
    /**
     * This field and the other nullable rich-text, guide, disclaimer, question and styled-tooltip
     * fields are not written to the parcel.
     */
    @Nullable
    private List<TextAttributeVO> contentGuideText;
    private String contentHint;
    private String contentPlaceholder;
    /**
     * Written as an int after the six flag bytes, followed by maxAttachmentSize.
     */
    private int defaultRating;
    @Nullable
    private List<TextAttributeVO> detailContentGuideText;
    private String exampleUrlHowToAttachPhoto;
    private List<String> exampleUrlsHowToVideoReview;
    @Nullable
    private String disabledRegistText;
    @Nullable
    private ReviewDropVO disclaimer;
    private boolean imageAvailable;
    private boolean isReviewCategory;
    private boolean completedOrderOnly;
    private int maxAttachmentSize;
    private String productName;
    @Nullable
    private ReviewSurveyQuestionListVO reviewRatingQuestion;
    /**
     * The first value written to and read from the parcel.
     */
    private long reviewCategoryId;
    /**
     * The three survey question lists are kept only in memory and are not parceled.
     */
    private List<ReviewSurveyQuestionListVO> reviewSurveyMultipleChoiceQuestionList;
    private List<ReviewSurveyQuestionListVO> reviewSurveyRatingQuestionList;
    private List<ReviewSurveyQuestionListVO> reviewSurveyShortAnswerQuestionList;
    private boolean shouldExcludeSpacingCount;
    @Nullable
    private List<RichTextItemVO<?>> starRatingTitle;
    private boolean ratingAvailable;
    @Nullable
    private List<StyledToolTipVO> styledTooltips;
    private String surveyHint;
    private boolean surveyAvailable;
    private boolean reviewAvailable;
    private boolean skipOneLineSummary;
    private String title;
    @Nullable
    private List<RichTextItemVO<?>> titleRichText;
    private String titleHint;
    private List<TooltipVO> tooltips;
    private boolean videoAvailable;
    private boolean dividerAvailable;

    /**
     * Returns the held list itself rather than a copy, so a caller's changes to it show in this
     * object.
     */
    public List<ReviewWriteAssistantVO> getAssistants() {
        return assistants;
    }

    public String getAttachmentHint() {
        return attachmentHint;
    }

    public List<AttachmentTemplateVO> getAttachmentTemplates() {
        return attachmentTemplates;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getContent() {
        return content;
    }

    /**
     * Null when unset, and always null after a parcel round trip, because the constructor never
     * reads this field.
     */
    @Nullable
    public List<TextAttributeVO> getContentGuideText() {
        return contentGuideText;
    }

    public String getContentHint() {
        return contentHint;
    }

    public String getContentPlaceholder() {
        return contentPlaceholder;
    }

    @Nullable
    public List<TextAttributeVO> getDetailContentGuideText() {
        return detailContentGuideText;
    }

    @Nullable
    public String getDisabledRegistText() {
        return disabledRegistText;
    }

    @Nullable
    public ReviewDropVO getDisclaimer() {
        return disclaimer;
    }

    public String getExampleUrlHowToAttachPhoto() {
        return exampleUrlHowToAttachPhoto;
    }

    public List<String> getExampleUrlsHowToVideoReview() {
        return exampleUrlsHowToVideoReview;
    }

    public int getMaxAttachmentSize() {
        return maxAttachmentSize;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * Nullable and not parceled, so callers must check for null before using it.
     */
    @Nullable
    public ReviewSurveyQuestionListVO getReviewRatingQuestion() {
        return reviewRatingQuestion;
    }

    public List<ReviewSurveyQuestionListVO> getReviewSurveyMultipleChoiceQuestionList() {
        return reviewSurveyMultipleChoiceQuestionList;
    }

    public List<ReviewSurveyQuestionListVO> getReviewSurveyRatingQuestionList() {
        return reviewSurveyRatingQuestionList;
    }

    public List<ReviewSurveyQuestionListVO> getReviewSurveyShortAnswerQuestionList() {
        return reviewSurveyShortAnswerQuestionList;
    }

    public boolean getShouldExcludeSpacingCount() {
        return shouldExcludeSpacingCount;
    }

    @Nullable
    public List<RichTextItemVO<?>> getStarRatingTitle() {
        return starRatingTitle;
    }

    @Nullable
    public List<StyledToolTipVO> getStyledTooltips() {
        return styledTooltips;
    }

    public String getSurveyHint() {
        return surveyHint;
    }

    public String getTitle() {
        return title;
    }

    @Nullable
    public List<RichTextItemVO<?>> getTitleRichText() {
        return titleRichText;
    }

    public String getTitleHint() {
        return titleHint;
    }

    public List<TooltipVO> getTooltips() {
        return tooltips;
    }

    public boolean isDividerAvailable() {
        return dividerAvailable;
    }

    public boolean isImageAvailable() {
        return imageAvailable;
    }

    public boolean isRatingAvailable() {
        return ratingAvailable;
    }

    public boolean isReviewAvailable() {
        return reviewAvailable;
    }

    public boolean isReviewCategory() {
        return isReviewCategory;
    }

    public boolean isSkipOneLineSummary() {
        return skipOneLineSummary;
    }

    public boolean isSurveyAvailable() {
        return surveyAvailable;
    }

    public boolean isVideoAvailable() {
        return videoAvailable;
    }

    /**
     * Stores the reference as given. The next writeToParcel writes this list, so each element must
     * be a non-null AttachmentTemplateVO to parcel cleanly.
     */
    public void setAttachmentTemplates(List<AttachmentTemplateVO> attachmentTemplates) {
        this.attachmentTemplates = attachmentTemplates;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Only the in-memory value changes; writeToParcel leaves this field out.
     */
    public void setContentGuideText(@Nullable List<TextAttributeVO> contentGuideText) {
        this.contentGuideText = contentGuideText;
    }

    public void setContentHint(String contentHint) {
        this.contentHint = contentHint;
    }

    public void setContentPlaceholder(String contentPlaceholder) {
        this.contentPlaceholder = contentPlaceholder;
    }

    public void setDetailContentGuideText(@Nullable List<TextAttributeVO> detailContentGuideText) {
        this.detailContentGuideText = detailContentGuideText;
    }

    /**
     * The disclaimer lives only in this instance and does not survive parceling.
     */
    public void setDisclaimer(@Nullable ReviewDropVO disclaimer) {
        this.disclaimer = disclaimer;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Values set here are lost when the object passes through writeToParcel and CREATOR, because
     * none of the three survey lists is parceled.
     */
    public void setReviewSurveyMultipleChoiceQuestionList(List<ReviewSurveyQuestionListVO> reviewSurveyMultipleChoiceQuestionList) {
        this.reviewSurveyMultipleChoiceQuestionList = reviewSurveyMultipleChoiceQuestionList;
    }

    public void setReviewSurveyRatingQuestionList(List<ReviewSurveyQuestionListVO> reviewSurveyRatingQuestionList) {
        this.reviewSurveyRatingQuestionList = reviewSurveyRatingQuestionList;
    }

    public void setReviewSurveyShortAnswerQuestionList(List<ReviewSurveyQuestionListVO> reviewSurveyShortAnswerQuestionList) {
        this.reviewSurveyShortAnswerQuestionList = reviewSurveyShortAnswerQuestionList;
    }

    /**
     * Like styledTooltips, this rich-text title is not parceled.
     */
    public void setStarRatingTitle(@Nullable List<RichTextItemVO<?>> starRatingTitle) {
        this.starRatingTitle = starRatingTitle;
    }

    public void setStyledTooltips(@Nullable List<StyledToolTipVO> styledTooltips) {
        this.styledTooltips = styledTooltips;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here is the wire format. The constructor reads each value back in the same
        // sequence, so adding, moving or removing one write without the matching read shifts every
        // later value. For example, dropping the categoryId write would make the constructor read
        // the first flag bytes as that long.
        parcel.writeLong(this.reviewCategoryId);
        parcel.writeLong(this.categoryId);
        // Each boolean goes out as one byte, 1 for true and 0 for false. Six flag bytes follow the
        // two longs.
        parcel.writeByte(this.isReviewCategory ? (byte) 1 : 0);
        parcel.writeByte(this.reviewAvailable ? (byte) 1 : 0);
        parcel.writeByte(this.surveyAvailable ? (byte) 1 : 0);
        parcel.writeByte(this.ratingAvailable ? (byte) 1 : 0);
        parcel.writeByte(this.imageAvailable ? (byte) 1 : 0);
        parcel.writeByte(this.completedOrderOnly ? (byte) 1 : 0);
        parcel.writeInt(this.defaultRating);
        parcel.writeInt(this.maxAttachmentSize);
        // writeString accepts null, and readString returns null for it, so unset strings stay null
        // on the other side.
        parcel.writeString(this.title);
        parcel.writeString(this.content);
        parcel.writeString(this.contentPlaceholder);
        parcel.writeString(this.productName);
        parcel.writeString(this.titleHint);
        parcel.writeString(this.contentHint);
        parcel.writeString(this.attachmentHint);
        parcel.writeString(this.surveyHint);
        parcel.writeString(this.exampleUrlHowToAttachPhoto);
        // writeTypedList writes a count and then each element through its own writeToParcel. A
        // null list is written as a marker that createTypedArrayList turns back into null.
        parcel.writeTypedList(this.tooltips);
        parcel.writeTypedList(this.assistants);
        parcel.writeTypedList(this.attachmentTemplates);
        // writeStringList handles a null list the same way, and createStringArrayList reads that
        // back as null.
        parcel.writeStringList(this.exampleUrlsHowToVideoReview);
        // These two flags come after all four lists, so the reader must finish the lists before
        // reading them.
        parcel.writeByte(this.videoAvailable ? (byte) 1 : 0);
        parcel.writeByte(this.dividerAvailable ? (byte) 1 : 0);
    }

    /**
     * Rebuilds an instance from bytes written by writeToParcel, reading values in exactly that
     * order; a parcel from any other writer misaligns the fields.
     */
    protected WriteTemplateVO(Parcel parcel) {
        this.reviewCategoryId = parcel.readLong();
        this.categoryId = parcel.readLong();
        // Any nonzero byte reads as true, so the 1 and 0 written above map back to true and false.
        this.isReviewCategory = parcel.readByte() != 0;
        this.reviewAvailable = parcel.readByte() != 0;
        this.surveyAvailable = parcel.readByte() != 0;
        this.ratingAvailable = parcel.readByte() != 0;
        this.imageAvailable = parcel.readByte() != 0;
        this.completedOrderOnly = parcel.readByte() != 0;
        this.defaultRating = parcel.readInt();
        this.maxAttachmentSize = parcel.readInt();
        this.title = parcel.readString();
        this.content = parcel.readString();
        this.contentPlaceholder = parcel.readString();
        this.productName = parcel.readString();
        this.titleHint = parcel.readString();
        this.contentHint = parcel.readString();
        this.attachmentHint = parcel.readString();
        this.surveyHint = parcel.readString();
        this.exampleUrlHowToAttachPhoto = parcel.readString();
        // Each typed list needs its element type's CREATOR to build the elements, and the result
        // is an ArrayList whatever List type the sender held.
        this.tooltips = parcel.createTypedArrayList(TooltipVO.CREATOR);
        this.assistants = parcel.createTypedArrayList(ReviewWriteAssistantVO.CREATOR);
        this.attachmentTemplates = parcel.createTypedArrayList(AttachmentTemplateVO.CREATOR);
        this.exampleUrlsHowToVideoReview = parcel.createStringArrayList();
        // Read last, after the four lists, mirroring their place at the end of writeToParcel.
        this.videoAvailable = parcel.readByte() != 0;
        this.dividerAvailable = parcel.readByte() != 0;
    }

    /**
     * Android finds this public static field to unparcel instances. createFromParcel defers to the
     * protected constructor, and newArray returns an array of the requested length with every slot
     * null.
     */
    public static final Parcelable.Creator<WriteTemplateVO> CREATOR = new Parcelable.Creator<WriteTemplateVO>() {
        @Override
        public WriteTemplateVO createFromParcel(Parcel source) {
            return new WriteTemplateVO(source);
        }

        @Override
        public WriteTemplateVO[] newArray(int size) {
            return new WriteTemplateVO[size];
        }
    };
}
