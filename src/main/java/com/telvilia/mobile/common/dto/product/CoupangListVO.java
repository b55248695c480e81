/*
 * Holds one deal's listing data as a mutable bean, almost all of it exposed through plain getters
 * and setters. The data covers category codes and names on four levels, prices, the sale window,
 * stock counters, badges, a benefit list, nested sub-deals, grouping keys and display flags.
 * Through ListItemEntity, list code can read its group id and name, attach an ItemEventListener,
 * and derive a CommonViewType from the SubViewType set on it. A few accessors add logic:
 * getMaxnumber turns 0 into Integer.MAX_VALUE, hasBenefitInfo scans the benefit list,
 * getOnlyTodayClose compares the end date string, and clone makes a shallow copy.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

/**
 * Cloneable lets the inherited Object.clone used by clone() copy fields instead of throwing
 * CloneNotSupportedException.
 */
public class CoupangListVO implements ListItemEntity, VO, Cloneable {
    private int rank;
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
    private String productTitle;
    private String description;
    private String onSaleStart;
    private String onSaleEnd;
    private int    curnumber;
    /**
     * Stored raw, so 0 is what an unset value reads as. getMaxnumber reports 0 as
     * Integer.MAX_VALUE, while toString prints the raw 0.
     */
    private int    maxnumber;
    private int    salesPrice;
    private int    originalPrice;
    private int    discountRate;
    private String thumbnailPanorama;
    private String thumbnailSquare;
    private int    showHurry;
    private String openTime;
    private String closeTime;
    
    /**
     * These flags start false, so an instance built with the no-arg constructor and never set
     * reads as none of them.
     */
    private boolean directlyUse = false;
    private boolean specialPrice = false;

    private boolean deliveryDeal = false;
    private boolean freeshippingEvent = false;
    /**
     * May stay null. hasBenefitInfo treats null as holding no benefits, but getBenefitInfo hands
     * the null straight back.
     */
    private List<BenefitInfoVO> benefitInfo;
    private HomeActionVO action;
    private HomeTitleBarVO titleBar;
    /**
     * Each sub-deal is itself a CoupangListVO, so deals can nest. clone() copies only this
     * reference, not the list or its elements.
     */
    private List<CoupangListVO> subDealList;
    /**
     * The three badge slots and apiUrl start null explicitly, the same value an uninitialised
     * reference field would have.
     */
    private BadgeInfoVO salesStatus = null;
    private BadgeInfoVO shippingType = null;
    private BadgeInfoVO discountType = null;
    private String apiUrl = null;
    /**
     * Read and written through getRibbonType and setRibbonType.
     */
    private int ribbon;
    private DisplayWowDeliveryMark displayWowDeliveryMark;

    /**
     * Both amounts are long, unlike the int prices above, so they are not limited to the int
     * range.
     */
    private long deliverPrice;

    private long overAmountFreeshipping;

    private String discoveryImageUrl; //발견 상품이미지

    private String zeroInfo;


    /**
     * The prm fields are stored and returned as given; nothing in this class sorts by prmDealOrder
     * or prmCateOrder.
     */
    private String prmId;

    private String prmCateId;

    private String prmCateName;

    private int prmDealOrder;

    private int prmCateOrder;

    private String groupName;

    /**
     * Returned by getGroupId for ListItemEntity. MedusaCategoryLayerHandler compares the previous
     * row's getGroupId with a header's group id, so a null here never counts as a group change
     * there.
     */
    private String groupId = null;

    private String thumbnail;

    /**
     * Marked transient, so serialization that honours the modifier skips the listener, and a
     * Java-deserialized copy holds null until setItemEventListener runs again.
     */
    private transient ItemEventListener itemEventListener;


    /**
     * The flag is read with getTimeDeal rather than an is-prefixed getter, and the start and end
     * times are kept as strings with no parsing here.
     */
    private boolean timeDeal;
    private String timeDealStartTime;
    private String timeDealEndTime;

    private boolean premium = false;
    private boolean savingPoint = false;

    private boolean payOnDelivery;

    private int salesHit;

    private int salesHitAccu;

    private int saleCountByHour;
    /**
     * bundleDeal is a string, not a flag, and dealPriceCriteria is exposed as getPriceCriteria and
     * setPriceCriteria.
     */
    private String bundleDeal;
    private String dealPriceCriteria;

