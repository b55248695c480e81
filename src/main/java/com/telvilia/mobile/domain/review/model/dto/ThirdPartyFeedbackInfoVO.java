/*
 * Describes a third-party feedback form: the completed-order vendor item, the company name and
 * badge, info text lines, and the question list. It crosses an Android Parcel with the three
 * strings written first, then both lists as Serializable objects, and the Parcel constructor reads
 * them back in that exact order. The no-arg constructor leaves every field null.
 */
package com.telvilia.mobile.domain.review.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.ArrayList;
import java.util.List;

public class ThirdPartyFeedbackInfoVO implements VO, Parcelable {
    private String completedOrderVendorItemId;
    private String companyName;
    private String companyBadge;
    /**
     * Must hold an ArrayList at runtime, because writeToParcel casts it to one. A null value
     * passes through the cast and comes back as null.
     */
    private List<TextAttributeVO> infoText;
    /**
     * The same ArrayList rule as infoText applies. ThirdPartyQuestionVO and its items are
     * Serializable, so the whole list can be written this way.
     */
    private List<ThirdPartyQuestionVO> questionList;

    public String getCompanyBadge() {
        return companyBadge;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompletedOrderVendorItemId() {
        return completedOrderVendorItemId;
    }

    /**
     * Static accessor for the same CREATOR instance.
     */
    public static Creator<ThirdPartyFeedbackInfoVO> getCREATOR() {
        return CREATOR;
    }

    public List<TextAttributeVO> getInfoText() {
        return infoText;
    }

    public List<ThirdPartyQuestionVO> getQuestionList() {
        return questionList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(completedOrderVendorItemId);
        dest.writeString(companyName);
        dest.writeString(companyBadge);
        // writeSerializable needs every element to be Serializable as well. A list of another List
        // type fails this cast with a ClassCastException.
        dest.writeSerializable((ArrayList)infoText);
        dest.writeSerializable((ArrayList) questionList);
    }

    public static final Creator<ThirdPartyFeedbackInfoVO> CREATOR = new Creator<ThirdPartyFeedbackInfoVO>() {
        @Override
        public ThirdPartyFeedbackInfoVO createFromParcel(Parcel source) {
            return new ThirdPartyFeedbackInfoVO(source);
        }

        @Override
        public ThirdPartyFeedbackInfoVO[] newArray(int size) {
            return new ThirdPartyFeedbackInfoVO[size];
        }
    };

    public ThirdPartyFeedbackInfoVO() {

    }

    public ThirdPartyFeedbackInfoVO(Parcel p) {
        completedOrderVendorItemId = p.readString();
        companyName = p.readString();
        companyBadge = p.readString();
        // The unchecked cast trusts that the Serializable read here is the list written in that
        // position.
        infoText = (ArrayList<TextAttributeVO>) p.readSerializable();
        questionList = (ArrayList<ThirdPartyQuestionVO>) p.readSerializable();
    }
}
