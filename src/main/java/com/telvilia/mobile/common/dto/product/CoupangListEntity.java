/*
 * Holds one product deal row for a list screen: category codes and names at four levels, prices,
 * thumbnails, a time-deal window, delivery and promotion data, benefit entries and nested
 * sub-deals of the same type. Every field is written through its setter and read back through its
 * getter, mostly unchanged. Three accessors derive values: getMaxnumber maps a stored 0 to
 * Integer.MAX_VALUE, getCommonViewType resolves the stored view type through
 * CommonViewType.findCommonViewType, and hasBenefitInfo scans the benefit list. The item event
 * listener is transient, so it is not part of the serialised state and must be set again on a
 * restored copy.
 */
package com.telvilia.mobile.common.dto.product;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.Iterator;
import java.util.List;

/**
 * The overridden members wire this row into list code: a resolved view type and a settable event
 * listener, while group type and logging object always come back null.
 */
public class CoupangListEntity implements Cloneable, ListItemEntity, VO {
    private int rank;
    /**
     * Exposed through getRibbonType and setRibbonType, not by the field name.
     */
    private int ribbon;
    private String cate1Code;
    private String cate2Code;
    private String cate3Code;
    private String cate4Code;
    private String cate1Name;
    private String cate2Name;
    private String cate3Name;
    private String cate4Name;
    private String cateName;
    private String coupangSrl;
    /**
     * The explicit null matches the default, so getGroupId returns null until setGroupId is
     * called.
     */
    private String groupId = null;
    private String groupName;

    private String productTitle;
    private String description;
    /**
     * Paired with maxnumber below; only maxnumber gets any special reading of 0.
     */
    private int curnumber;
    private int salesPrice;
    private int originalPrice;
    private int discountRate;
    private String thumbnail;
    private String thumbnailPanorama;
    private String thumbnailSquare;
    /**
     * Exposed as getPriceCriteria and setPriceCriteria, which drop the deal prefix.
     */
    private String dealPriceCriteria;

    private int maxnumber;
    private int showHurry;
    private int saleCountByHour;
    /**
     * May be null; hasBenefitInfo then reports no benefit of any type instead of failing.
     */
    private List<BenefitInfoVO> benefitInfo;
    private boolean timeDeal;
    private String timeDealStartTime;
    private String timeDealEndTime;
    private int salesHit;
    private int salesHitAccu;
    private String bundleDeal;
    private String zeroInfo;
    /**
     * Has no direct getter; it is read only through getCommonViewType, which looks it up again by
     * its value.
     */
    private CommonViewType viewType;
    private long deliverPrice;
    private long overAmountFreeshipping;
    private DisplayWowDeliveryMark displayWowDeliveryMark;

    private String prmId;
    private String prmCateId;
    private String prmCateName;
    private int prmCateOrder;
    private int prmDealOrder;

    /**
     * The explicit false initialisers here match the defaults; payOnDelivery has none and also
     * starts false.
     */
    private boolean directlyUse = false;
    private boolean specialPrice = false;
    private boolean premium = false;
    private boolean savingPoint = false;
    private boolean payOnDelivery;
    private boolean deliveryDeal = false;
    private boolean freeshippingEvent = false;
    private String discoveryImageUrl;

    private String apiUrl = null;

    /**
     * Same type as the outer row, so sub-deals can nest further; the setter keeps the caller's
     * list reference.
     */
    private List<CoupangListEntity> subDealList;

    /**
     * Transient, so serialisation leaves it out and a restored copy holds null until
     * setItemEventListener is called again.
     */
    private transient ItemEventListener itemEventListener;

    public String getApiUrl() {
        return apiUrl;
    }

    public List<BenefitInfoVO> getBenefitInfo() {
        return benefitInfo;
    }

    public String getBundleDeal() {
        return bundleDeal;
    }

    public String getCate1Code() {
        return cate1Code;
    }

    public String getCate1Name() {
        return cate1Name;
    }

    public String getCate2Code() {
        return cate2Code;
    }

    public String getCate2Name() {
        return cate2Name;
    }

    public String getCate3Code() {
        return cate3Code;
    }

    public String getCate3Name() {
        return cate3Name;
    }

    public String getCate4Code() {
        return cate4Code;
    }

    public String getCate4Name() {
        return cate4Name;
    }

    public String getCateName() {
        return cateName;
    }

    @NonNull
    @Override
    public CommonViewType getCommonViewType() {
        // A null viewType passes null to findCommonViewType instead of throwing; a set viewType is
        // resolved by its value(), so the result need not be the same stored instance.
        return CommonViewType.findCommonViewType(viewType != null ? viewType.value() : null);
    }

    public String getCoupangSrl() {
        return coupangSrl;
    }

    public int getCurnumber() {
        return curnumber;
    }

    public long getDeliverPrice() {
        return deliverPrice;
    }

    public String getDescription() {
        return description;
    }

    public int getDiscountRate() {
        return discountRate;
    }

