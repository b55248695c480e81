/*
 * Carries delivery date details as a serializable DTO: lists of text attributes, resource badges
 * and icons, boolean flags, a highlight style string, and a vendor item id and quantity. Each
 * instance field is private and read through a getter, and most also have a setter. Setters keep
 * the reference they are given, and getters hand back that same object, so nothing is copied or
 * checked. Only a few members hold logic: deliveryType starts at ROCKET_DELIVERY,
 * getDeliveryTypeBadge fills in an empty badge on first read, and isGreenStyle and isRedStyle
 * compare highlightStyle with two fixed strings.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.ProductDeliveryDateType;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ResourceInfoVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping fields changes that value, and instances serialized earlier then fail to
 * load with an InvalidClassException.
 */
public class DeliveryDateInfo implements Serializable, DTO {
    /**
     * These are the exact, case-sensitive values highlightStyle must hold for isGreenStyle or
     * isRedStyle to return true, so "green" or " GREEN" match neither.
     */
    private static final String GREEN_STYLE = "GREEN";
    private static final String RED_STYLE = "RED";

    /**
     * This stays null until setDeliveryTypeBadge supplies a value or getDeliveryTypeBadge creates
     * an empty one, and the getter never returns the raw null.
     */
    @Nullable
    private ResourceInfoVO deliveryTypeBadge;

    @Nullable
    private List<ResourceInfoVO> deliveryTypeBadgeList;

    /**
     * A new instance starts at ROCKET_DELIVERY, so getDeliveryType reports that type until
     * setDeliveryType replaces it.
     */
    @NonNull
    private ProductDeliveryDateType deliveryType = ProductDeliveryDateType.ROCKET_DELIVERY;

    @Nullable
    private List<TextAttributeVO> deliveryDateTitles;

    @Nullable
    private List<TextAttributeVO> deliveryDateDescriptions;

    @Nullable
    private ResourceInfoVO deliveryWarningIcon;

    @Nullable
    private List<TextAttributeVO> deliveryDateAnnouncements;

    @Nullable
    private List<TextAttributeVO> deliveryPopupMessage;

    @Nullable
    private ResourceInfoVO highlightPopupMessageIcon;

    @Nullable
    private  List<TextAttributeVO> deliveryCompanyName;

    @Nullable
    private  List<TextAttributeVO> highlightCompanyName;

    @Nullable
    private  List<TextAttributeVO> sellerName;

    @Nullable
    private  List<TextAttributeVO> sellerNameLabel;

    @Nullable
    private ResourceInfoVO sellerBadge;

    @Nullable
    private  List<TextAttributeVO> deliveryCompanyLabel;

    @Nullable
    private  List<TextAttributeVO> deliveryBadgeLabel;

    @Nullable
    private  List<TextAttributeVO> sellerStoreLabel;

    @Nullable
    private ResourceInfoVO deliveryBadge;

    @Nullable
    private  List<TextAttributeVO> sellerReview;

    /**
     * Like the other primitive flags below, this is false on a new instance and changes only
     * through its setter.
     */
    private boolean needBorder;

    @Nullable
    private String deliveryBorderColor;

    private boolean coachMark;

    private boolean isSubscribe;

    /**
     * The string is kept exactly as given; only the values of GREEN_STYLE and RED_STYLE mean
     * anything inside this class, and null or any other value makes both style checks false.
     */
    @Nullable
    private String highlightStyle;

    @Nullable
    private String defaultDeliverTitle;

    private boolean rocketPlus2;

    /**
     * This is separate from deliveryType: it has no default, may stay null, and nothing here keeps
     * the two in agreement.
     */
    @Nullable
    private ProductDeliveryDateType vendorItemDeliveryType;

    @Nullable
    private String vendorItemId;

    /**
     * A plain int with no range check, it is 0 until setQuantity runs, and negative values are
     * stored as given.
     */
    private int quantity;

    public boolean coachMark() {
        return coachMark;
    }

    @Nullable
    public String getDefaultDeliverTitle() {
        return defaultDeliverTitle;
    }

