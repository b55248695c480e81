/*
 * Mutable data holder describing one share action: titles, texts, links, thumbnails, product and
 * item ids, share options, commerce and logging payloads, plus flags that steer the share sheet.
 * Every member is a plain field with a getter and a setter that assigns directly. There are no
 * checks, defaults or derived state beyond the two content-type tests. Object fields start null
 * and primitive ones at 0 or false until a setter runs. The nested ContentType enum pairs each
 * kind of shared content with a string code.
 */
package com.telvilia.mobile.commonui.share;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO;
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.common.dto.MessageDescriptionVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class ShareVO implements VO {
    /**
     * Kinds of shared content; each constant keeps a lowercase code that can differ from its name,
     * for example LIVE maps to live_stream while DEAL maps to deal.
     */
    public enum ContentType {
        DEAL("deal"),
        PRODUCT("product"),
        BRAND_SHOP("brand_shop"),
        SELLER_STORE("seller_store"),
        LIVE("live_stream");

        private String code;

        ContentType(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    // 기본 공유 요소
    @Nullable private String title;
    @Nullable private String description;
    @Nullable private String thumbnail;
    /**
     * url and webUrl are separate fields; neither getter falls back to the other when one is null.
     */
    @Nullable private String url;
    @Nullable private String webUrl;
    /**
     * Primitive flag, false until setInvalid runs; it is read through getInvalid rather than an
     * is-prefixed getter.
     */
    private boolean invalid;
    @Nullable private String searchKeyword;
    @Nullable private String searchId;
    /**
     * The notice message object is kept by reference exactly as passed to setNoticeMessage.
     */
    @Nullable private MessageDescriptionVO noticeMessage;

    // 클립보드 복사 완료 스낵바
    @Nullable private SnackbarVO clipboardSnackbar;

    /**
     * kakaoThumbnail and kakaoLandingUrl sit beside the generic thumbnail and url, and nothing
     * here falls back from one pair to the other, so each must be set separately.
     */
    @Nullable private String kakaoThumbnail;
    @Nullable private String kakaoLandingUrl;

    @Nullable private String param;

    private boolean defaultOptionOn;
    @Nullable private String shareSource;

    /**
     * Explicitly false, the same as the primitive default, so templates stay off unless
     * setEnableKakaoTemplate(true) is called.
     */
    private boolean enableKakaoTemplate = false;

    /**
     * Both lists are stored by reference in their setters, so later changes the caller makes to
     * the same list object show through these getters.
     */
    @Nullable private List<ShareOptionVO> options;
    @Nullable private List<CustomShareItemVO> customShareItemList;
    /**
     * Commerce details stay null unless setCommerce runs; the getter never substitutes an empty
     * object.
     */
    @Nullable private ShareCommerceVO commerce;

    /**
     * Numeric ids are primitives, so an id that was never set reads as 0 instead of null, and
     * callers cannot tell an unset id from an explicit 0.
     */
    private long productId;
    private long itemId;
    private long vendorItemId;

    @Nullable private String text;

    /**
     * viewType and landingType are free-form strings; no fixed set of values is enforced here.
     */
    @Nullable private String viewType;
    @Nullable private String landingType;

    /**
     * Null until setContentType runs; while it is null, both isProduct and isDeal return false.
     */
    @Nullable private ContentType contentType;
    @Nullable private String contentId;

    /**
     * sharingLinkMode and linkOption are plain strings; no mapping or allowed-value check happens
     * in this class.
     */
    @Nullable private String sharingLinkMode;
    @Nullable private String linkOption;

    /**
     * Held as a string, unlike the numeric productId above, and set independently of it.
     */
    @Nullable private String itemProductId;

    // Trace ID
    private @Nullable String traceId;

    private @Nullable String sdpVisitKey;

    /**
     * 로깅용 데이터
     */
    @Nullable
    private LoggingVO logging;

    /**
     * Widget payload for the product, kept as given; nothing in this class inspects its contents.
     */
    @Nullable
    private UWidgetVO sduiProductInfo;
    private @Nullable String scheme;

    private @Nullable String chooserMessage;

    // 제휴파트너여부
    private boolean affiliatePartner;

    private @Nullable String domain;

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    @Nullable
    public String getDomain() {
        return domain;
    }

    @Nullable
    public String getThumbnail() {
        return thumbnail;
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    @Nullable
    public String getWebUrl() {
        return webUrl;
    }

    @Nullable
    public String getSearchKeyword() {
        return searchKeyword;
    }

    @Nullable
    public String getSearchId() {
        return searchId;
    }

    @Nullable
    public String getSharingLinkMode() {
        return sharingLinkMode;
    }

    public boolean getInvalid() {
        return invalid;
    }

    /**
     * Compares enum constants by identity, which is enough because each constant is a single
     * instance; a null contentType simply gives false rather than throwing.
     */
    public boolean isProduct() {
        return ContentType.PRODUCT == contentType;
    }

    public boolean isDeal() {
        return ContentType.DEAL == contentType;
    }

    @Nullable
    public String getKakaoThumbnail() {
        return kakaoThumbnail;
    }

    @Nullable
    public String getKakaoLandingUrl() {
        return kakaoLandingUrl;
    }

    @Nullable
    public String getParam() {
        return param;
    }

    @Nullable
    public String getShareSource() {
        return shareSource;
    }

    public boolean isDefaultOptionOn() {
        return defaultOptionOn;
    }

    @Nullable
    public String getText() {
        return text;
    }

    public boolean isEnableKakaoTemplate() {
        return enableKakaoTemplate;
    }

    @Nullable
    public SnackbarVO getClipboardSnackbar() {
        return clipboardSnackbar;
    }

    @Nullable
    public MessageDescriptionVO getNoticeMessage() {
        return noticeMessage;
    }

    @Nullable
    public List<ShareOptionVO> getOptions() {
        return options;
    }

    @Nullable
    public List<CustomShareItemVO> getCustomShareItemList() {
        return customShareItemList;
    }

    @Nullable
    public ShareCommerceVO getCommerce() {
        return commerce;
    }

    @Nullable
    public String getContentId() {
        return contentId;
    }

    @Nullable
    public String getViewType() {
        return viewType;
    }

    @Nullable
    public String getLandingType() {
        return landingType;
    }

    @Nullable
    public ContentType getContentType() {
        return contentType;
    }

    public long getProductId() {
        return productId;
    }

    /**
     * Boxes the primitive itemId, so the result is a Long holding 0 when the id was never set, not
     * null.
     */
    @Nullable
    public Long getItemId() {
        return itemId;
    }

    /**
     * Uses the same boxing as getItemId, so an unset vendorItemId yields 0.
     */
    @Nullable
    public Long getVendorItemId() {
        return vendorItemId;
    }

    /**
     * Reads storeOption, which is declared further down the class; field order does not matter
     * inside method bodies.
     */
    public boolean isStoreOption() {
        return storeOption;
    }

    @Nullable
    public String getMarketingLink() {
        return marketingLink;
    }

    @Nullable
    public String getLinkOption() {
        return linkOption;
    }

    @Nullable
    public String getItemProductId() {
        return itemProductId;
    }

    @Nullable
    public String getTraceId() {
        return traceId;
    }

    @Nullable
    public LoggingVO getLogging() {
        return logging;
    }

    @Nullable
    public UWidgetVO getSduiProductInfo() {
        return sduiProductInfo;
    }

    @Nullable
    public String getScheme() {
        return scheme;
    }

    /**
     * Setters assign the argument as is: null values, empty strings and repeated calls simply
     * overwrite the previous value, with no validation or trimming.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDomain(@Nullable String domain) {
        this.domain = domain;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public void setSharingLinkMode(@Nullable String sharingLinkMode) {
        this.sharingLinkMode = sharingLinkMode;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    public void setKakaoThumbnail(String kakaoThumbnail) {
        this.kakaoThumbnail = kakaoThumbnail;
    }

    public void setKakaoLandingUrl(@Nullable String kakaoLandingUrl) {
        this.kakaoLandingUrl = kakaoLandingUrl;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setShareSource(@Nullable String shareSource) {
        this.shareSource = shareSource;
    }

    public void setDefaultOptionOn(boolean defaultOptionOn) {
        this.defaultOptionOn = defaultOptionOn;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setEnableKakaoTemplate(boolean enableKakaoTemplate) {
        this.enableKakaoTemplate = enableKakaoTemplate;
    }

    public void setClipboardSnackbar(@Nullable SnackbarVO clipboardSnackbar) {
        this.clipboardSnackbar = clipboardSnackbar;
    }

    public void setOptions(List<ShareOptionVO> options) {
        this.options = options;
    }

    public void setCustomShareItemList(@Nullable List<CustomShareItemVO> customShareItemList) {
        this.customShareItemList = customShareItemList;
    }

    public void setCommerce(@Nullable ShareCommerceVO commerce) {
        this.commerce = commerce;
    }

    public void setNoticeMessage(MessageDescriptionVO noticeMessage) {
        this.noticeMessage = noticeMessage;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setViewType(@Nullable String viewType) {
        this.viewType = viewType;
    }

    public void setLandingType(@Nullable String landingType) {
        this.landingType = landingType;
    }

    /**
     * Passing null is allowed and makes both content-type checks false again.
     */
    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setVendorItemId(long vendorItemId) {
        this.vendorItemId = vendorItemId;
    }

    public void setStoreOption(boolean storeOption) {
        this.storeOption = storeOption;
    }

    /**
     * Stores the marketing link without any URL parsing or encoding.
     */
    public void setMarketingLink(String marketingLink) {
        this.marketingLink = marketingLink;
    }

    public void setLinkOption(@Nullable String linkOption) {
        this.linkOption = linkOption;
    }

    public void setItemProductId(String itemProductId) {
        this.itemProductId = itemProductId;
    }

    public void setTraceId(@Nullable String traceId) {
        this.traceId = traceId;
    }

    public void setLogging(@Nullable LoggingVO logging) {
        this.logging = logging;
    }

    @Nullable
    public String getChooserMessage() {
        return chooserMessage;
    }

    public void setSduiProductInfo(@Nullable UWidgetVO sduiProductInfo) {
        this.sduiProductInfo = sduiProductInfo;
    }

    public void setChooserMessage(@Nullable String chooserMessage) {
        this.chooserMessage = chooserMessage;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    @Nullable
    public String getPageName() {
        return pageName;
    }

    public void setPageName(@Nullable String pageName) {
        this.pageName = pageName;
    }

    public boolean isAffiliatePartner() {
        return affiliatePartner;
    }

    public void setAffiliatePartner(boolean affiliatePartner) {
        this.affiliatePartner = affiliatePartner;
    }

    /**
     * These late-declared fields still start at false or null, like the others, until their
     * setters run.
     */
    private boolean storeOption;

    @Nullable private String marketingLink;

    @Nullable private String pageName;
    @Nullable
    public String getSdpVisitKey() {
        return sdpVisitKey;
    }

    /**
     * Accepts null even though the parameter is not annotated, matching the Nullable field.
     */
    public void setSdpVisitKey(String sdpVisitKey) {
        this.sdpVisitKey = sdpVisitKey;
    }
}
