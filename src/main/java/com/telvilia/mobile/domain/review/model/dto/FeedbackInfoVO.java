/*
 * Describes one delivery for feedback: member, order, invoice and shipment box ids, the delivery
 * company, the agent's name, image and type, the delivery time and a title of text attributes. The
 * agent type is kept as its raw string and turned into a DeliveryAgentType only when read, so
 * parceling carries the string unchanged. writeToParcel and the Parcel constructor move the ten
 * strings and then the title in one fixed order.
 */
package com.telvilia.mobile.domain.review.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.review.model.DeliveryAgentType;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class FeedbackInfoVO implements VO, Parcelable{
    private String memberId;
    private String orderId;
    private String invoiceNumber;
    private String shipmentBoxId;
    private String deliveryCompanyCode;
    private String deliveryCompanyName;
    private String deliveryAgentName;
    private String deliveryAgentImagePath;
    /**
     * Raw code string; the setter stores it and the parcel carries it as is, while
     * getDeliveryAgentType maps it to the enum on each call.
     */
    private String deliveryAgentType;
    /**
     * Kept as text; this class does no date parsing.
     */
    private String deliveryAt;
    /**
     * No setter is declared; within this class only the Parcel constructor assigns it.
     */
    private List<TextAttributeVO> title;

    public FeedbackInfoVO(){}

    public String getDeliveryAgentImagePath() {
        return deliveryAgentImagePath;
    }

    public String getDeliveryAgentName() {
        return deliveryAgentName;
    }

    /**
     * Matches the stored agent type code case-insensitively; falls back to CDM.
     */
    public DeliveryAgentType getDeliveryAgentType() {
        // Scans the values in declaration order and returns the first whose code matches, so a
        // stored value differing from a code only in letter case still resolves to that type. A
        // null stored string matches nothing, since equalsIgnoreCase(null) is false, and lands on
        // the fallback; each type's code must itself be non-null because the call is made on it.
        for (DeliveryAgentType type:DeliveryAgentType.values()) {
            if(type.getCode().equalsIgnoreCase(deliveryAgentType)){
                return type;
            }
        }
        return DeliveryAgentType.CDM;
    }
    public String getDeliveryAt() {
        return deliveryAt;
    }

    public String getDeliveryCompanyCode() {
        return deliveryCompanyCode;
    }

    public String getDeliveryCompanyName() {
        return deliveryCompanyName;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getShipmentBoxId() {
        return shipmentBoxId;
    }

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public void setDeliveryAgentImagePath(String deliveryAgentImagePath) {
        this.deliveryAgentImagePath = deliveryAgentImagePath;
    }

    public void setDeliveryAgentName(String deliveryAgentName) {
        this.deliveryAgentName = deliveryAgentName;
    }

    /**
     * Takes the raw code, not the enum, so any string is accepted here and only resolved later by
     * getDeliveryAgentType.
     */
    public void setDeliveryAgentType(String deliveryAgentType) {
        this.deliveryAgentType = deliveryAgentType;
    }

    public void setDeliveryAt(String deliveryAt) {
        this.deliveryAt = deliveryAt;
    }

    public void setDeliveryCompanyCode(String deliveryCompanyCode) {
        this.deliveryCompanyCode = deliveryCompanyCode;
    }

    public void setDeliveryCompanyName(String deliveryCompanyName) {
        this.deliveryCompanyName = deliveryCompanyName;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setShipmentBoxId(String shipmentBoxId) {
        this.shipmentBoxId = shipmentBoxId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the ten strings from memberId to deliveryAt, then title; the Parcel
        // constructor mirrors it field by field, so adding a field means changing both at the same
        // position.
        dest.writeString(this.memberId);
        dest.writeString(this.orderId);
        dest.writeString(this.invoiceNumber);
        dest.writeString(this.shipmentBoxId);
        dest.writeString(this.deliveryCompanyCode);
        dest.writeString(this.deliveryCompanyName);
        dest.writeString(this.deliveryAgentName);
        dest.writeString(this.deliveryAgentImagePath);
        dest.writeString(this.deliveryAgentType);
        dest.writeString(this.deliveryAt);
        // The cast needs title to be an ArrayList or null, and the list is Java-serialized, so its
        // elements must be Serializable.
        dest.writeSerializable((ArrayList<TextAttributeVO>)this.title);
    }

    public static final Parcelable.Creator<FeedbackInfoVO> CREATOR = new Parcelable.Creator<FeedbackInfoVO>() {
        @Override
        public FeedbackInfoVO createFromParcel(Parcel source) {
            return new FeedbackInfoVO(source);
        }

        @Override
        public FeedbackInfoVO[] newArray(int size) {
            return new FeedbackInfoVO[size];
        }
    };

    /**
     * Reads in the exact order writeToParcel wrote; any mismatch would shift every later value
     * into the wrong field.
     */
    public FeedbackInfoVO(Parcel in) {
        memberId = in.readString();
        orderId = in.readString();
        invoiceNumber = in.readString();
        shipmentBoxId = in.readString();
        deliveryCompanyCode = in.readString();
        deliveryCompanyName = in.readString();
        deliveryAgentName = in.readString();
        deliveryAgentImagePath = in.readString();
        deliveryAgentType = in.readString();
        deliveryAt = in.readString();
        title = (ArrayList<TextAttributeVO>) in.readSerializable();
    }
}