    @Nullable
    public ResourceInfoVO getDeliveryBadge() {
        return deliveryBadge;
    }

    @Nullable
    public List<TextAttributeVO> getDeliveryBadgeLabel() {
        return deliveryBadgeLabel;
    }

    @Nullable
    public String getDeliveryBorderColor() {
        return deliveryBorderColor;
    }

    @Nullable
    public List<TextAttributeVO> getDeliveryCompanyLabel() {
        return deliveryCompanyLabel;
    }

    @Nullable
    public List<TextAttributeVO> getDeliveryCompanyName() {
        return deliveryCompanyName;
    }

    @Nullable
    public List<TextAttributeVO> getDeliveryDateAnnouncements() {
        return deliveryDateAnnouncements;
    }

    @Nullable
    public List<TextAttributeVO> getDeliveryDateDescriptions() {
        return deliveryDateDescriptions;
    }

    @Nullable
    public List<TextAttributeVO> getDeliveryDateTitles() {
        return deliveryDateTitles;
    }

    @Nullable
    public List<TextAttributeVO> getDeliveryPopupMessage() {
        return deliveryPopupMessage;
    }

    @NonNull
    public ProductDeliveryDateType getDeliveryType() {
        return deliveryType;
    }

    /**
     * When no badge is set, this creates an empty ResourceInfoVO and stores it, so callers always
     * get a non-null badge and later calls return that same instance. Changes made through the
     * returned reference stay on this object.
     */
    @NonNull
    public ResourceInfoVO getDeliveryTypeBadge() {
        // Once this branch has run, the field is no longer null, so serializing the object
        // afterwards includes the empty badge. Calling setDeliveryTypeBadge(null) clears it, and
        // the next read builds a fresh one.
        if (deliveryTypeBadge == null) {
            deliveryTypeBadge = new ResourceInfoVO();
        }
        return deliveryTypeBadge;
    }

    @Nullable
    public List<ResourceInfoVO> getDeliveryTypeBadgeList() {
        return deliveryTypeBadgeList;
    }

    @Nullable
    public ResourceInfoVO getDeliveryWarningIcon() {
        return deliveryWarningIcon;
    }

    @Nullable
    public List<TextAttributeVO> getHighlightCompanyName() {
        return highlightCompanyName;
    }

    @Nullable
    public ResourceInfoVO getHighlightPopupMessageIcon() {
        return highlightPopupMessageIcon;
    }

    @Nullable
    public String getHighlightStyle() {
        return highlightStyle;
    }

    public int getQuantity() {
        return quantity;
    }

    @Nullable
    public ResourceInfoVO getSellerBadge() {
        return sellerBadge;
    }

    @Nullable
    public List<TextAttributeVO> getSellerName() {
        return sellerName;
    }

    @Nullable
    public List<TextAttributeVO> getSellerNameLabel() {
        return sellerNameLabel;
    }

    @Nullable
    public List<TextAttributeVO> getSellerReview() {
        return sellerReview;
    }

    @Nullable
    public List<TextAttributeVO> getSellerStoreLabel() {
        return sellerStoreLabel;
    }

    @Nullable
    public ProductDeliveryDateType getVendorItemDeliveryType() {
        return vendorItemDeliveryType;
    }

    @Nullable
    public String getVendorItemId() {
        return vendorItemId;
    }

    /**
     * Calling equals on the constant rather than on the field makes a null highlightStyle give
     * false instead of a NullPointerException; for example "GREEN" gives true and "RED" gives
     * false.
     */
    public boolean isGreenStyle() {
        return GREEN_STYLE.equals(this.highlightStyle);
    }

    public boolean isNeedBorder() {
        return needBorder;
    }

    /**
     * This mirrors isGreenStyle against RED_STYLE, and because highlightStyle holds a single
     * string, at most one of the two checks is true at a time.
     */
    public boolean isRedStyle() {
        return RED_STYLE.equals(this.highlightStyle);
    }

    public boolean isRocketPlus2() {
        return rocketPlus2;
    }

    public boolean isSubscribe() {
        return isSubscribe;
    }

    public void setCoachMark(boolean coachMark) {
        this.coachMark = coachMark;
    }

