/*
 * Describes one rental car item for a list, filled in as a plain bean and exposed to list
 * rendering through ListItemEntity and ModelStatus. verify accepts the item only when modelType is
 * the RENTAL_CAR booking type name and viewType is "DEFAULT" or "SERVER_DRIVEN_LAYOUT".
 * getSubViewType picks the server-driven sub view or the rental car default from viewType, and
 * getCommonViewType follows from that choice. Display texts are kept as lists of TextAttributeVO,
 * and the car spec as a list of TravelRentalCarBridgeSpecItem.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.LayoutInfoVO;
import com.telvilia.mobile.common.dto.widget.ModelStatus;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class TravelRentalCarListEntity implements ListItemEntity, ModelStatus, VO, Serializable {
    /**
     * Taken from the enum constant's name, so renaming RENTAL_CAR in TravelBookingType changes
     * which modelType verify accepts.
     */
    private static final String MODEL_TYPE_RENTAL_CAR = TravelBookingType.RENTAL_CAR.name();

    private static final String VIEW_TYPE_DEFAULT = "DEFAULT";
    /**
     * getSubViewType compares viewType against SubViewType.SERVER_DRIVEN_LAYOUT.value() rather
     * than this literal, so verify and the sub view choice agree only while those two strings
     * match.
     */
    private static final String VIEW_TYPE_SERVER_DRIVEN = "SERVER_DRIVEN_LAYOUT";

    /**
     * Returned by getLayoutType whatever viewType holds.
     */
    public static final String SERVER_DRIVEN_LAYOUT_NAME = "RENTAL_CAR_DEFAULT";

    private String modelType;
    private String viewType;

    private boolean available;

    private String itemId;
    private String name;
    private String imageUrl;
    private List<TravelRentalCarBridgeSpecItem> specExpression;
    private List<TextAttributeVO> benefitTextExpression;
    private List<TextAttributeVO> priceTextExpression;
    private List<TextAttributeVO> dayPriceTextExpression;
    private List<TextAttributeVO> infoTextExpression;

    /**
     * Boxed, so it stays null when never set rather than reading 0.
     */
    private Long dealId;
    private List<Long> optionIds;
    private List<TextAttributeVO> vendorNameExpression;
    private List<TextAttributeVO> compareVendorExpression;

    private HashMap<String, Object> displayItem;
    /**
     * Transient, so Java serialization does not write it; after deserialization it is null until
     * setItemEventListener is called again.
     */
    private transient ItemEventListener itemEventListener;
    private LayoutInfoVO layoutInfo;

    /**
     * Both checks must pass: modelType "RENTAL_CAR" with viewType "SERVER_DRIVEN_LAYOUT" passes,
     * while modelType "OVERSEAS_HOTEL" with any viewType fails.
     */
    public boolean verify() {
        return StringUtil.isEqual(MODEL_TYPE_RENTAL_CAR, modelType)
                && StringUtil.isEqualToAny(viewType, new String[]{VIEW_TYPE_DEFAULT, VIEW_TYPE_SERVER_DRIVEN});
    }

    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<TravelRentalCarBridgeSpecItem> getSpecExpression() {
        return specExpression;
    }

    public void setSpecExpression(List<TravelRentalCarBridgeSpecItem> specExpression) {
        this.specExpression = specExpression;
    }

    public List<TextAttributeVO> getBenefitTextExpression() {
        return benefitTextExpression;
    }

    public void setBenefitTextExpression(List<TextAttributeVO> benefitTextExpression) {
        this.benefitTextExpression = benefitTextExpression;
    }

    public List<TextAttributeVO> getPriceTextExpression() {
        return priceTextExpression;
    }

    public void setPriceTextExpression(List<TextAttributeVO> priceTextExpression) {
        this.priceTextExpression = priceTextExpression;
    }

    public List<TextAttributeVO> getDayPriceTextExpression() {
        return dayPriceTextExpression;
    }

    public List<TextAttributeVO> getInfoTextExpression() {
        return infoTextExpression;
    }

    public void setInfoTextExpression(List<TextAttributeVO> infoTextExpression) {
        this.infoTextExpression = infoTextExpression;
    }

    public Long getDealId() {
        return dealId;
    }

    public void setDealId(Long dealId) {
        this.dealId = dealId;
    }

    public List<Long> getOptionIds() {
        return optionIds;
    }

    public void setOptionIds(List<Long> optionIds) {
        this.optionIds = optionIds;
    }

    public List<TextAttributeVO> getVendorNameExpression() {
        return vendorNameExpression;
    }

    public void setVendorNameExpression(List<TextAttributeVO> vendorNameExpression) {
        this.vendorNameExpression = vendorNameExpression;
    }

    public List<TextAttributeVO> getCompareVendorExpression() {
        return compareVendorExpression;
    }

    public void setCompareVendorExpression(List<TextAttributeVO> compareVendorExpression) {
        this.compareVendorExpression = compareVendorExpression;
    }

    @Override
    public SubViewType getSubViewType() {
        // Only a viewType equal to the server-driven value selects SERVER_DRIVEN_LAYOUT; any other
        // viewType maps to RENTAL_CAR_DEFAULT.
        return SubViewType.SERVER_DRIVEN_LAYOUT.value().equals(viewType) ?
                SubViewType.SERVER_DRIVEN_LAYOUT :
                SubViewType.RENTAL_CAR_DEFAULT;
    }

    @Override
    public CommonViewType getCommonViewType() {
        // Recomputed from getSubViewType on each call, so changing viewType changes both results.
        return CommonViewType.asCommonViewType(getSubViewType());
    }

    @Override
    public void setItemEventListener(ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }

    @Override
    public ItemEventListener getItemEventListener() {
        return itemEventListener;
    }

    @Override
    public LayoutInfoVO getLayoutInfo() {
        return layoutInfo;
    }

    @Override
    public void setLayoutInfo(LayoutInfoVO layoutInfo) {
        this.layoutInfo = layoutInfo;
    }

    @Override
    public HashMap<String, Object> getDisplayItem() {
        // The first call creates the map and later calls return that same instance, so entries a
        // caller puts in it stay on this entity.
        if (displayItem == null) {
            displayItem = new HashMap<>();
        }
        return displayItem;
    }

    @Override
    public LoggingVO getLoggingVO() {
        // Always null for this item, like the three group getters below.
        return null;
    }

    @Override
    public String getGroupId() {
        return null;
    }

    @Override
    public String getGroupName() {
        return null;
    }

    @Override
    public String getGroupType() {
        return null;
    }

    @Override
    public String getLayoutType() {
        // The same layout name for every instance, whatever viewType holds.
        return SERVER_DRIVEN_LAYOUT_NAME;
    }
}
