/*
 * Serializable description of one screen section. It holds the URIs used to load the section and
 * its count, plain and rich-text titles, and header and footer template names. It also holds
 * navigation and required-request lists, tracking and logging data, and identifiers for brand,
 * seller, campaign, vendor, promotion and ranking. Instances come from the no-arg constructor plus
 * setters, or from three convenience constructors that fill id, title, requestUri and promotionId.
 * Apart from isUseBest, which reads id, and toString, which prints a subset of fields, each method
 * reads or writes one field, and nothing is validated or copied.
 */
package com.telvilia.mobile.common.dto.widget;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.logging.TrackingVO;
import com.telvilia.mobile.common.dto.product.TravelAirTicketSectionInfoVO;
import com.telvilia.mobile.common.dto.product.VendorVO;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SectionVO implements Serializable, VO {

    /**
     * Fixed at 1, so Java serialization checks this value instead of one derived from the class
     * shape; changing a field's type can still make older serialized data unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * isUseBest matches this case-sensitively at the start of id.
     */
    public static final String USE_BEST_PREFIX = "BEST";

    //sectionIndex
    private int index;

    //section 의 API URL
    private String requestUri;

    //section 개수를 가져오는 API URL
    private String countRequestUri;

    //section 타이틀
    private String title;

    //section 타이틀 rich text
    @Nullable
    private List<RichTextItemVO<?>> titleExpressions;

    //헤더 템플릿 이름
    private String headerType;

    //푸터 템플릿 이름
    private String footerType;

    private String type;

    //section 네비게이션
    private List<String> navigators;

    /**
     * Read by isUseBest; the two-argument constructor leaves it null, so such a section does not
     * report true from isUseBest unless setId is called later.
     */
    private String id;
    private String requestUriType;

    /**
     * No method here derives one URI from another: requestUri, countRequestUri, baseRequestUri,
     * imageCateRequestUri and the extraRequestUris map are each set on their own.
     */
    private String baseFilter;
    private String baseRequestUri;
    private String grp;
    private String subgrp;

    private String brandName;
    private String brandKey;

    //request data 전달
    private List<String> requires;

    private String sellerStore;
    private String parentTitle;
    private String sourceType;
    /**
     * Marked nullable while sourceType is not; the annotation is only a hint, and nothing here
     * checks either value.
     */
    @Nullable
    private String subSourceType;

    //tracking 데이터 전달
    private TrackingVO tracking;
    /**
     * Stored next to tracking, but toString prints only tracking.
     */
    private LoggingVO logging;

    private String webType;

    private String badgeIconUrl;

    /**
     * Primitive flags are false when never set, and keepPage behaves the same way.
     */
    private boolean hideCategoryAllArea;

    /**
     * sectionName, name and title are independent; none falls back to another when it is null.
     */
    @Nullable
    private String sectionName;
    @Nullable
    private String name;

    /**
     * Campaign, shipping place, component and promotion ids are separate strings; only promotionId
     * can be set by a constructor.
     */
    private String campaignId;
    private String outboundShippingPlaceId;
    private String componentId;
    private String promotionId;

    private String vendorItemId;

    private String control;

    private String imageCateRequestUri;

    //page keep 여부
    private boolean keepPage;

    private VendorVO vendor;

    /**
     * May be null; the setter stores the caller's map itself, so later changes to that map show up
     * here.
     */
    @Nullable
    private Map<String, String> extraRequestUris;

    private String rankKey;

    //여행상품의 추가 정보
    private TravelAirTicketSectionInfoVO travelExtraInfo;

    /**
     * Leaves every reference null, index 0 and both boolean flags false; the setters then fill in
     * the fields.
     */
    public SectionVO() {
        //nothing to do
    }

    public String getBadgeIconUrl() {
        return badgeIconUrl;
    }

    public String getBaseFilter() {
        return baseFilter;
    }

    public String getBaseRequestUri() {
        return baseRequestUri;
    }

    public String getBrandKey() {
        return brandKey;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getComponentId() {
        return componentId;
    }

    public String getControl() {
        return control;
    }

    public String getCountRequestUri() {
        return countRequestUri;
    }

    @Nullable
    public Map<String, String> getExtraRequestUris() {
        return extraRequestUris;
    }

    public String getFooterType() {
        return footerType;
    }

    public String getGrp() {
        return grp;
    }

    public String getHeaderType() {
        return headerType;
    }

    public String getId() {
        return id;
    }

    public String getImageCateRequestUri() {
        return imageCateRequestUri;
    }

    public int getIndex() {
        return index;
    }

    public LoggingVO getLogging() {
        return logging;
    }

    @Nullable
    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, so changes the caller makes alter this section's navigators.
     */
    public List<String> getNavigators() {
        return navigators;
    }

    public String getOutboundShippingPlaceId() {
        return outboundShippingPlaceId;
    }

    public String getParentTitle() {
        return parentTitle;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public String getRankKey() {
        return rankKey;
    }

    public String getRequestUri() {
        return requestUri;
    }

    public String getRequestUriType() {
        return requestUriType;
    }

    /**
     * Returns the stored list, not a copy.
     */
    public List<String> getRequires() {
        return requires;
    }

    @Nullable
    public String getSectionName() {
        return sectionName;
    }

    public String getSellerStore() {
        return sellerStore;
    }

    public String getSourceType() {
        return sourceType;
    }

    @Nullable
    public String getSubSourceType() {
        return subSourceType;
    }

    public String getSubgrp() {
        return subgrp;
    }

    public String getTitle() {
        return title;
    }

    /**
     * May be null even when title is set; this class never keeps the two in step.
     */
    @Nullable
    public List<RichTextItemVO<?>> getTitleExpressions() {
        return titleExpressions;
    }

    public TrackingVO getTracking() {
        return tracking;
    }

    /**
     * Returns the stored object, or null if it was never set.
     */
    public TravelAirTicketSectionInfoVO getTravelExtraInfo() {
        return travelExtraInfo;
    }

    public String getType() {
        return type;
    }

    /**
     * Null unless setVendor was called.
     */
    public VendorVO getVendor() {
        return vendor;
    }

    public String getVendorItemId() {
        return vendorItemId;
    }

    public String getWebType() {
        return webType;
    }

    public boolean isHideCategoryAllArea() {
        return hideCategoryAllArea;
    }

    public boolean isKeepPage() {
        return keepPage;
    }

    /**
     * StringUtil.isNotEmpty(id) must pass before startsWith runs. Example: BEST_SELLER or BEST
     * gives true; best_seller gives false because the match is case-sensitive; XBEST gives false
     * because the prefix must start the id.
     */
    public boolean isUseBest() {
        return StringUtil.isNotEmpty(id) && id.startsWith(USE_BEST_PREFIX);
    }

    public void setBadgeIconUrl(String badgeIconUrl) {
        this.badgeIconUrl = badgeIconUrl;
    }

    public void setBaseFilter(String baseFilter) {
        this.baseFilter = baseFilter;
    }

    public void setBaseRequestUri(String baseRequestUri) {
        this.baseRequestUri = baseRequestUri;
    }

    public void setBrandKey(String brandKey) {
        this.brandKey = brandKey;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public void setControl(String control) {
        this.control = control;
    }

    public void setCountRequestUri(String countRequestUri) {
        this.countRequestUri = countRequestUri;
    }

    public void setExtraRequestUris(@Nullable Map<String, String> extraRequestUris) {
        this.extraRequestUris = extraRequestUris;
    }

    public void setFooterType(String footerType) {
        this.footerType = footerType;
    }

    public void setGrp(String grp) {
        this.grp = grp;
    }

    public void setHeaderType(String headerType) {
        this.headerType = headerType;
    }

    public void setHideCategoryAllArea(boolean hideCategoryAllArea) {
        this.hideCategoryAllArea = hideCategoryAllArea;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageCateRequestUri(String imageCateRequestUri) {
        this.imageCateRequestUri = imageCateRequestUri;
    }

    /**
     * Accepts any int; nothing checks for negatives or for duplicates across sections.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public void setKeepPage(boolean keepPage) {
        this.keepPage = keepPage;
    }

    public void setLogging(LoggingVO logging) {
        this.logging = logging;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    /**
     * Keeps the given list reference rather than copying it.
     */
    public void setNavigators(List<String> navigators) {
        this.navigators = navigators;
    }

    public void setOutboundShippingPlaceId(String outboundShippingPlaceId) {
        this.outboundShippingPlaceId = outboundShippingPlaceId;
    }

    public void setParentTitle(String parentTitle) {
        this.parentTitle = parentTitle;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setRequestUri(String requestUri) {
        this.requestUri = requestUri;
    }

    public void setRequestUriType(String requestUriType) {
        this.requestUriType = requestUriType;
    }

    /**
     * Stores the caller's list itself, and toString prints whatever it holds at that moment.
     */
    public void setRequires(List<String> requires) {
        this.requires = requires;
    }

    public void setSectionName(@Nullable String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSellerStore(String sellerStore) {
        this.sellerStore = sellerStore;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setSubSourceType(@Nullable String subSourceType) {
        this.subSourceType = subSourceType;
    }

    public void setSubgrp(String subgrp) {
        this.subgrp = subgrp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleExpressions(@Nullable List<RichTextItemVO<?>> titleExpressions) {
        this.titleExpressions = titleExpressions;
    }

    public void setTracking(TrackingVO tracking) {
        this.tracking = tracking;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVendor(VendorVO vendor) {
        this.vendor = vendor;
    }

    public void setVendorItemId(String vendorItemId) {
        this.vendorItemId = vendorItemId;
    }

    public void setWebType(String webType) {
        this.webType = webType;
    }

    /**
     * Prints only index, the two request URIs, title, header and footer types, tracking, type, id
     * and requires; tracking and requires are printed through their own toString, and every other
     * field is left out.
     */
    @Override
    public String toString() {
        return "SectionVO{" +
                "index=" + index +
                ", requestUri='" + requestUri + '\'' +
                ", countRequestUri='" + countRequestUri + '\'' +
                ", title='" + title + '\'' +
                ", headerType='" + headerType + '\'' +
                ", footerType='" + footerType + '\'' +
                ", tracking=" + tracking +
                ", type='" + type + '\'' +
                ", id='" + id + '\'' +
                ", requires=" + requires +
                '}';
    }

    /**
     * Sets only title and requestUri; id stays null, so isUseBest stays false until setId runs.
     */
    public SectionVO(@Nullable String title, @Nullable String requestUri) {
        this.title = title;
        this.requestUri = requestUri;
    }

    /**
     * Adds id to the two-argument form, so an id such as BEST_X makes isUseBest true.
     */
    public SectionVO(@Nullable String id, @Nullable String title, @Nullable String requestUri) {
        this.id = id;
        this.title = title;
        this.requestUri = requestUri;
    }

    /**
     * Same as the three-argument form plus promotionId; every other field keeps its default.
     */
    public SectionVO(@Nullable String id, @Nullable String title, @Nullable String requestUri, @Nullable String promotionId) {
        this.id = id;
        this.title = title;
        this.requestUri = requestUri;
        this.promotionId = promotionId;
    }
}
