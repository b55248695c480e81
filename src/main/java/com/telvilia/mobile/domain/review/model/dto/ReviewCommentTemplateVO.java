/*
 * Holds the settings for the comment part of a review: title and hint text, an attachment limit,
 * which media types are allowed, example URLs, attachment templates and two flags for the attach
 * button. It can be built empty with the public constructor and filled through setters, and
 * implements Parcelable by writing its eleven fields in a fixed order that the protected Parcel
 * constructor reads back.
 */
package com.telvilia.mobile.domain.review.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvilia.mobile.domain.review.common.model.dto.AttachmentTemplateVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class ReviewCommentTemplateVO implements Parcelable, VO {
    private String title;
    private String hint;
    private int maxAttachmentSize;
    private boolean imageAvailable;
    private boolean videoAvailable;
    private boolean supportAttachmentTemplate;
    private String exampleUrlHowToAttachPhoto;
    private List<String> exampleUrlsHowToVideoReview;
    private List<AttachmentTemplateVO> attachmentTemplates;
    private boolean showAttachButton;
    private boolean openAttach;

    /**
     * Leaves every field at its default: null strings and lists, 0 for maxAttachmentSize and false
     * for each flag.
     */
    public ReviewCommentTemplateVO() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getMaxAttachmentSize() {
        return maxAttachmentSize;
    }

    public void setMaxAttachmentSize(int maxAttachmentSize) {
        this.maxAttachmentSize = maxAttachmentSize;
    }

    public boolean isImageAvailable() {
        return imageAvailable;
    }

    public void setImageAvailable(boolean imageAvailable) {
        this.imageAvailable = imageAvailable;
    }

    public boolean isVideoAvailable() {
        return videoAvailable;
    }

    public void setVideoAvailable(boolean videoAvailable) {
        this.videoAvailable = videoAvailable;
    }

    public boolean isSupportAttachmentTemplate() {
        return supportAttachmentTemplate;
    }

    public void setSupportAttachmentTemplate(boolean supportAttachmentTemplate) {
        this.supportAttachmentTemplate = supportAttachmentTemplate;
    }

    public String getExampleUrlHowToAttachPhoto() {
        return exampleUrlHowToAttachPhoto;
    }

    public void setExampleUrlHowToAttachPhoto(String exampleUrlHowToAttachPhoto) {
        this.exampleUrlHowToAttachPhoto = exampleUrlHowToAttachPhoto;
    }

    public List<String> getExampleUrlsHowToVideoReview() {
        return exampleUrlsHowToVideoReview;
    }

    public void setExampleUrlsHowToVideoReview(List<String> exampleUrlsHowToVideoReview) {
        this.exampleUrlsHowToVideoReview = exampleUrlsHowToVideoReview;
    }

    public List<AttachmentTemplateVO> getAttachmentTemplates() {
        return attachmentTemplates;
    }

    public void setAttachmentTemplates(List<AttachmentTemplateVO> attachmentTemplates) {
        this.attachmentTemplates = attachmentTemplates;
    }

    public boolean isShowAttachButton() {
        return showAttachButton;
    }

    public void setShowAttachButton(boolean showAttachButton) {
        this.showAttachButton = showAttachButton;
    }

    public boolean isOpenAttach() {
        return openAttach;
    }

    public void setOpenAttach(boolean openAttach) {
        this.openAttach = openAttach;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each boolean goes out as one byte, 1 for true and 0 for false, because flags are stored
     * through writeByte; the order here is the contract the Parcel constructor follows, so any
     * field added or moved must change both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.hint);
        dest.writeInt(this.maxAttachmentSize);
        dest.writeByte(this.imageAvailable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.videoAvailable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportAttachmentTemplate ? (byte) 1 : (byte) 0);
        dest.writeString(this.exampleUrlHowToAttachPhoto);
        // A null list round-trips as null through writeStringList and createStringArrayList.
        dest.writeStringList(this.exampleUrlsHowToVideoReview);
        // Each AttachmentTemplateVO is written with its own writeToParcel, so its format must
        // match what AttachmentTemplateVO.CREATOR reads in the constructor.
        dest.writeTypedList(this.attachmentTemplates);
        dest.writeByte(this.showAttachButton ? (byte) 1 : (byte) 0);
        dest.writeByte(this.openAttach ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields back in the same order they were written; a flag byte becomes true for any
     * nonzero value, so a written 1 gives true and 0 gives false.
     */
    protected ReviewCommentTemplateVO(Parcel in) {
        this.title = in.readString();
        this.hint = in.readString();
        this.maxAttachmentSize = in.readInt();
        this.imageAvailable = in.readByte() != 0;
        this.videoAvailable = in.readByte() != 0;
        this.supportAttachmentTemplate = in.readByte() != 0;
        this.exampleUrlHowToAttachPhoto = in.readString();
        this.exampleUrlsHowToVideoReview = in.createStringArrayList();
        // Rebuilds the list with AttachmentTemplateVO.CREATOR, giving a new ArrayList rather than
        // the instance that was written.
        this.attachmentTemplates = in.createTypedArrayList(AttachmentTemplateVO.CREATOR);
        this.showAttachButton = in.readByte() != 0;
        this.openAttach = in.readByte() != 0;
    }

    /**
     * Lets Android recreate instances from a Parcel through the protected constructor and allocate
     * arrays of the requested size.
     */
    public static final Creator<ReviewCommentTemplateVO> CREATOR = new Creator<ReviewCommentTemplateVO>() {
        @Override
        public ReviewCommentTemplateVO createFromParcel(Parcel source) {return new ReviewCommentTemplateVO(source);}

        @Override
        public ReviewCommentTemplateVO[] newArray(int size) {return new ReviewCommentTemplateVO[size];}
    };
}
