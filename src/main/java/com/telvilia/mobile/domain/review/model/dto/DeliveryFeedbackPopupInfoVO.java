/*
 * Holds a profile image path, an attachment path and a title list of text attributes, and lets
 * Android carry them between components as a Parcelable. writeToParcel and the Parcel constructor
 * must stay in step: two strings, then the title list as one serialized object, read back in the
 * same order.
 */
package com.telvilia.mobile.domain.review.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class DeliveryFeedbackPopupInfoVO implements VO, Parcelable {
    private String profileImage;
    private String deliveryAttachmentPath;
    /**
     * No setter is declared for the title; within this class it is filled only by the Parcel
     * constructor.
     */
    private List<TextAttributeVO> title;

    public DeliveryFeedbackPopupInfoVO(){}

    public String getDeliveryAttachmentPath() {
        return deliveryAttachmentPath;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public void setDeliveryAttachmentPath(String deliveryAttachmentPath) {
        this.deliveryAttachmentPath = deliveryAttachmentPath;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(profileImage);
        dest.writeString(deliveryAttachmentPath);
        // The cast needs title to be an ArrayList or null, and because the list goes through Java
        // serialization its elements must be Serializable for the write to succeed.
        dest.writeSerializable((ArrayList<TextAttributeVO>)title);
    }

    public static final Parcelable.Creator<DeliveryFeedbackPopupInfoVO> CREATOR = new Parcelable.Creator<DeliveryFeedbackPopupInfoVO>() {
        @Override
        public DeliveryFeedbackPopupInfoVO createFromParcel(Parcel source) {
            return new DeliveryFeedbackPopupInfoVO(source);
        }

        @Override
        public DeliveryFeedbackPopupInfoVO[] newArray(int size) {
            return new DeliveryFeedbackPopupInfoVO[size];
        }
    };

    public DeliveryFeedbackPopupInfoVO(Parcel in) {
        this.profileImage = in.readString();
        this.deliveryAttachmentPath = in.readString();
        // Reads back the object written by writeSerializable; a title written as null comes back
        // as null.
        this.title = (ArrayList<TextAttributeVO>) in.readSerializable();
    }
}
