/*
 * Holds one product detail as a mutable value object that is filled field by field through its
 * setters and then read by callers. Almost every accessor passes its field through unchanged. The
 * only methods that compute anything are getContentString, getMaxnumber, hasBenefitInfo,
 * isWowDelivery, isWowDeliveryMark and toString. getContentString is the main one: it reads
 * content and the serial field, along with the shared request-URI settings, and builds either a
 * URL or a full HTML page for the detail body. Nothing is synchronized or cached, so each call
 * reflects whatever the setters last stored.
 */
package com.telvilia.mobile.common.dto.product;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.CoupangDetailTravelVO;
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.ResourceInfoVO;
import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref;
import com.telvilia.mobile.common.wrapper.EngModeWrapper;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.RegExpUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;

import java.util.List;

/**
 * The no-argument constructor sets nothing, so reference fields start null. The exceptions are
 * optionSrl, which starts as an empty string, and the boolean defaults declared below. Callers
 * must null-check lists and nested objects before reading them.
 */
public class CoupangDetailVO implements VO {
    /**
     * Path segment joined onto the product-detail-contents base URI when the detail body must be
     * fetched from the server instead of taken from content.
     */
    private static final String DDP_DEFAULT_CONTENT = "/v3/deal/content/";
    /**
     * Opens a complete HTML page around server-sent markup. The viewport meta pins scale to 1.0,
     * and the CSS makes every img fill the width with proportional height and zeroes body margin
     * and padding. It is only ever appended together with CONTENT_IMAGE_POSTFIX_TAG, which closes
     * the body and html it opens.
     */
    private static final String CONTENT_IMAGE_PREFIX_TAG = "<!DOCTYPE HTML PUBLIC '-//W3C//DTD HTML 4.01 Transitional//EN' 'http://www.w3.org/TR/html4/loose.dtd'><html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0; user-scalable=1; minimum-scale=1.0; maximum-scale=1.0\"/><style> img {width:100%; height:auto}  body {margin: 0; padding: 0;} </style></head><body>";
    /**
     * Adds two line breaks after the content and closes the body and html tags opened by the
     * prefix. Dropping it would leave the page unterminated.
     */
    private static final String CONTENT_IMAGE_POSTFIX_TAG = "<br><br></body></html>";
    
    private String coupangSrl;
    private String documentSrl;
    private String productTitle;
    private String descMsg;
    private String isAdultOnly;
    private String notes;
    private String content;
    private String onsaleEnd;
    private String closeTime;
    private int originalPrice;
    private int salesPrice;     //할인가
    private int maxnumber;      //최대구매개수
    private int maxperperson;   //최대구매개수
    private int showHurry;      //서둘러주세요 표시
    private boolean encore = false;                       //품절임박 여부
    private boolean directlyUse = false;                  //이용권 직접입력여부
    private int curnumber;
    private int discountRate;
    private VendorVO vendor;
    private String reservation;
    private String takeout;
    private String weekend;
    private String delivery;
    private String holiday;
    private String parking;
    private String deliveryMethod;
    private String isParallelImport;
    private String isOverseasPurchase;
    private String unuseRefundYn;
    /**
     * Starts as an empty string rather than null, so getOptionSrl returns "" until setOptionSrl is
     * called. That setter can still store null.
     */
    private String optionSrl = "";
    private String zeroInfo;
    private String buttonType;
    private String checkOutButtonType;
    private String pdpCollectionCountText;
    private String bundleDeal;
    private boolean deliveryDeal = false;
    private boolean specialPrice = false;
    private boolean easyOptionView = false;
    private boolean payOnDelivery;

    private CategoryVO category;

    private List<ImageVO> detailImages;
    private List<DetailCoupangPlacesVO> places;
    private List<BenefitInfoVO> benefitInfo;
    private List<TextAttributeVO> purchaseGuideOfLogistics;
    private CoupangDetailTravelVO travel;
    private String dealPriceCriteria;
    private long deliverPrice;
    private int basisPriceOfLogistics;
    private DetailRequestUrlInfoVO apiUrlInfo;
    private DetailSpinningImageVO spinningImage;
    private DetailBootstrapInfoVO bootstrapInfo;

    private String optionType;

    private long overAmountFreeshipping;

