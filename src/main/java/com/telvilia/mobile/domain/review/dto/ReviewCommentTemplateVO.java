/*
 * Settings for the review-writing guide: title and hint text, an attachment limit, which media may
 * be attached, example links, attachment templates, and flags for the attach area. It moves
 * between Android components as a Parcel, so the Parcel constructor and writeToParcel must stay in
 * step field for field.
 */
package com.telvilia.mobile.domain.review.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvilia.mobile.domain.review.common.model.dto.AttachmentTemplateVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class ReviewCommentTemplateVO implements Parcelable, VO {
    private String title;
    private String hint;                // 리뷰 가이드의 hint
    private int maxAttachmentSize;
    private boolean imageAvailable;     // image 선택 옵션이 제공되는지
    private boolean videoAvailable;     // video 선택 옵션이 제공되는지
    private boolean supportAttachmentTemplate;// 리뷰 가이드의 첨부파일을 첨부하는 기능을 제공한다면 true
    private String exampleUrlHowToAttachPhoto;    //  사진 첨부 시 이동할 Example Link
    private List<String> exampleUrlsHowToVideoReview;     //  동영상 리뷰 시 이동할 Example Link
    private List<AttachmentTemplateVO> attachmentTemplates; // 해당 review guide 에 대한 첨부 템플릿들
    private boolean showAttachButton;   // 첨부 버튼 영역 보여줄지 말지
    private boolean openAttach;         // 리뷰 가이드 하단 섹션 open 될지

    public ReviewCommentTemplateVO() {
    }

    /**
     * Mirrors writeToParcel exactly: two strings, an int, three flags, a string, a string list, a
     * typed list, then two more flags. Each boolean takes one byte (1 or 0), and any non-zero byte
     * reads back as true.
     */
    protected ReviewCommentTemplateVO(final Parcel in) {
        title = in.readString();
        hint = in.readString();
        maxAttachmentSize = in.readInt();
        imageAvailable = in.readByte() != 0;
        videoAvailable = in.readByte() != 0;
        supportAttachmentTemplate = in.readByte() != 0;
        exampleUrlHowToAttachPhoto = in.readString();
        // A null list written with writeStringList comes back as null here, not as an empty list.
        exampleUrlsHowToVideoReview = in.createStringArrayList();
        // Rebuilds each element with AttachmentTemplateVO.CREATOR; a null list likewise stays
        // null.
        attachmentTemplates = in.createTypedArrayList(AttachmentTemplateVO.CREATOR);
        showAttachButton = in.readByte() != 0;
        openAttach = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(title);
        dest.writeString(hint);
        dest.writeInt(maxAttachmentSize);
        dest.writeByte((byte) (imageAvailable ? 1 : 0));
        dest.writeByte((byte) (videoAvailable ? 1 : 0));
        dest.writeByte((byte) (supportAttachmentTemplate ? 1 : 0));
        dest.writeString(exampleUrlHowToAttachPhoto);
        dest.writeStringList(exampleUrlsHowToVideoReview);
        dest.writeTypedList(attachmentTemplates);
        dest.writeByte((byte) (showAttachButton ? 1 : 0));
        dest.writeByte((byte) (openAttach ? 1 : 0));
    }

    public static final Creator<ReviewCommentTemplateVO> CREATOR = new Creator<ReviewCommentTemplateVO>() {
        @Override
        public ReviewCommentTemplateVO createFromParcel(final Parcel in) {
            return new ReviewCommentTemplateVO(in);
        }

        @Override
        public ReviewCommentTemplateVO[] newArray(final int size) {
            return new ReviewCommentTemplateVO[size];
        }
    };
}
