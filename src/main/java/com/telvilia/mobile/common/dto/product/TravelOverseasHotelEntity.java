/*
 * Describes one overseas hotel item for a list, filled in as a plain bean and exposed to list
 * rendering through ListItemEntity and ModelStatus. verify accepts the item only when modelType is
 * the OVERSEAS_HOTEL booking type name and viewType is "DEFAULT" or "SERVER_DRIVEN_LAYOUT".
 * getSubViewType picks the server-driven sub view or the travel booking default from viewType, and
 * getCommonViewType is derived from that choice on each call. Most display texts come in pairs: a
 * plain string and a list of TextAttributeVO.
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

public class TravelOverseasHotelEntity implements ListItemEntity, ModelStatus, VO, Serializable {
    /**
     * Taken from the enum constant's name, so renaming OVERSEAS_HOTEL in TravelBookingType changes
     * which modelType verify accepts.
     */
    private static final String MODEL_TYPE_OVERSEAS_HOTEL = TravelBookingType.OVERSEAS_HOTEL.name();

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
    public static final String SERVER_DRIVEN_LAYOUT_NAME = "TRAVEL_BOOKING_DEFAULT";

    /**
     * These fields are public as well as having accessors, so code can assign them directly
     * without going through the setters.
     */
    public String modelType;
    public String viewType;

    public boolean available;

    public String productId;
    public String koreanName;
    public String englishName;
    private String locationDescription;

    /**
     * Boxed, so it stays null when never set, unlike the int totalReviewCount, which reads 0.
     */
    private Double grade;
    private List<TextAttributeVO> gradeExpression;

    private String gradeText;
    private Double reviewScore;
    private String reviewText;
    private List<TextAttributeVO> reviewTextExpression;
    private int totalReviewCount;

    private String imageUrl;

    private String priceText;
    private List<TextAttributeVO> priceTextExpression;

    private String descriptionText;
    private List<TextAttributeVO> descriptionTextExpression;

    private String infoText;
    private List<TextAttributeVO> infoTextExpression;

    private String loadingText;
    private List<TextAttributeVO> loadingTextExpression;

    private String defaultText;
    private List<TextAttributeVO> defaultTextExpression;

    /**
     * Created lazily by getDisplayItem rather than at construction.
     */
    private HashMap<String, Object> displayItem;

    private LayoutInfoVO layoutInfo;
    /**
     * Transient, so Java serialization does not write it; after deserialization it is null until
     * setItemEventListener is called again.
     */
    private transient ItemEventListener itemEventListener;

    /**
     * Both checks must pass: modelType "OVERSEAS_HOTEL" with viewType "DEFAULT" passes, while the
     * same modelType with viewType "GRID" fails.
     */
    public boolean verify() {
        return StringUtil.isEqual(MODEL_TYPE_OVERSEAS_HOTEL, modelType)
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

    public boolean isNotAvailable() {
        return !isAvailable();
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getKoreanName() {
        return koreanName;
    }

    public void setKoreanName(String koreanName) {
        this.koreanName = koreanName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getLocationDescription() {
        return locationDescription;
    }

    public void setLocationDescription(String locationDescription) {
        this.locationDescription = locationDescription;
    }

    public Double getGrade() {
        return grade;
    }

    public void setGrade(Double grade) {
        this.grade = grade;
    }

    public String getGradeText() {
        return gradeText;
    }

    public void setGradeText(String gradeText) {
        this.gradeText = gradeText;
    }

    public List<TextAttributeVO> getGradeExpression() {
        return gradeExpression;
    }

    public void setGradeExpression(List<TextAttributeVO> gradeExpression) {
        this.gradeExpression = gradeExpression;
    }

    public Double getReviewScore() {
        return reviewScore;
    }

    public void setReviewScore(Double reviewScore) {
        this.reviewScore = reviewScore;
    }

    public String getReviewText() {
        return reviewText;
    }

    public void setReviewText(String reviewText) {
        this.reviewText = reviewText;
    }

    public List<TextAttributeVO> getReviewTextExpression() {
        return reviewTextExpression;
    }

    public void setReviewTextExpression(List<TextAttributeVO> reviewTextExpression) {
        this.reviewTextExpression = reviewTextExpression;
    }

    public int getTotalReviewCount() {
        return totalReviewCount;
    }

    public void setTotalReviewCount(int totalReviewCount) {
        this.totalReviewCount = totalReviewCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPriceText() {
        return priceText;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public List<TextAttributeVO> getPriceTextExpression() {
        return priceTextExpression;
    }

    public void setPriceTextExpression(List<TextAttributeVO> priceTextExpression) {
        this.priceTextExpression = priceTextExpression;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public List<TextAttributeVO> getDescriptionTextExpression() {
        return descriptionTextExpression;
    }

    public void setDescriptionTextExpression(List<TextAttributeVO> descriptionTextExpression) {
        this.descriptionTextExpression = descriptionTextExpression;
    }

    public String getInfoText() {
        return infoText;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public List<TextAttributeVO> getInfoTextExpression() {
        return infoTextExpression;
    }

    public void setInfoTextExpression(List<TextAttributeVO> infoTextExpression) {
        this.infoTextExpression = infoTextExpression;
    }

    public String getLoadingText() {
        return loadingText;
    }

    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
    }

    public List<TextAttributeVO> getLoadingTextExpression() {
        return loadingTextExpression;
    }

    public void setLoadingTextExpression(List<TextAttributeVO> loadingTextExpression) {
        this.loadingTextExpression = loadingTextExpression;
    }

    public String getDefaultText() {
        return defaultText;
    }

    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
    }

    public List<TextAttributeVO> getDefaultTextExpression() {
        return defaultTextExpression;
    }

    public void setDefaultTextExpression(List<TextAttributeVO> defaultTextExpression) {
        this.defaultTextExpression = defaultTextExpression;
    }

    @Override
    public SubViewType getSubViewType() {
        // Only a viewType equal to the server-driven value selects SERVER_DRIVEN_LAYOUT; any other
        // viewType maps to TRAVEL_BOOKING_DEFAULT.
        return SubViewType.SERVER_DRIVEN_LAYOUT.value().equals(viewType) ?
                SubViewType.SERVER_DRIVEN_LAYOUT :
                SubViewType.TRAVEL_BOOKING_DEFAULT;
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