    public void setDefaultDeliverTitle(@Nullable String defaultDeliverTitle) {
        this.defaultDeliverTitle = defaultDeliverTitle;
    }

    public void setDeliveryBadge(@Nullable ResourceInfoVO deliveryBadge) {
        this.deliveryBadge = deliveryBadge;
    }

    /**
     * List setters store the caller's list itself, so adding to or clearing that list later
     * changes what the matching getter returns.
     */
    public void setDeliveryBadgeLabel(@Nullable List<TextAttributeVO> deliveryBadgeLabel) {
        this.deliveryBadgeLabel = deliveryBadgeLabel;
    }

    public void setDeliveryBorderColor(@Nullable String deliveryBorderColor) {
        this.deliveryBorderColor = deliveryBorderColor;
    }

    public void setDeliveryDateAnnouncements(@Nullable List<TextAttributeVO> deliveryDateAnnouncements) {
        this.deliveryDateAnnouncements = deliveryDateAnnouncements;
    }

    public void setDeliveryDateDescriptions(@Nullable List<TextAttributeVO> deliveryDateDescriptions) {
        this.deliveryDateDescriptions = deliveryDateDescriptions;
    }

    public void setDeliveryDateTitles(@Nullable List<TextAttributeVO> deliveryDateTitles) {
        this.deliveryDateTitles = deliveryDateTitles;
    }

    public void setDeliveryPopupMessage(@Nullable List<TextAttributeVO> deliveryPopupMessage) {
        this.deliveryPopupMessage = deliveryPopupMessage;
    }

    public void setDeliveryType(@Nullable ProductDeliveryDateType deliveryType) {
        this.deliveryType = deliveryType;
    }

    /**
     * Passing null is allowed, and getDeliveryTypeBadge then creates a new empty badge on its next
     * call.
     */
    public void setDeliveryTypeBadge(@Nullable ResourceInfoVO deliveryTypeBadge) {
        this.deliveryTypeBadge = deliveryTypeBadge;
    }

    public void setDeliveryTypeBadgeList(@Nullable List<ResourceInfoVO> deliveryTypeBadgeList) {
        this.deliveryTypeBadgeList = deliveryTypeBadgeList;
    }

    public void setDeliveryWarningIcon(@Nullable ResourceInfoVO deliveryWarningIcon) {
        this.deliveryWarningIcon = deliveryWarningIcon;
    }

    public void setHighlightCompanyName(@Nullable List<TextAttributeVO> highlightCompanyName) {
        this.highlightCompanyName = highlightCompanyName;
    }

    public void setHighlightPopupMessageIcon(@Nullable ResourceInfoVO highlightPopupMessageIcon) {
        this.highlightPopupMessageIcon = highlightPopupMessageIcon;
    }

    public void setHighlightStyle(@Nullable String highlightStyle) {
        this.highlightStyle = highlightStyle;
    }

    public void setNeedBorder(boolean needBorder) {
        this.needBorder = needBorder;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRocketPlus2(boolean rocketPlus2) {
        this.rocketPlus2 = rocketPlus2;
    }

    public void setSellerBadge(@Nullable ResourceInfoVO sellerBadge) {
        this.sellerBadge = sellerBadge;
    }

    public void setSellerReview(@Nullable List<TextAttributeVO> sellerReview) {
        this.sellerReview = sellerReview;
    }

    public void setSellerStoreLabel(@Nullable List<TextAttributeVO> sellerStoreLabel) {
        this.sellerStoreLabel = sellerStoreLabel;
    }

    /**
     * This backs isSubscribe(); the field and the reader share the name isSubscribe, which Java
     * allows because fields and methods live in separate namespaces.
     */
    public void setSubscribe(boolean subscribe) {
        isSubscribe = subscribe;
    }

    public void setVendorItemDeliveryType(@Nullable ProductDeliveryDateType vendorItemDeliveryType) {
        this.vendorItemDeliveryType = vendorItemDeliveryType;
    }

    public void setVendorItemId(@Nullable String vendorItemId) {
        this.vendorItemId = vendorItemId;
    }
}