    public String getDiscoveryImageUrl() {
        return discoveryImageUrl;
    }

    public DisplayWowDeliveryMark getDisplayWowDeliveryMark() {
        return displayWowDeliveryMark;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    @Override
    public ItemEventListener getItemEventListener() {
        return itemEventListener;
    }

    /**
     * Example: a stored 5 returns 5, a stored 0 returns 2147483647 so a count compared against it
     * never reaches the limit, and a negative value is returned unchanged.
     */
    public int getMaxnumber() {
        // 0 means no limit
        return (maxnumber == 0) ? Integer.MAX_VALUE : maxnumber;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public long getOverAmountFreeshipping() {
        return overAmountFreeshipping;
    }

    /**
     * Returns the field named dealPriceCriteria.
     */
    public String getPriceCriteria() {
        return dealPriceCriteria;
    }

    public String getPrmCateId() {
        return prmCateId;
    }

    public String getPrmCateName() {
        return prmCateName;
    }

    public int getPrmCateOrder() {
        return prmCateOrder;
    }

    public int getPrmDealOrder() {
        return prmDealOrder;
    }

    public String getPrmId() {
        return prmId;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public int getRank() {
        return rank;
    }

    /**
     * Reads the field named ribbon.
     */
    public int getRibbonType() {
        return ribbon;
    }

    public int getSaleCountByHour() {
        return saleCountByHour;
    }

    public int getSalesHit() {
        return salesHit;
    }

    public int getSalesHitAccu() {
        return salesHitAccu;
    }

    public int getSalesPrice() {
        return salesPrice;
    }

    public int getShowHurry() {
        return showHurry;
    }

    public List<CoupangListEntity> getSubDealList() {
        return subDealList;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getThumbnailPanorama() {
        return thumbnailPanorama;
    }

    public String getThumbnailSquare() {
        return thumbnailSquare;
    }

    /**
     * Uses a get prefix for a boolean, unlike the is-prefixed flags below.
     */
    public boolean getTimeDeal() {
        return timeDeal;
    }

    public String getTimeDealEndTime() {
        return timeDealEndTime;
    }

    public String getTimeDealStartTime() {
        return timeDealStartTime;
    }

    public String getZeroInfo() {
        return zeroInfo;
    }

    /**
     * Linear scan that returns true at the first entry whose type is the same enum constant as
     * benefitType; a null list, an empty list or no match gives false. A null benefitType matches
     * an entry whose type is null, and each entry must be non-null because getBenefitType is
     * called on it.
     */
    public boolean hasBenefitInfo(BenefitInfoVO.BenefitType benefitType) {
        if (benefitInfo != null) {
            for (BenefitInfoVO benefitInfoVo : benefitInfo) {
                if (benefitInfoVo.getBenefitType() == benefitType) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isDeliveryDeal() {
        return deliveryDeal;
    }

    public boolean isDirectlyUse() {
        return directlyUse;
    }

    public boolean isFreeshippingEvent() {
        return freeshippingEvent;
    }

    public boolean isPayOnDelivery() {
        return payOnDelivery;
    }

    public boolean isPremium() {
        return premium;
    }

    public boolean isSavingPoint() {
        return savingPoint;
    }

    public boolean isSpecialPrice() {
        return specialPrice;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public void setBenefitInfo(List<BenefitInfoVO> benefitInfo) {
        this.benefitInfo = benefitInfo;
    }

    public void setBundleDeal(String bundleDeal) {
        this.bundleDeal = bundleDeal;
    }

    public void setCate1Code(String cate1Code) {
        this.cate1Code = cate1Code;
    }

    public void setCate1Name(String cate1Name) {
        this.cate1Name = cate1Name;
    }

    public void setCate2Code(String cate2Code) {
        this.cate2Code = cate2Code;
    }

    public void setCate2Name(String cate2Name) {
        this.cate2Name = cate2Name;
    }

    public void setCate3Code(String cate3Code) {
        this.cate3Code = cate3Code;
    }

    public void setCate3Name(String cate3Name) {
        this.cate3Name = cate3Name;
    }

    public void setCate4Code(String cate4Code) {
        this.cate4Code = cate4Code;
    }

    public void setCate4Name(String cate4Name) {
        this.cate4Name = cate4Name;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public void setCoupangSrl(String coupangSrl) {
        this.coupangSrl = coupangSrl;
    }

    public void setCurnumber(int curnumber) {
        this.curnumber = curnumber;
    }

    public void setDeliverPrice(long deliverPrice) {
        this.deliverPrice = deliverPrice;
    }

    public void setDeliveryDeal(boolean deliveryDeal) {
        this.deliveryDeal = deliveryDeal;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDirectlyUse(boolean directlyUse) {
        this.directlyUse = directlyUse;
    }

    public void setDiscountRate(int discountRate) {
        this.discountRate = discountRate;
    }

    public void setDiscoveryImageUrl(final String discoveryImageUrl) {
        this.discoveryImageUrl = discoveryImageUrl;
    }

    public void setDisplayWowDeliveryMark(DisplayWowDeliveryMark displayWowDeliveryMark) {
        this.displayWowDeliveryMark = displayWowDeliveryMark;
    }

    public void setFreeshippingEvent(boolean freeshippingEvent) {
        this.freeshippingEvent = freeshippingEvent;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public void setItemEventListener(@Nullable ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }

    /**
     * Stores the raw value; pass 0 to mean no limit, which getMaxnumber reports as
     * Integer.MAX_VALUE.
     */
    public void setMaxnumber(int maxnumber) {
        this.maxnumber = maxnumber;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setOverAmountFreeshipping(long overAmountFreeshipping) {
        this.overAmountFreeshipping = overAmountFreeshipping;
    }

    public void setPayOnDelivery(boolean payOnDelivery) {
        this.payOnDelivery = payOnDelivery;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    /**
     * Writes the field named dealPriceCriteria.
     */
    public void setPriceCriteria(String dealPriceCriteria) {
        this.dealPriceCriteria = dealPriceCriteria;
    }

    public void setPrmCateId(String prmCateId) {
        this.prmCateId = prmCateId;
    }

    public void setPrmCateName(String prmCateName) {
        this.prmCateName = prmCateName;
    }

    public void setPrmCateOrder(int prmCateOrder) {
        this.prmCateOrder = prmCateOrder;
    }

    public void setPrmDealOrder(int prmDealOrder) {
        this.prmDealOrder = prmDealOrder;
    }

    public void setPrmId(String prmId) {
        this.prmId = prmId;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * Writes the field named ribbon.
     */
    public void setRibbonType(int ribbon) {
        this.ribbon = ribbon;
    }

    public void setSaleCountByHour(int saleCountByHour) {
        this.saleCountByHour = saleCountByHour;
    }

    public void setSalesHit(int salesHit) {
        this.salesHit = salesHit;
    }

    public void setSalesHitAccu(int salesHitAccu) {
        this.salesHitAccu = salesHitAccu;
    }

    public void setSalesPrice(int salesPrice) {
        this.salesPrice = salesPrice;
    }

    public void setSavingPoint(boolean savingPoint) {
        this.savingPoint = savingPoint;
    }

    public void setShowHurry(int showHurry) {
        this.showHurry = showHurry;
    }

    public void setSpecialPrice(boolean specialPrice) {
        this.specialPrice = specialPrice;
    }

    public void setSubDealList(List<CoupangListEntity> subDealList) {
        this.subDealList = subDealList;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setThumbnailPanorama(String thumbnailPanorama) {
        this.thumbnailPanorama = thumbnailPanorama;
    }

    public void setThumbnailSquare(String thumbnailSquare) {
        this.thumbnailSquare = thumbnailSquare;
    }

    public void setTimeDeal(boolean timeDeal) {
        this.timeDeal = timeDeal;
    }

    public void setTimeDealEndTime(String timeDealEndTime) {
        this.timeDealEndTime = timeDealEndTime;
    }

    public void setTimeDealStartTime(String timeDealStartTime) {
        this.timeDealStartTime = timeDealStartTime;
    }

    /**
     * The only way in for viewType; reading it back goes through getCommonViewType.
     */
    public void setViewType(CommonViewType viewType) {
        this.viewType = viewType;
    }

    public void setZeroInfo(String zeroInfo) {
        this.zeroInfo = zeroInfo;
    }

    @Override
    public String toString() {
        // Covers only part of the state: ribbon, group, thumbnail, price criteria, time-deal,
        // delivery, promotion and boolean flag fields are left out, maxnumber is printed raw so 0
        // shows as 0, and the list prints through its own toString.
        return "CoupangListVO [rank=" + rank + ", cate1Code=" + cate1Code + ", cate2Code=" + cate2Code
            + ", cate3Code=" + cate3Code + ", cate4Code=" + cate4Code
            + ", cate1Name=" + cate1Name + ", cate2Name=" + cate2Name + ", cate3Name=" + cate3Name
            + ", cate4Name=" + cate4Name + ", cateName=" + cateName + ", coupangSrl=" + coupangSrl
            + ", productTitle=" + productTitle + ", description=" + description
            + ", curnumber=" + curnumber + ", salesPrice=" + salesPrice + ", originalPrice=" + originalPrice
            + ", discountRate=" + discountRate + ", thumbnailPanorama=" + thumbnailPanorama
            + ", thumbnailSquare=" + thumbnailSquare + ", maxnumber=" + maxnumber
            + ", showHurry=" + showHurry + ", zeroInfo=" + zeroInfo
            + ", benefitinfo=" + benefitInfo + "]";
    }

    /**
     * Always null for this entity.
     */
    @Override
    public String getGroupType() {
        return null;
    }
    
	/**
	 * Always null, so nothing is logged from this row through this accessor.
	 */
	@Override
	public LoggingVO getLoggingVO() {
		return null;
    }
}
