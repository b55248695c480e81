/*
 * Turns a checkout landing URL into the state a checkout screen needs. setWebUrl stores the raw
 * and decoded URL and derives the upstream service, business type, checkout id and sub id from it.
 * setRedirectData then builds a LandingPostData event from the decoded URL's query values.
 * setIsSchemaUrl must run before setWebUrl, because the derivation reads isSchemaUrl to choose
 * between path parsing and SchemeUtil.f lookups. setVenderItems and setRedirectData also read
 * webUrl, so they see URL values only after setWebUrl has run.
 */
package com.telvilia.mobile.domain.order.dto;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingDTO;
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingPostDataDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.UserDefinedAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.URLDecoder;
import java.util.List;

public class CheckoutIntentDTO implements DTO {
    public static final String BUNDLE_ITEMS = "bundleItems";
    public static final String BUSINESS = "business";
    private static final String CARRIEPAYMENT = "carrierPayment";
    private static final String CART = "/m/cart";
    private static final String COUPANGPAYMENT = "coupangPayment";
    private static final String DIRECT_PURCHASE = "directPurchase";
    private static final String EGIFT = "isEGift";
    private static final String FALSE = "false";
    private static final String HOME_FITTING = "home-fitting";
    /**
     * Used only in the contains test; the value itself is cut out by searching for the longer
     * literal item[]= instead.
     */
    private static final String ITEMS = "item[]";
    public static final String RELATIONKEY = "relationKey";
    private static final String RESERVATION = "reservation";
    private static final String SDP = "/m/direct";
    private static final String TELCO = "telco";
    private String atTitle;
    /**
     * Set by setBusiness to reservation, gift, checkout or the value SchemeUtil.f returns for the
     * business key. It stays null while setWebUrl has only been given empty URLs.
     */
    @Nullable
    public String business;
    private String checkOutType;
    private String checkoutId;

    @Nullable
    private CheckoutLandingDTO checkoutLandingDTO;
    private LandingPostData data;
    private String giftEntry;
    @Nullable
    private String homeFittingFrom;
    private boolean isClearWebviewHistory;
    private boolean isDirectSubscribe;
    private boolean isFromNativeCart;
    public boolean isReload = false;
    /**
     * Public, so it can also be changed directly, but a change made after setWebUrl leaves the
     * derived ids and service as they were.
     */
    public boolean isSchemaUrl;
    private boolean isWebUrl;
    @Nullable
    private String items;
    @Nullable
    private CheckoutLandingPostDataDTO postData;
    @Nullable
    private String[] postParams;
    @Nullable
    private String postParamsExtra;
    @Nullable
    private String referrer;
    private String requestVendorItems;
    private String searchKeyword;
    private String sourceWebUrl;
    private String subId;
    private String subTitle;
    private String upstreamService;
    private String userDefinedAttribute;
    private String webUrl;

    /**
     * Defaults to 1.0 and has no setter in this class.
     */
    @Nullable
    private String version = "1.0";

    @Nullable
    private String attributes = "";

    /**
     * Starts empty rather than null, so getVenderItems returns an empty string until
     * setVenderItems finds a value.
     */
    @Nullable
    private String venderItems = "";
    /**
     * Starts true. setUpstreamService only ever clears it, so after a cart URL it stays false
     * until setDirect(true) is called.
     */
    private boolean direct = true;

