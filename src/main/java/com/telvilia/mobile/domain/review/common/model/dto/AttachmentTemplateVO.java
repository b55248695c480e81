/*
 * Parcelable value for an attachment template, made of a numeric id and optional text. Equality
 * and hashing use only the id, so two instances with different text compare equal. The parcel
 * constructor reads the fields in the same order that writeToParcel writes them.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvilia.mobile.foundation.dto.VO;

public class AttachmentTemplateVO implements Parcelable, VO {

    /**
     * Rebuilds instances through the protected parcel constructor.
     */
    public static final Creator<AttachmentTemplateVO> CREATOR = new Creator<AttachmentTemplateVO>() {
        @Override
        public AttachmentTemplateVO createFromParcel(Parcel parcel) {
            return new AttachmentTemplateVO(parcel);
        }

        @Override
        public AttachmentTemplateVO[] newArray(int i) {
            return new AttachmentTemplateVO[i];
        }
    };

    private long    attachmentTemplateId;
    private String  attachmentTemplateText;

    /**
     * Sets only the id, so the text stays null.
     */
    public AttachmentTemplateVO(long id) {
        attachmentTemplateId = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Matches only instances of exactly this class that have the same id. The text is ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        if(obj instanceof AttachmentTemplateVO) {
            AttachmentTemplateVO target =(AttachmentTemplateVO)obj;
            return attachmentTemplateId == target.getAttachmentTemplateId();
        }

        return false;
    }

    public long getAttachmentTemplateId() {
        return attachmentTemplateId;
    }

    public String getAttachmentTemplateText() {
        return attachmentTemplateText;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR-ing its high and low halves, in step with equals.
        // For example, id 5 gives 5, and id 2^32 gives 2^32 ^ 1, which becomes 1 after the cast.
        return (int) (attachmentTemplateId ^ (attachmentTemplateId >>> 32));
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(attachmentTemplateId);
        parcel.writeString(attachmentTemplateText);
    }

    /**
     * Must read the id and then the text, mirroring writeToParcel, or the values shift.
     */
    protected AttachmentTemplateVO(Parcel parcel) {
        attachmentTemplateId = parcel.readLong();
        attachmentTemplateText = parcel.readString();
    }
}