    private String salesCountText;

    /**
     * Defaults differ on purpose per field: the comment tab shows unless turned off, while the
     * review tab stays hidden unless setIsReviewTabAvailable(true) is called.
     */
    private boolean showCommentTab = true;
    private boolean reviewTabAvailable = false;

    private DisplayWowDeliveryDate displayWowDeliveryDate;
    private DisplayWowDeliveryMark displayWowDeliveryMark;
    private DisplayWowDeliveryRemainTime displayWowDeliveryRemainTime;
    private CoupangDetailImageResolutionVO contentImageResolution;
    private ResourceInfoVO deliveryBadge;
    private TextAttributeVO deliveryDescription;
    private List<TextAttributeVO> deliveryDescriptions;
    private List<DeliveryInfo> benefitDescriptions;
    private String priceDescription;
    private String divisionType;
    private boolean disableAddCartButton;

    /**
     * Leaves all state to the setters. No field is validated, so a partly filled instance is a
     * normal state.
     */
    public CoupangDetailVO() {
    }

    public int getBasisPriceOfLogistics() {
        return basisPriceOfLogistics;
    }

    public List<DeliveryInfo> getBenefitDescriptions() {
        return benefitDescriptions;
    }

    public List<BenefitInfoVO> getBenefitInfo() {
        return benefitInfo;
    }

    public DetailBootstrapInfoVO getBootstrapInfo() {
        return bootstrapInfo;
    }

    public String getBundleDeal() {
        return bundleDeal;
    }

    public String getButtonType() {
        return buttonType;
    }

    public CategoryVO getCategory() {
        return category;
    }