    /**
     * Leaves every field at its declared default: numbers 0, booleans false, references null.
     */
    public CoupangListVO() {
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Returns groupName as stored. The header name in MedusaCategoryLayerHandler comes from a
     * ModelStatus display map, not from this getter.
     */
    @Override
    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getCate1Code() {
        return cate1Code;
    }

    public void setCate1Code(String cate1Code) {
        this.cate1Code = cate1Code;
    }

    public String getCate2Code() {
        return cate2Code;
    }

    public void setCate2Code(String cate2Code) {
        this.cate2Code = cate2Code;
    }

    public String getCate3Code() {
        return cate3Code;
    }

    public void setCate3Code(String cate3Code) {
        this.cate3Code = cate3Code;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getCoupangSrl() {
        return coupangSrl;
    }

    public void setCoupangSrl(String coupangSrl) {
        this.coupangSrl = coupangSrl;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOnSaleStart() {
        return onSaleStart;
    }

    public void setOnSaleStart(String onSaleStart) {
        this.onSaleStart = onSaleStart;
    }

    public String getOnSaleEnd() {
        return onSaleEnd;
    }

    public void setOnSaleEnd(String onSaleEnd) {
        this.onSaleEnd = onSaleEnd;
    }

    public int getCurnumber() {
        return curnumber;
    }

    public void setCurnumber(int curnumber) {
        this.curnumber = curnumber;
    }

    public int getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(int salesPrice) {
        this.salesPrice = salesPrice;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(int discountRate) {
        this.discountRate = discountRate;
    }

    /**
     * Exact string equality between the caller's date and onSaleEnd, so both must use the same
     * format. A null currentDate throws NullPointerException, while a null onSaleEnd simply gives
     * false.
     */
    public boolean getOnlyTodayClose(String currentDate) {
        return currentDate.equals(onSaleEnd);
    }

    /**
     * Maps the unset value 0 to Integer.MAX_VALUE so it acts as no upper limit: maxnumber 0
     * returns 2147483647 and maxnumber 30 returns 30. Negative values pass through unchanged.
     */
    public int getMaxnumber() {
        return maxnumber == 0 ? Integer.MAX_VALUE : maxnumber;
    }

    public void setMaxnumber(int maxnumber) {
        this.maxnumber = maxnumber;
    }

    public int getShowHurry() {
        return showHurry;
    }

    public void setShowHurry(int showHurry) {
        this.showHurry = showHurry;
    }

    public String getZeroInfo() {
        return zeroInfo;
    }

    public void setZeroInfo(String zeroInfo) {
        this.zeroInfo = zeroInfo;
    }

    public String getPrmId() {
        return prmId;
    }

    public void setPrmId(String prmId) {
        this.prmId = prmId;
    }

    public String getPrmCateId() {
        return prmCateId;
    }

    public void setPrmCateId(String prmCateId) {
        this.prmCateId = prmCateId;
    }

    public String getPrmCateName() {
        return prmCateName;
    }

    public void setPrmCateName(String prmCateName) {
        this.prmCateName = prmCateName;
    }

    public int getPrmDealOrder() {
        return prmDealOrder;
    }

    public void setPrmDealOrder(int prmDealOrder) {
        this.prmDealOrder = prmDealOrder;
    }

    public int getPrmCateOrder() {
        return prmCateOrder;
    }

    public void setPrmCateOrder(int prmCateOrder) {
        this.prmCateOrder = prmCateOrder;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }


    /**
     * Set only through setSubViewType and read by getSubViewType and getCommonViewType; it stays
     * null until set.
     */
    private SubViewType subViewType;

    public void setSubViewType(SubViewType type) {
        subViewType = type;
    }

    public int getRibbonType() {
        return ribbon;
    }

    public void setRibbonType(int ribbon) {
        this.ribbon = ribbon;
    }

    public BadgeInfoVO getSalesStatus() {
        return salesStatus;
    }

    public void setSalesStatus(BadgeInfoVO salesStatus) {
        this.salesStatus = salesStatus;
    }

    public BadgeInfoVO getShippingType() {
        return shippingType;
    }

    public void setShippingType(BadgeInfoVO shippingType) {
        this.shippingType = shippingType;
    }

    public BadgeInfoVO getDiscountType() {
        return discountType;
    }

    public void setDiscountType(BadgeInfoVO discountType) {
        this.discountType = discountType;
    }

    /**
     * Prints a fixed subset of fields in a bracketed list. Group, badge, action, title bar,
     * sub-deal, time-deal and premium fields are among those left out. maxnumber appears raw
     * rather than through getMaxnumber, and benefitInfo prints through the list's own toString.
     */
    @Override
    public String toString() {
        return "CoupangListVO [rank=" + rank + ", cate1Code=" + cate1Code + ", cate2Code=" + cate2Code +
                ", cate3Code=" + cate3Code + ", cate4Code=" + cate4Code + ", cate1Name=" + cate1Name + ", cate2Name=" + cate2Name +
                ", cate3Name=" + cate3Name + ", cate4Name=" + cate4Name + ", cateName=" + cateName + ", coupangSrl=" + coupangSrl +
                ", productTitle=" + productTitle + ", description=" + description + ", onSaleStart=" + onSaleStart +
                ", onSaleEnd=" + onSaleEnd + ", curnumber=" + curnumber + ", salesPrice=" + salesPrice + ", originalPrice=" + originalPrice +
                ", discountRate=" + discountRate + ", thumbnailPanorama=" + thumbnailPanorama + ", thumbnailSquare=" + thumbnailSquare + ", maxnumber=" + maxnumber +
                ", showHurry=" + showHurry + ", zeroInfo=" + zeroInfo +  ", openTime=" + openTime +
                ", closeTime=" + closeTime +
                ", benefitinfo=" + benefitInfo + "]";
    }

    public String getCate4Code() {
        return cate4Code;
    }

    public void setCate4Code(String cate4Code) {
        this.cate4Code = cate4Code;
    }

    public String getCate1Name() {
        return cate1Name;
    }

    public void setCate1Name(String cate1Name) {
        this.cate1Name = cate1Name;
    }

    public String getCate2Name() {
        return cate2Name;
    }

    public void setCate2Name(String cate2Name) {
        this.cate2Name = cate2Name;
    }

    public String getCate3Name() {
        return cate3Name;
    }

    public void setCate3Name(String cate3Name) {
        this.cate3Name = cate3Name;
    }

    public String getCate4Name() {
        return cate4Name;
    }

    public void setCate4Name(String cate4Name) {
        this.cate4Name = cate4Name;
    }

    public boolean isDirectlyUse() {
        return directlyUse;
    }

    public void setDirectlyUse(boolean directlyUse) {
        this.directlyUse = directlyUse;
    }

    public boolean isSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(boolean specialPrice) {
        this.specialPrice = specialPrice;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public boolean isSavingPoint() {
        return savingPoint;
    }

    public void setSavingPoint(boolean savingPoint) {
        this.savingPoint = savingPoint;
    }

    public boolean isDeliveryDeal() {
        return deliveryDeal;
    }

    public void setDeliveryDeal(boolean deliveryDeal) {
        this.deliveryDeal = deliveryDeal;
    }

    public long getDeliverPrice() {
        return deliverPrice;
    }

    public void setDeliverPrice(long deliverPrice) {
        this.deliverPrice = deliverPrice;
    }

    public long getOverAmountFreeshipping() {
        return overAmountFreeshipping;
    }

    public void setOverAmountFreeshipping(long overAmountFreeshipping) {
        this.overAmountFreeshipping = overAmountFreeshipping;
    }

    public boolean isPayOnDelivery() {
        return payOnDelivery;
    }

    public void setPayOnDelivery(boolean payOnDelivery) {
        this.payOnDelivery = payOnDelivery;
    }

    public String getDiscoveryImageUrl() {
        return discoveryImageUrl;
    }

    public void setDiscoveryImageUrl(String discoveryImageUrl) {
        this.discoveryImageUrl = discoveryImageUrl;
    }

    /**
     * Always returns null, so callers reading logging through ListItemEntity must handle null for
     * this type.
     */
    @Override
    public LoggingVO getLoggingVO() {
        return null;
    }


    public String getThumbnailPanorama() {
        return thumbnailPanorama;
    }

    public void setThumbnailPanorama(String thumbnailPanorama) {
        this.thumbnailPanorama = thumbnailPanorama;
    }

    public String getThumbnailSquare() {
        return thumbnailSquare;
    }

    public void setThumbnailSquare(String thumbnailSquare) {
        this.thumbnailSquare = thumbnailSquare;
    }


    /**
     * Object.clone makes a shallow copy. Primitives are duplicated, and strings are shared but
     * immutable. benefitInfo, subDealList, action, titleBar, the badges and the item listener are
     * shared with the original, so mutating them through the copy changes both. Because the class
     * is Cloneable, the declared exception is not thrown here.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean isFreeshippingEvent() {
        return freeshippingEvent;
    }

    public void setFreeshippingEvent(boolean freeshippingEvent) {
        this.freeshippingEvent = freeshippingEvent;
    }

    /**
     * Stores the listener as given, replacing any previous one; passing null clears it.
     */
    @Override
    public void setItemEventListener(ItemEventListener listener) {
        this.itemEventListener = listener;
    }

    @Override
    public ItemEventListener getItemEventListener() {
        return itemEventListener;
    }

    @Override
    public SubViewType getSubViewType() {
        return this.subViewType;
    }

    /**
     * Converts whatever SubViewType was last set, or null if none was, through
     * CommonViewType.asCommonViewType. The result is computed on each call rather than stored.
     */
    @Override
    public CommonViewType getCommonViewType() {
        return CommonViewType.asCommonViewType(getSubViewType());
    }

    /**
     * Returns null for every instance; this type carries no group type.
     */
    @Override
    public String getGroupType() {
        return null;
    }

    public int getSalesHit() {
        return salesHit;
    }

    public void setSalesHit(int salesHit) {
        this.salesHit = salesHit;
    }

    public int getSalesHitAccu() {
        return salesHitAccu;
    }

    public void setSalesHitAccu(int salesHitAccu) {
        this.salesHitAccu = salesHitAccu;
    }

    public int getSaleCountByHour() {
        return saleCountByHour;
    }

    public void setSaleCountByHour(int saleCountByHour) {
        this.saleCountByHour = saleCountByHour;
    }

    public String getBundleDeal() {
        return bundleDeal;
    }

    public void setBundleDeal(String bundleDeal) {
        this.bundleDeal = bundleDeal;
    }

    public String getPriceCriteria() {
        return dealPriceCriteria;
    }

    public void setPriceCriteria(String dealPriceCriteria) {
        this.dealPriceCriteria = dealPriceCriteria;
    }

    public List<BenefitInfoVO> getBenefitInfo() {
        return benefitInfo;
    }

    /**
     * Walks benefitInfo in order and returns true at the first entry whose type is the same
     * reference as type (==). A null list gives false, and a null element in the list throws
     * NullPointerException. For a list of two entries where only the second has the asked-for
     * type, the loop checks the first, then returns true on the second.
     */
    public boolean hasBenefitInfo(BenefitInfoVO.BenefitType type) {
        if(benefitInfo != null) {
            for(BenefitInfoVO vo : benefitInfo) {
                if(vo.getBenefitType() == type) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setBenefitInfo(List<BenefitInfoVO> benefitInfo) {
        this.benefitInfo = benefitInfo;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this deal and any clone
     * sharing it.
     */
    public List<CoupangListVO> getSubDealList() {
        return subDealList;
    }

    public boolean getTimeDeal() {
        return timeDeal;
    }

    public void setTimeDeal(boolean timeDeal) {
        this.timeDeal = timeDeal;
    }

    public String getTimeDealStartTime() {
        return timeDealStartTime;
    }

    public void setTimeDealStartTime(String timeDealStartTime) {
        this.timeDealStartTime = timeDealStartTime;
    }

    public String getTimeDealEndTime() {
        return timeDealEndTime;
    }

    public void setTimeDealEndTime(String timeDealEndTime) {
        this.timeDealEndTime = timeDealEndTime;
    }

    /**
     * Stores the given list reference without copying it.
     */
    public void setSubDealList(List<CoupangListVO> subDealList) {
        this.subDealList = subDealList;
    }

    public HomeTitleBarVO getTitleBar() {
        return titleBar;
    }

    public void setTitleBar(HomeTitleBarVO titleBar) {
        this.titleBar = titleBar;
    }

    public HomeActionVO getAction() {
        return action;
    }

    public void setAction(HomeActionVO action) {
        this.action = action;
    }

    public DisplayWowDeliveryMark getDisplayWowDeliveryMark() {
        return displayWowDeliveryMark;
    }

    public void setDisplayWowDeliveryMark(DisplayWowDeliveryMark displayWowDeliveryMark) {
        this.displayWowDeliveryMark = displayWowDeliveryMark;
    }

}