    /**
     * Classifies the URL by substring, testing reservation before isEGift, so a URL containing
     * both counts as reservation. An empty or null URL leaves business unchanged. In any other
     * case the business value from SchemeUtil.f is used, falling back to checkout when that value
     * is empty.
     */
    private void setBusiness(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.contains(RESERVATION)) {
                this.business = RESERVATION;
            } else if (url.contains(EGIFT)) {
                this.business = "gift";
            } else {
                String businessParam = SchemeUtil.f(Uri.parse(url).toString(), BUSINESS);
                if (!TextUtils.isEmpty(businessParam)) {
                    this.business = businessParam;
                } else {
                    this.business = "checkout";
                }
            }
        }
    }

    /**
     * Resets both ids to empty, then reads them from the path segments before the first ?, so a
     * URL without ? keeps both empty. Reservation URLs take the last segment as subId and the
     * third-from-last as checkoutId. For example, /m/checkout/123/reservation/9?x=1 splits into
     * ['', m, checkout, 123, reservation, 9], giving subId 9 and checkoutId 123. eGift URLs take
     * the second-to-last segment, and other URLs take the last, so /m/checkout/777?a=b gives 777.
     */
    private void setCheckoutIdSubId(String url) {
        this.checkoutId = "";
        this.subId = "";
        if (!TextUtils.isEmpty(url)) {
            String[] urlParts = url.split("\\?");
            boolean isReservation = url.contains(RESERVATION);
            boolean isEGift = url.contains(EGIFT);
            if (urlParts != null && urlParts.length > 1) {
                String[] pathParts = urlParts[0].split("/");
                if (isReservation) {
                    this.subId = pathParts[pathParts.length - 1];
                    if (pathParts.length >= 3) {
                        this.checkoutId = pathParts[pathParts.length - 3];
                    }
                } else if (isEGift) {
                    this.checkoutId = pathParts[pathParts.length - 2];
                } else {
                    this.checkoutId = pathParts[pathParts.length - 1];
                }
            }
        }
        // For scheme URLs the path result is discarded and checkoutId comes from SchemeUtil.f with
        // the checkoutId key.
        if (this.isSchemaUrl) {
            this.checkoutId = SchemeUtil.f(Uri.parse(url).toString(), "checkoutId");
        }
    }

    /**
     * Web URLs are classed by path: /m/cart gives cart and clears direct, /m/direct gives sdp, and
     * anything else gives an empty string. Cart is tested first, so a URL containing both counts
     * as cart. Scheme URLs leave upstreamService empty and clear direct only when SchemeUtil.f
     * returns false for isDirect.
     */
    private void setUpstreamService(String url) {
        this.upstreamService = "";
        if (!TextUtils.isEmpty(url)) {
            if (!this.isSchemaUrl) {
                if (url.contains(CART)) {
                    this.upstreamService = "cart";
                    this.direct = false;
                } else if (url.contains(SDP)) {
                    this.upstreamService = "sdp";
                } else {
                    this.upstreamService = "";
                }
            } else if ("false".equals(SchemeUtil.f(Uri.parse(url).toString(), "isDirect"))) {
                this.direct = false;
            }
        }
    }

    public String getAtTitle() {
        return this.atTitle;
    }

    /**
     * Reads from the decoded webUrl and splits on commas, so a value of a,b gives [a, b]. Returns
     * null rather than an empty array when webUrl or the value is empty.
     */
    public String[] getBundleItems() {
        if (!TextUtils.isEmpty(this.webUrl)) {
            String bundleItems = SchemeUtil.f(this.webUrl, "bundleItems");
            if (!TextUtils.isEmpty(bundleItems)) {
                return bundleItems.split(",");
            }
        }
        return null;
    }

    public String getBusiness() {
        return this.business;
    }

    public String getCheckOutType() {
        return this.checkOutType;
    }

    public String getCheckoutId() {
        return this.checkoutId;
    }

    @Nullable
    public CheckoutLandingDTO getCheckoutLandingDTO() {
        return this.checkoutLandingDTO;
    }

    public LandingPostData getData() {
        return this.data;
    }

    public boolean getDirect() {
        return this.direct;
    }

    public String getGiftEntry() {
        return this.giftEntry;
    }

    @Nullable
    public String getHomeFittingFrom() {
        return this.homeFittingFrom;
    }

    @Nullable
    public CheckoutLandingPostDataDTO getPostData() {
        return this.postData;
    }

    @Nullable
    public String[] getPostParams() {
        return this.postParams;
    }

    @Nullable
    public String getPostParamsExtra() {
        return this.postParamsExtra;
    }

    /**
     * Returns the items string stored by setPostParamsNew, which is kept apart from the array
     * stored by setPostParams.
     */
    public String getPostParamsNew() {
        return this.items;
    }

    @Nullable
    public String getReferrer() {
        return this.referrer;
    }

    /**
     * Uses the same lookup and comma split as getBundleItems, but for the relationKey key.
     */
    public String[] getRelationKey() {
        if (!TextUtils.isEmpty(this.webUrl)) {
            String relationKey = SchemeUtil.f(this.webUrl, RELATIONKEY);
            if (!TextUtils.isEmpty(relationKey)) {
                return relationKey.split(",");
            }
        }
        return null;
    }

    public String getRequestVendorItems() {
        return this.requestVendorItems;
    }

    public String getSearchKeyword() {
        return this.searchKeyword;
    }

    public String getSourceWebUrl() {
        return this.sourceWebUrl;
    }

    public String getSubId() {
        return this.subId;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public String getUpstreamService() {
        return this.upstreamService;
    }

    public String getUserDefinedAttribute() {
        return this.userDefinedAttribute;
    }

    public String getVenderItems() {
        return this.venderItems;
    }

    public String getVersion() {
        return this.version;
    }

    public String getWebUrl() {
        return this.webUrl;
    }

    public boolean isClearWebviewHistory() {
        return this.isClearWebviewHistory;
    }

    public boolean isDirectSubscribe() {
        return this.isDirectSubscribe;
    }

    public boolean isFromNativeCart() {
        return this.isFromNativeCart;
    }

    /**
     * True when the decoded webUrl contains the host literal below; false when webUrl is null.
     */
    public boolean isLegacyRedirectAPI() {
        String url = this.webUrl;
        return url != null && url.contains("capi.shopapp.example");
    }

    /**
     * Null gives false. Any other URL counts as needing a redirect unless it starts with the app
     * scheme prefix below, so an https URL gives true.
     */
    public boolean isNeedRedirect() {
        String url = this.webUrl;
        return url != null && !url.startsWith("shopapp://");
    }

    public boolean isWebUrl() {
        return this.isWebUrl;
    }

    public void setAtTitle(String atTitle) {
        this.atTitle = atTitle;
    }

    public void setCheckOutType(String checkOutType) {
        this.checkOutType = checkOutType;
    }

    public void setCheckoutId(String checkoutId) {
        this.checkoutId = checkoutId;
    }

    public void setCheckoutLandingDTO(@Nullable CheckoutLandingDTO checkoutLandingDTO) {
        this.checkoutLandingDTO = checkoutLandingDTO;
    }

    public void setClearWebviewHistory(boolean isClearWebviewHistory) {
        this.isClearWebviewHistory = isClearWebviewHistory;
    }

    public void setDirect(boolean direct) {
        this.direct = direct;
    }

    public void setDirectSubscribe(boolean isDirectSubscribe) {
        this.isDirectSubscribe = isDirectSubscribe;
    }

    public void setFromNativeCart(boolean isFromNativeCart) {
        this.isFromNativeCart = isFromNativeCart;
    }

    public void setGiftEntry(String giftEntry) {
        this.giftEntry = giftEntry;
    }

    public void setHomeFittingFrom(@Nullable String homeFittingFrom) {
        this.homeFittingFrom = homeFittingFrom;
    }

    public void setIsSchemaUrl(boolean isSchemaUrl) {
        this.isSchemaUrl = isSchemaUrl;
    }

    public void setIsWebUrl(boolean isWebUrl) {
        this.isWebUrl = isWebUrl;
    }

    public void setLandingPostData(LandingPostData landingPostData) {
        this.data = landingPostData;
    }

    public void setPostData(@Nullable CheckoutLandingPostDataDTO checkoutLandingPostDataDTO) {
        this.postData = checkoutLandingPostDataDTO;
    }

    /**
     * Both values are replaced together, so passing null for either one clears it.
     */
    public void setPostParams(@Nullable String postParamsExtra, @Nullable String[] postParams) {
        this.postParamsExtra = postParamsExtra;
        this.postParams = postParams;
    }

    public void setPostParamsNew(@Nullable String items) {
        this.items = items;
    }

    /**
     * Rebuilds data from scratch on every call, so values from a previous URL are dropped. The
     * item value is the text after the first item[]= up to the next & or the end of the string.
     * For ?item[]=42&telco=true the substring is item[]=42&telco=true, with = at index 6 and & at
     * index 9, giving items [42]. Only the first item[] value is kept.
     */
    public void setRedirectData() {
        LandingPostData landingPostData = new LandingPostData();
        landingPostData.event = "landing";
        if (!TextUtils.isEmpty(this.webUrl) && this.webUrl.contains(ITEMS)) {
            int indexOf = this.webUrl.indexOf("item[]=");
            String substring = this.webUrl.substring(indexOf);
            int indexOf2 = substring.indexOf("=");
            int indexOf3 = substring.indexOf("&");
            // When no & follows, indexOf returns -1, which is below the = index, so the cut runs
            // to the end of the string.
            if (indexOf3 > substring.length() || indexOf3 < indexOf2) {
                indexOf3 = substring.length();
            }
            landingPostData.items = new String[]{substring.substring(indexOf2 + 1, indexOf3)};
        }
        Uri uri = Uri.parse(this.webUrl);
        String telco = SchemeUtil.f(uri.toString(), TELCO);
        String carrierPayment = SchemeUtil.f(uri.toString(), CARRIEPAYMENT);
        String coupangPayment = SchemeUtil.f(uri.toString(), COUPANGPAYMENT);
        // telco becomes a boolean only for the exact text true or false; any other text is left
        // out of eventData.
        if (!TextUtils.isEmpty(telco)) {
            if ("false".equals(telco)) {
                landingPostData.eventData.put(TELCO, false);
            } else if ("true".equals(telco)) {
                landingPostData.eventData.put(TELCO, true);
            }
        }
        // The two payment values are stored as raw strings whenever SchemeUtil.f returns non-null,
        // including an empty string.
        if (carrierPayment != null) {
            landingPostData.eventData.put(CARRIEPAYMENT, carrierPayment);
        }
        if (coupangPayment != null) {
            landingPostData.eventData.put(COUPANGPAYMENT, coupangPayment);
        }
        // Parses the stored JSON into a list of UserDefinedAttributeVO. Malformed JSON makes Gson
        // throw, and the exception leaves this method before data is replaced.
        if (!TextUtils.isEmpty(this.userDefinedAttribute)) {
            landingPostData.eventData.put("userDefinedAttribute", (List) new Gson().fromJson(this.userDefinedAttribute, new TypeToken<List<UserDefinedAttributeVO>>() {
            }.getType()));
        }
        // Bundle items and relation keys are split on commas as in the matching getters, but here
        // they are read from the parsed Uri's string.
        String bundleItems = SchemeUtil.f(uri.toString(), BUNDLE_ITEMS);
        if (!TextUtils.isEmpty(bundleItems)) {
            landingPostData.bundleItems = bundleItems.split(",");
        }
        String relationKey = SchemeUtil.f(uri.toString(), RELATIONKEY);
        if (!TextUtils.isEmpty(relationKey)) {
            landingPostData.relationKey = relationKey.split(",");
        }
        this.data = landingPostData;
    }

    /**
     * setWebUrl must come first, because setRedirectData reads the decoded webUrl that it stores.
     */
    public void setRedirectWebUrl(String url) {
        setWebUrl(url);
        setRedirectData();
    }

    public void setReferer(@Nullable String referrer) {
        this.referrer = referrer;
    }

    public void setRequestVendorItems(String requestVendorItems) {
        this.requestVendorItems = requestVendorItems;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setUserDefinedAttribute(String userDefinedAttribute) {
        this.userDefinedAttribute = userDefinedAttribute;
    }

    /**
     * A non-empty argument wins. Otherwise the first item[] value is cut from webUrl by the same
     * rule as setRedirectData. If neither yields a value, the previous value is kept, which is
     * initially an empty string.
     */
    public void setVenderItems(String venderItems) {
        if (!TextUtils.isEmpty(venderItems)) {
            this.venderItems = venderItems;
        } else if (!TextUtils.isEmpty(this.webUrl) && this.webUrl.contains(ITEMS)) {
            int indexOf = this.webUrl.indexOf("item[]=");
            String substring = this.webUrl.substring(indexOf);
            int indexOf2 = substring.indexOf("=");
            int indexOf3 = substring.indexOf("&");
            if (indexOf3 > substring.length() || indexOf3 < indexOf2) {
                indexOf3 = substring.length();
            }
            this.venderItems = substring.substring(indexOf2 + 1, indexOf3);
        }
    }

    /**
     * sourceWebUrl keeps the argument as given, while webUrl holds the UTF-8 decoded form, in
     * which %2C becomes a comma and + becomes a space. If decoding throws, as it does for a null
     * URL or a bad % escape, webUrl stays the raw argument.
     */
    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
        this.sourceWebUrl = webUrl;
        try {
            this.webUrl = URLDecoder.decode(webUrl, "UTF-8");
        } catch (Exception unused) {
        }
        // The three helpers parse the raw argument, not the decoded webUrl, so an encoded
        // separator such as %3F is not treated as the start of a query there.
        setUpstreamService(webUrl);
        setBusiness(webUrl);
        setCheckoutIdSubId(webUrl);
    }
}