    public String getCheckOutButtonType() {
        return checkOutButtonType;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public String getContent() {
        return content;
    }

    public CoupangDetailImageResolutionVO getContentImageResolution() {
        return contentImageResolution;
    }

    /**
     * 상세 컨텐츠 URL 또는 HTML 문자열 생성
     */
    @NonNull
    public String getContentString(@NonNull final String version, @NonNull final EngModeWrapper engModeWrapper) {
        // Builds the result in one of three shapes chosen by the branches below. These are a
        // server URL keyed by the serial field, the content URL with an appver parameter, or
        // content wrapped as a full HTML page. The builder is never null, so the @NonNull return
        // holds on every path.
        StringBuilder contentStringBuilder = new StringBuilder();
        final String content = getContent();
        // The engModeWrapper check runs first, so when primary bit 4 is set the server URL is
        // produced even if content holds a URL or HTML. The same URL is used when
        // StringUtil.isEmpty reports content empty. The base comes from NetworkSharedPref's
        // request URIs joined with DDP_DEFAULT_CONTENT, then formatted with the serial field.
        if (engModeWrapper.isPrimaryBitSet(4) || StringUtil.isEmpty(content)) {
            // 서버에 태그 없는텍스트 이미지 요청
            contentStringBuilder.append(RequestUrisVO.formatUri(StringUtil.joinPath(NetworkSharedPref.getRequestUris().getProductDetailContents(), DDP_DEFAULT_CONTENT), coupangSrl));
            // The server-built URL has no query of its own here, so the version always starts a
            // new query string as "?appver=" followed by version.
            contentStringBuilder.append("?");
            contentStringBuilder.append("appver=");
            contentStringBuilder.append(version);
        }
        else {
            // Content that UrlUtil.isValidUrl accepts is returned as a link, not as markup.
            // Anything it rejects falls through to the HTML wrapping below, including plain text.
            if (UrlUtil.isValidUrl(content)) {
                // 상세정보의 content 가 url인 경우
                contentStringBuilder.append(content);
                // Picks the separator so the URL stays well-formed. For example, content ending in
                // "/page?id=7" becomes "/page?id=7&appver=" plus version, while content ending in
                // "/page" becomes "/page?appver=" plus version.
                if (content.contains("?")) {
                    contentStringBuilder.append("&");
                    contentStringBuilder.append("appver=");
                } else {
                    contentStringBuilder.append("?");
                    contentStringBuilder.append("appver=");
                }
                // The version is appended raw, with no encoding. Callers should pass a value that
                // is already safe inside a query string.
                contentStringBuilder.append(version);
            } else {
                // 서버에서 Html 전달 받음
                // width item 사이즈 관련 css 를 붙임
                contentStringBuilder.append(CONTENT_IMAGE_PREFIX_TAG);
                // The content first goes through RegExpUtil.rewriteYoutubeIframes. Then every
                // literal "<iframe" in that result gets width="100%" inserted right after the tag
                // name, so embedded frames stretch to the page width like the images do.
                contentStringBuilder.append(RegExpUtil.rewriteYoutubeIframes(content).replace("<iframe", "<iframe width=\"100%\""));
                // The postfix must follow the rewritten content; it closes the tags opened by
                // CONTENT_IMAGE_PREFIX_TAG.
                contentStringBuilder.append(CONTENT_IMAGE_POSTFIX_TAG);
            }
        }
        // The result is either a URL or a full HTML document. A caller that loads it must tell the
        // two apart itself, for example by checking for the CONTENT_IMAGE_PREFIX_TAG start.
        return contentStringBuilder.toString();
    }

    public String getCoupangSrl() {
        return coupangSrl;
    }

    public int getCurnumber() {
        return curnumber;
    }

    public String getDealPriceCriteria() {
        return dealPriceCriteria;
    }

    public long getDeliverPrice() {
        return deliverPrice;
    }

    public String getDelivery() {
        return delivery;
    }

    public ResourceInfoVO getDeliveryBadge() {
        return deliveryBadge;
    }

    public TextAttributeVO getDeliveryDescription() {
        return deliveryDescription;
    }

    public List<TextAttributeVO> getDeliveryDescriptions() {
        return deliveryDescriptions;
    }

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public String getDescMsg() {
        return descMsg;
    }

    public List<ImageVO> getDetailImages() {
        return detailImages;
    }

    public int getDiscountRate() {
        return discountRate;
    }

    public DisplayWowDeliveryDate getDisplayWowDeliveryDate() {
        return displayWowDeliveryDate;
    }

    public DisplayWowDeliveryMark getDisplayWowDeliveryMark() {
        return displayWowDeliveryMark;
    }

    public DisplayWowDeliveryRemainTime getDisplayWowDeliveryRemainTime() {
        return displayWowDeliveryRemainTime;
    }

    public String getDivisionType() {
        return divisionType;
    }

    public String getDocumentSrl() {
        return documentSrl;
    }

    public String getHoliday() {
        return holiday;
    }

    public String getIsAdultOnly() {
        return isAdultOnly;
    }

    public String getIsOverseasPurchase() {
        return isOverseasPurchase;
    }

    public String getIsParallelImport() {
        return isParallelImport;
    }

    public int getMaxnumber() {
        // A stored 0 is read as "no cap" and returned as Integer.MAX_VALUE (2147483647). A stored
        // 5 is returned as 5. Negative values pass through unchanged. Only this getter maps the
        // value; toString prints the raw field, so it shows 0 where this returns 2147483647.
        return maxnumber == 0 ? Integer.MAX_VALUE : maxnumber;
    }

    public int getMaxperperson() {
        return maxperperson;
    }

    public String getNotes() {
        return notes;
    }

    public String getOnsaleEnd() {
        return onsaleEnd;
    }

    public String getOptionSrl() {
        return optionSrl;
    }

    public String getOptionType() {
        return optionType;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public long getOverAmountFreeshipping() {
        return overAmountFreeshipping;
    }

    public String getParking() {
        return parking;
    }

    public String getPdpCollectionCountText() {
        return pdpCollectionCountText;
    }

    public List<DetailCoupangPlacesVO> getPlaces() {
        return places;
    }

    public String getPriceDescription() {
        return priceDescription;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductTitle() {
        return productTitle;
    }

    /**
     * Declared among the getters, but it is an ordinary field read by getProductImage and written
     * by setProductImage.
     */
    private String productImage;

    public List<TextAttributeVO> getPurchaseGuideOfLogistics() {
        return purchaseGuideOfLogistics;
    }

    /**
     * Exposes the apiUrlInfo field under a different name. getRequestUrl and setRequestUrl are the
     * only accessors for it.
     */
    public DetailRequestUrlInfoVO getRequestUrl() {
        return apiUrlInfo;
    }

    public String getReservation() {
        return reservation;
    }

    public String getSalesCountText() {
        return salesCountText;
    }

    public int getSalesPrice() {
        return salesPrice;
    }

    public int getShowHurry() {
        return showHurry;
    }

    public DetailSpinningImageVO getSpinningImage() {
        return spinningImage;
    }

    public String getTakeout() {
        return takeout;
    }

    public CoupangDetailTravelVO getTravel() {
        return travel;
    }

    public String getUnuseRefundYn() {
        return unuseRefundYn;
    }

    public VendorVO getVendor() {
        return vendor;
    }

    public String getWeekend() {
        return weekend;
    }

    public String getZeroInfo() {
        return zeroInfo;
    }

    /**
     * 겟 혜택 인포
     *
     * @param benefitType {@link com.telvilia.mobile.common.dto.product.BenefitInfoVO.BenefitType} 혜택타입
     * @return 주어진 타입의 혜택이 존재하는지 여부
     */
    public boolean hasBenefitInfo(final BenefitInfoVO.BenefitType benefitType) {
        // A null benefit list is treated the same as an empty one: the method returns false
        // without iterating.
        if(benefitInfo != null) {
            // The loop variable reuses the field's name and shadows it inside the loop. Each
            // element is dereferenced, so the list must not hold null entries.
            for (BenefitInfoVO benefitInfo : benefitInfo) {
                // Matches by reference equality on the type and stops at the first hit, so
                // duplicates in the list don't change the result. If benefitType is null, the
                // method returns true only if some entry's getBenefitType also returns null.
                if (benefitInfo.getBenefitType() == benefitType) return true;
            }
        }
        // Reached when the list is null, empty, or has no entry of the requested type.
        return false;
    }

    public boolean isDeliveryDeal() {
        return deliveryDeal;
    }

    public boolean isDirectlyUse() {
        return directlyUse;
    }

    public boolean isDisableAddCartButton() {
        return disableAddCartButton;
    }

    public boolean isEasyOptionView() {
        return easyOptionView;
    }

    public boolean isPayOnDelivery() {
        return payOnDelivery;
    }

    public boolean isReviewTabAvailable() {
        return reviewTabAvailable;
    }

    public boolean isShowCommentTab() {
        return showCommentTab;
    }

    public boolean isSpecialPrice() {
        return specialPrice;
    }

    public boolean isWowDelivery(){
        // Depends only on whether a delivery-date object was set. Its contents are not inspected,
        // so an empty DisplayWowDeliveryDate still counts as true.
        return displayWowDeliveryDate != null ? true : false;
    }

    public boolean isWowDeliveryMark() {
        // Both conditions must hold. A null mark object returns false without calling
        // isShowWowDeliveryMark, so callers need no separate null check.
        if (displayWowDeliveryMark != null && displayWowDeliveryMark.isShowWowDeliveryMark()) {
            return true;
        }
        return false;
    }

    /**
     * Writes the same isAdultOnly field as setIsAdultOnly. When both are called, the later call
     * wins.
     */
    public void setAdultOnly(final String isAdultOnly) {
        this.isAdultOnly = isAdultOnly;
    }

    public void setBasisPriceOfLogistics(final int basisPriceOfLogistics) {
        this.basisPriceOfLogistics = basisPriceOfLogistics;
    }

    public void setBenefitDescriptions(final List<DeliveryInfo> benefitDescriptions) {
        this.benefitDescriptions = benefitDescriptions;
    }

    public void setBenefitInfo(final List<BenefitInfoVO> benefitInfo) {
        this.benefitInfo = benefitInfo;
    }

    public void setBootstrapInfo(final DetailBootstrapInfoVO bootstrapInfo) {
        this.bootstrapInfo = bootstrapInfo;
    }

    public void setBundleDeal(final String bundleDeal) {
        this.bundleDeal = bundleDeal;
    }

    public void setButtonType(final String buttonType) {
        this.buttonType = buttonType;
    }

    public void setCategory(final CategoryVO category) {
        this.category = category;
    }

    public void setCheckOutButtonType(String checkOutButtonType) {
        this.checkOutButtonType = checkOutButtonType;
    }

    public void setCloseTime(final String closeTime) {
        this.closeTime = closeTime;
    }

    public void setContent(final String content) {
        this.content = content;
    }

    public void setContentImageResolution(
            final CoupangDetailImageResolutionVO contentImageResolution) {
        this.contentImageResolution = contentImageResolution;
    }

    public void setCoupangSrl(final String coupangSrl) {
        this.coupangSrl = coupangSrl;
    }

    public void setCurnumber(final int curnumber) {
        this.curnumber = curnumber;
    }

    public void setDealPriceCriteria(final String dealPriceCriteria) {
        this.dealPriceCriteria = dealPriceCriteria;
    }

    public void setDeliverPrice(final long deliverPrice) {
        this.deliverPrice = deliverPrice;
    }

    public void setDelivery(final String delivery) {
        this.delivery = delivery;
    }

    public void setDeliveryBadge(final ResourceInfoVO deliveryBadge) {
        this.deliveryBadge = deliveryBadge;
    }

    public void setDeliveryDeal(final boolean deliveryDeal) {
        this.deliveryDeal = deliveryDeal;
    }

    public void setDeliveryDescription(final TextAttributeVO deliveryDescription) {
        this.deliveryDescription = deliveryDescription;
    }

    public void setDeliveryDescriptions(final List<TextAttributeVO> deliveryDescriptions) {
        this.deliveryDescriptions = deliveryDescriptions;
    }

    public void setDeliveryMethod(final String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public void setDescMsg(final String descMsg) {
        this.descMsg = descMsg;
    }

    public void setDetailImages(final List<ImageVO> detailImages) {
        this.detailImages = detailImages;
    }

    public void setDirectlyUse(final boolean directlyUse) {
        this.directlyUse = directlyUse;
    }

    public void setDisableAddCartButton(final boolean disableAddCartButton) {
        this.disableAddCartButton = disableAddCartButton;
    }

    public void setDiscountRate(final int discountRate) {
        this.discountRate = discountRate;
    }

    public void setDisplayWowDeliveryDate(final DisplayWowDeliveryDate displayWowDeliveryDate) {
        this.displayWowDeliveryDate = displayWowDeliveryDate;
    }

    public void setDisplayWowDeliveryMark(final DisplayWowDeliveryMark displayWowDeliveryMark) {
        this.displayWowDeliveryMark = displayWowDeliveryMark;
    }

    public void setDisplayWowDeliveryRemainTime(final DisplayWowDeliveryRemainTime displayWowDeliveryRemainTime) {
        this.displayWowDeliveryRemainTime = displayWowDeliveryRemainTime;
    }

    public void setDivisionType(final String divisionType) {
        this.divisionType = divisionType;
    }

    public void setDocumentSrl(final String documentSrl) {
        this.documentSrl = documentSrl;
    }

    public void setEasyOptionView(final boolean easyOptionView) {
        this.easyOptionView = easyOptionView;
    }

    public void setHoliday(final String holiday) {
        this.holiday = holiday;
    }

    public void setIsAdultOnly(final String isAdultOnly) {
        this.isAdultOnly = isAdultOnly;
    }

    public void setIsOverseasPurchase(final String isOverseasPurchase) {
        this.isOverseasPurchase = isOverseasPurchase;
    }

    public void setIsParallelImport(final String isParallelImport) {
        this.isParallelImport = isParallelImport;
    }

    /**
     * Sets reviewTabAvailable despite the "Is" in the setter's name. The matching getter is
     * isReviewTabAvailable.
     */
    public void setIsReviewTabAvailable(final boolean reviewTabAvailable) {
        this.reviewTabAvailable = reviewTabAvailable;
    }

    public void setMaxnumber(final int maxnumber) {
        this.maxnumber = maxnumber;
    }

    public void setMaxperperson(final int maxperperson) {
        this.maxperperson = maxperperson;
    }

    public void setNotes(final String notes) {
        this.notes = notes;
    }

    public void setOnsaleEnd(final String onsaleEnd) {
        this.onsaleEnd = onsaleEnd;
    }

    /**
     * Overwrites the empty-string default. Passing null here makes getOptionSrl return null.
     */
    public void setOptionSrl(final String optionSrl) {
        this.optionSrl = optionSrl;
    }

    public void setOptionType(final String optionType) {
        this.optionType = optionType;
    }

    public void setOriginalPrice(final int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setOverAmountFreeshipping(final long overAmountFreeshipping) {
        this.overAmountFreeshipping = overAmountFreeshipping;
    }

    public void setParking(final String parking) {
        this.parking = parking;
    }

    public void setPayOnDelivery(final boolean payOnDelivery) {
        this.payOnDelivery = payOnDelivery;
    }

    public void setPdpCollectionCountText(String pdpCollectionCountText) {
        this.pdpCollectionCountText = pdpCollectionCountText;
    }

    public void setPlaces(final List<DetailCoupangPlacesVO> places) {
        this.places = places;
    }

    public void setPriceDescription(final String priceDescription) {
        this.priceDescription = priceDescription;
    }

    public void setProductImage(final String productImage) {
        this.productImage = productImage;
    }

    public void setProductTitle(final String productTitle) {
        this.productTitle = productTitle;
    }

    public void setPurchaseGuideOfLogistics(final List<TextAttributeVO> purchaseGuideOfLogistics) {
        this.purchaseGuideOfLogistics = purchaseGuideOfLogistics;
    }

    public void setRequestUrl(final DetailRequestUrlInfoVO apiUrlInfo) {
        this.apiUrlInfo = apiUrlInfo;
    }

    public void setReservation(final String reservation) {
        this.reservation = reservation;
    }

    public void setSalesCountText(final String salesCountText) {
        this.salesCountText = salesCountText;
    }

    public void setSalesPrice(final int salesPrice) {
        this.salesPrice = salesPrice;
    }

    public void setShowCommentTab(final boolean showCommentTab) {
        this.showCommentTab = showCommentTab;
    }

    public void setShowHurry(final int showHurry) {
        this.showHurry = showHurry;
    }

    public void setSpecialPrice(final boolean specialPrice) {
        this.specialPrice = specialPrice;
    }

    public void setSpinningImage(final DetailSpinningImageVO spinningImage) {
        this.spinningImage = spinningImage;
    }

    public void setTakeout(final String takeout) {
        this.takeout = takeout;
    }

    public void setTravel(final CoupangDetailTravelVO travel) {
        this.travel = travel;
    }

    public void setUnuseRefundYn(final String unuseRefundYn) {
        this.unuseRefundYn = unuseRefundYn;
    }

    public void setVendor(final VendorVO vendor) {
        this.vendor = vendor;
    }

    public void setWeekend(final String weekend) {
        this.weekend = weekend;
    }

    public void setZeroInfo(final String zeroInfo) {
        this.zeroInfo = zeroInfo;
    }

    @Override
    public String toString() {
        // Lists only a subset of fields. Among those left out are vendor, category, images, travel
        // and the delivery-display objects, so this output is not a full dump. It prints maxnumber
        // raw and labels the benefit list as "benefitinfo". content is printed in full, so an HTML
        // body can make this string very long.
        return "CoupangDetailVO [coupangSrl=" + coupangSrl + ", documentSrl="
                + documentSrl + ", productTitle=" + productTitle + ", descMsg="
                + descMsg + ", isAdultOnly=" + isAdultOnly + ", notes=" + notes
                + ", content=" + content + ", onsaleEnd=" + onsaleEnd
                + ", closeTime=" + closeTime + ", originalPrice="
                + originalPrice + ", salesPrice=" + salesPrice + ", maxnumber="
                + maxnumber + ", maxperperson=" + maxperperson + ", showHurry="
                + showHurry + ", encore=" + encore + ", directlyUse="
                + directlyUse + ", curnumber=" + curnumber + ", discountRate="
                + discountRate + ", reservation=" + reservation + ", takeout="
                + takeout + ", weekend=" + weekend + ", delivery=" + delivery
                + ", holiday=" + holiday + ", parking=" + parking
                + ", deliveryMethod=" + deliveryMethod + ", unuseRefundYn="
                + unuseRefundYn + ", isParallelImport=" + isParallelImport
                + ", isOverseasPurchase=" + isOverseasPurchase + ", zeroInfo="
                + zeroInfo + ", buttonType=" + buttonType + ", places="
                + places + ", benefitinfo=" + benefitInfo + "]";
    }
}
