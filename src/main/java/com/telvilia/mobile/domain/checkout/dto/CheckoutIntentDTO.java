/*
 * Carries one checkout launch request and derives its routing fields from the URL it is given.
 * setWebUrl keeps the raw URL and stores a percent-decoded copy. From the raw URL it then fills
 * the upstream service, the direct flag, the business value, the checkout id and the sub id.
 * setRedirectWebUrl goes on to build the landing POST payload from the decoded copy. Those
 * derivations read isSchemaUrl, and setRedirectData reads userDefinedAttribute, so both must be
 * set before the URL. The other members are plain holders for flags and for nested landing,
 * repayment and header data.
 */
package com.telvilia.mobile.domain.checkout.dto;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.landing.scheme.SchemeUtilKt;
import com.telvilia.mobile.common.util.uri.UriProxy;
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingDTO;
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingPostDataDTO;
import com.telvilia.mobile.domain.checkout.common.dto.OrderMappingLogging;
import com.telvilia.mobile.domain.checkout.common.dto.RepaymentLandingDTO;
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.UserDefinedAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.JsonUtil;
import com.telvilia.mobile.foundation.util.StringExtentionsKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;

public class CheckoutIntentDTO implements DTO {
    /**
     * Matched as a plain substring anywhere in a scheme URL, not as a parsed parameter name, so
     * any URL text containing it switches business and checkout id to the redirect handling.
     */
    public static final String KEY_REDIRECT_URL = "redirectUrl";

    private String checkOutType;
    public boolean isReload = false;
    @Nullable
    private String version = "1.0";
    @Nullable
    private String attributes = "";

    /**
     * Searched by substring in the decoded webUrl, so a raw URL with percent-encoded brackets
     * still matches once setWebUrl has decoded it.
     */
    private static final String ITEMS = "item[]";
    public static final String BUNDLE_ITEMS = "bundleItems";
    public static final String RELATIONKEY = "relationKey";
    public static final String VENDOR_ITEMS = "vendorItems";

    public static final String BUSINESS = "business";
    public static final String PAYMENT = "payment";
    public static final String DIRECT_PARAM = "direct";

    public static final String CHECKOUT = "checkout";
    public static final String CHECKOUT_ID = "checkoutId";
    private static final String RESERVATION = "reservation";
    private static final String EGIFT = "isEGift";
    private static final String TELCO = "telco";
    private static final String CARRIEPAYMENT = "carrierPayment";
    private static final String COUPANGPAYMENT = "coupangPayment";
    private static final String DIRECT_PURCHASE = "directPurchase";
    private static final String FALSE = "false";

    public static final String CARD_COMPANY_CODE = "cardCompanyCode";

    /**
     * Both paths are substring tests on the whole URL, query included, not prefix tests.
     */
    private static final String CART = "/m/cart";
    private static final String SDP = "/m/direct";
    private static final String HOME_FITTING = "home-fitting";

    @Nullable
    private String venderItems = "";
    /**
     * Starts true. setUpstreamService can only clear it, so after a cart URL or an isDirect=false
     * scheme URL it stays false until setDirect is called.
     */
    private boolean direct = true;

    private String checkoutId;

    private String subId;
    private String userDefinedAttribute;
    private LandingPostData data;
    private String upstreamService;
    private String requestVendorItems;
    private String searchKeyword;
    private String giftEntry;
    @Nullable
    public String businessVal;
    private String subTitle;
    private String atTitle;
    private boolean isDirectSubscribe;
    private boolean isClearWebviewHistory;
    @Nullable
    private RepaymentLandingDTO repaymentLandingDTO;
    @Nullable
    private CheckoutLandingDTO checkoutLandingDTO;
    @Nullable
    private OrderMappingLogging orderMappingData;
    @Nullable
    private String referrer;
    @Nullable
    private String[] postParams;
    @Nullable
    private String postParamsExtra;
    @Nullable
    private String paramItems;
    // 장바구니에서 넘어온 구매 요청에 예외처리
    private boolean isFromNativeCart;

    private boolean isOrganicLaunch;
    @Nullable
    private CheckoutLandingPostDataDTO postData;
    private boolean isWebUrl;
    /**
     * 전달받은 원본 URL (디코딩 전).
     * {@link #webUrl} 는 내부 로직을 처리할때만 사용한다.
     */
    private String sourceWebUrl;
    /**
     * 디코딩된 URL 을 담은 String.
     * 해당 String 은 내부 로직을 처리할때만 사용한다.
     */
    private String webUrl;

    /**
     * Read by the derivations at the moment setWebUrl runs; changing it afterwards does not
     * recompute upstreamService, businessVal or the ids.
     */
    public boolean isSchemaUrl;

    private int throttleTimeout;

    @Nullable
    private String tlf;

    /**
     * null 일 수 있음.
     */
    @Nullable
    private Boolean isGoHomeAfterPurchase = null;

    @Nullable
    private Map<String, String> extraHeaders;
    @Nullable
    private String homeFittingFrom;
    private boolean noFtiValidation;

    public void setIsSchemaUrl(final boolean isSchemaUrl) {
        this.isSchemaUrl = isSchemaUrl;
    }

    public String getCheckOutType() {
        return checkOutType;
    }

    public void setCheckOutType(final String type) {
        checkOutType = type;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getSourceWebUrl() {
        return sourceWebUrl;
    }

    /**
     * sourceWebUrl gets the raw value and webUrl the decoded one, or the raw one if decoding
     * throws (e.g. on "%zz"). The three calls below receive the raw parameter, not the decoded
     * field. A second call recomputes the upstream service and ids, but it can leave direct false
     * from an earlier URL, and it leaves businessVal untouched when the new URL is empty.
     */
    public void setWebUrl(final String webUrl) {
        this.webUrl = webUrl;
        sourceWebUrl = webUrl;
        try {
            // URLDecoder also turns '+' into a space, so the decoded copy can differ from the raw
            // one even when there are no percent escapes.
            this.webUrl = URLDecoder.decode(webUrl, "UTF-8");
        } catch (@NonNull final Exception e) {
            // 디코딩 실패 시 원본 값을 유지한다.
        }
        setUpstreamService(webUrl);
        setBusiness(webUrl);
        setCheckoutIdSubId(webUrl);
    }

    /**
     * Runs setRedirectData after the fields are derived, so the payload sees the decoded webUrl.
     * setUserDefinedAttribute must come before this call for that JSON to be included.
     */
    public void setRedirectWebUrl(final String webUrl) {
        setWebUrl(webUrl);
        setRedirectData();
    }

    public boolean isWebUrl() {
        return isWebUrl;
    }

    public void setIsWebUrl(final boolean isWebUrl) {
        this.isWebUrl = isWebUrl;
    }

    /**
     * Only scheme URLs count; a plain web URL containing the key is handled like any other URL.
     */
    private boolean hasRedirectUrl(@NonNull final String webUrl) {
        return isSchemaUrl && webUrl.contains(KEY_REDIRECT_URL);
    }

    /**
     * An empty URL leaves businessVal as it was. Precedence is redirect, then "reservation", then
     * "isEGift", then the business query parameter, then "checkout". So
     * "/m/cart?business=travel&isEGift=true" yields "gift", "/m/cart?business=travel" yields
     * "travel", and "/m/cart?x=1" yields "checkout".
     */
    private void setBusiness(final String webUrl) {
        if (!TextUtils.isEmpty(webUrl)) {
            if (hasRedirectUrl(webUrl)) {
                businessVal = CHECKOUT;
            } else {
                if (webUrl.contains(RESERVATION)) {
                    businessVal = RESERVATION;
                } else if (webUrl.contains(EGIFT)) {
                    businessVal = "gift";
                } else {
                    final String business = SchemeUtilKt.getQueryParam(UriProxy.parse(webUrl).toString(), BUSINESS);
                    if (!TextUtils.isEmpty(business)) {
                        businessVal = business;
                    } else {
                        businessVal = CHECKOUT;
                    }
                }
            }
        }
    }

    /**
     * upstreamService is reset even for an empty URL. Scheme URLs never set it; they only affect
     * direct. Cart is tested first, so a URL containing both "/m/cart" and "/m/direct" counts as
     * cart. "/m/direct/123?x=1" gives "sdp" and leaves direct unchanged.
     */
    private void setUpstreamService(final String webUrl) {
        upstreamService = "";
        if (!TextUtils.isEmpty(webUrl)) {
            if (!isSchemaUrl) {
                if (webUrl.contains(CART)) {
                    upstreamService = "cart";
                    direct = false;
                } else if (webUrl.contains(SDP)) {
                    upstreamService = "sdp";
                } else {
                    upstreamService = "";
                }
            } else {
                // Only the exact value "false" clears direct. A missing parameter or "False"
                // leaves it as it was.
                final boolean isDirect = !"false".equals(SchemeUtilKt.getQueryParam(UriProxy.parse(webUrl).toString(), "isDirect"));

                if (!isDirect) {
                    direct = false;
                }
            }
        }
    }

    public String getUpstreamService() {
        return upstreamService;
    }

    public int getThrottleTimeout() {
        return throttleTimeout;
    }

    public void setThrottleTimeout(final int throttleTimeout) {
        this.throttleTimeout = throttleTimeout;
    }

    @Nullable
    public String getTlf() {
        return tlf;
    }

    public void setTlf(@Nullable final String tlf) {
        this.tlf = tlf;
    }

    /**
     * 전달받은 webURL 에서 체크아웃 정보를 추출한다.
     *
     * @param webUrl path + query parameter 로 구성된 전달받은 webURL
     */
    private void setCheckoutIdSubId(@Nullable final String webUrl) {
        // default, force init state
        checkoutId = "";
        subId = "";

        if (!TextUtils.isEmpty(webUrl)) {
            if (hasRedirectUrl(webUrl)) {
                checkoutId = SchemeUtilKt.getQueryParam(UriProxy.parse(webUrl).toString(), CHECKOUT_ID);
            } else {
                // Split happens at every "?", and the path is everything before the first. Java
                // drops trailing empty strings, so "/m/cart/555?" yields one element and no id is
                // read; only URLs with query text take ids from the path.
                final String[] divideUrl = webUrl.split("\\?");
                final boolean isReservation = webUrl.contains(RESERVATION);
                final boolean isEGift = webUrl.contains(EGIFT);
                if (null != divideUrl && divideUrl.length > 1) {
                    // Reservation example: "/m/reservation/123/orders/456?a=1" splits into "",
                    // "m", "reservation", "123", "orders", "456", so subId becomes "456" and
                    // checkoutId becomes "123".
                    final String[] pathSegments = divideUrl[0].split("/");
                    if (isReservation) {
                        subId = pathSegments[pathSegments.length - 1];
                        // subId 기준 역순으로 3번째에 있는 path 변수가 checkoutId 입니다.
                        if (pathSegments.length >= 3) {
                            checkoutId = pathSegments[pathSegments.length - 3];
                        }
                    } else {
                        // Reservation is checked before e-gift, the same precedence as
                        // setBusiness. The isEGift test covers the whole URL, so
                        // "/m/checkout/789/gift?isEGift=true" gives "789".
                        if (isEGift) {
                            // Egift 는 뒤에서 2번째 path 가 checkoutId 입니다.
                            checkoutId = pathSegments[pathSegments.length - 2];
                        } else {
                            // Default case: "/m/cart/checkout/555?a=b" gives checkoutId "555", and
                            // subId stays empty.
                            checkoutId = pathSegments[pathSegments.length - 1];
                        }

                    }
                }
                // For scheme URLs the checkoutId query parameter replaces the id taken from the
                // path, while subId keeps its path value.
                if (isSchemaUrl) {
                    checkoutId = SchemeUtilKt.getQueryParam(UriProxy.parse(webUrl).toString(), CHECKOUT_ID);
                }
            }
        }
    }

    public String getCheckoutId() {
        return checkoutId;
    }

    public void setCheckoutId(final String checkoutId) {
        this.checkoutId = checkoutId;
    }

    public String getSubId() {
        return subId;
    }

    /**
     * Builds a fresh payload with event "landing" and replaces data with it, discarding anything
     * given to setLandingPostData. Each optional query parameter of the decoded webUrl is added
     * only when present.
     */
    public void setRedirectData() {
        final LandingPostData postData = new LandingPostData();
        postData.event = "landing";

        if (!TextUtils.isEmpty(webUrl) && webUrl.contains(ITEMS)) {
            // Example: for "?a=1&item[]=abc&b=2", excludeString is "item[]=abc&b=2", fInt is 6 and
            // lInt is 10, so the value is "abc". With no '&' after it, lInt is -1, which is below
            // fInt, so the end of the string is used. Only the first item[] value is taken, as a
            // one-element array.
            final int itemStartIndex = webUrl.indexOf(ITEMS + "=");
            final String excludeString = webUrl.substring(itemStartIndex);
            final int fInt = excludeString.indexOf("=");
            int lInt = excludeString.indexOf("&");

            if (lInt > excludeString.length() || lInt < fInt) {
                lInt = excludeString.length();
            }
            postData.items = new String[]{excludeString.substring(fInt + 1, lInt)};
        }
        final UriProxy redirectUrl = UriProxy.parse(webUrl);
        final String telco = SchemeUtilKt.getQueryParam(redirectUrl.toString(), TELCO);
        final String carrierPayment = SchemeUtilKt.getQueryParam(redirectUrl.toString(), CARRIEPAYMENT);
        final String coupangPayment = SchemeUtilKt.getQueryParam(redirectUrl.toString(), COUPANGPAYMENT);
        final String cardCompanyCode = SchemeUtilKt.getQueryParam(redirectUrl.toString(), CARD_COMPANY_CODE);
        final String payment = SchemeUtilKt.getQueryParam(redirectUrl.toString(), PAYMENT);

        // Only the exact texts "true" and "false" become booleans; any other telco value is
        // skipped.
        if (!TextUtils.isEmpty(telco)) {
            if ("false".equals(telco)) {
                postData.eventData.put(TELCO, false);
            } else if ("true".equals(telco)) {
                postData.eventData.put(TELCO, true);
            }
        }
        // The carrierPayment value and the one after it are checked only for null. Card company
        // code and payment also require non-empty text.
        if (null != carrierPayment) {
            postData.eventData.put(CARRIEPAYMENT, carrierPayment);
        }
        if (null != coupangPayment) {
            postData.eventData.put(COUPANGPAYMENT, coupangPayment);
        }
        // The attribute string is parsed as a JSON array of UserDefinedAttributeVO and stored as a
        // list. Unlike vendorItems below, a parse error is not caught here, so it ends the method
        // before data is replaced.
        if (!TextUtils.isEmpty(userDefinedAttribute)) {
            final Gson gson = new Gson();
            final Type listType = new TypeToken<List<UserDefinedAttributeVO>>() {
            }.getType();
            final List<UserDefinedAttributeVO> venders = gson.fromJson(userDefinedAttribute, listType);
            postData.eventData.put("userDefinedAttribute", venders);
        }
        if (!TextUtils.isEmpty(cardCompanyCode)) {
            postData.eventData.put(CARD_COMPANY_CODE, cardCompanyCode);
        }
        // The payment parameter is decoded through PayResult. A null result adds nothing;
        // otherwise its hash entries are merged flat into eventData instead of under one key.
        if (!TextUtils.isEmpty(payment)) {
            final PayResult paymentPostData = PayResult.decodeFromUri(payment);
            if (paymentPostData != null) {
                postData.eventData.putAll(paymentPostData.toHash());
            }
        }
        final String bundleItemsString = SchemeUtilKt.getQueryParam(redirectUrl.toString(), BUNDLE_ITEMS);
        if (!TextUtils.isEmpty(bundleItemsString)) {
            // Plain comma split: "a,b" gives two entries and "a,,b" keeps an empty middle entry.
            final String[] bundleItems = bundleItemsString.split(",");
            postData.bundleItems = bundleItems;
        }
        final String relationKeyString = SchemeUtilKt.getQueryParam(redirectUrl.toString(), RELATIONKEY);
        if (!TextUtils.isEmpty(relationKeyString)) {
            final String[] relationKeys = relationKeyString.split(",");
            postData.relationKey = relationKeys;
        }

        // The JSON list is parsed into VendorItemPostData. Failures are logged and swallowed, so
        // the rest of the payload is still stored, and an empty list adds nothing.
        final String vendorString = SchemeUtilKt.getQueryParam(redirectUrl.toString(), VENDOR_ITEMS);
        if (!StringExtentionsKt.isNullOrEmpty(vendorString)) {
            try {
                Gson gson = JsonUtil.getGson();
                List<VendorItemPostData> vendorList = JsonUtil.fromJsonList(gson, vendorString);
                if (CollectionUtil.isNotEmpty(vendorList)) {
                    postData.vendorItems.addAll(vendorList);
                }
            } catch (@NonNull final Exception e) {
                CheckoutUtils.logThrowable(e);
            }
        }

        // Assigned only after every field is filled, so data never holds a partly built payload.
        this.data = postData;
    }

    /**
     * A non-empty argument wins. Otherwise the first item[] value is read from webUrl with the
     * same index logic as setRedirectData, which needs setWebUrl first. Otherwise the previous
     * value is kept; it starts as "".
     */
    public void setVenderItems(final String venderItems) {
        if (!TextUtils.isEmpty(venderItems)) {
            this.venderItems = venderItems;
        } else if (!TextUtils.isEmpty(webUrl) && webUrl.contains(ITEMS)) {
            final int itemStartIndex = webUrl.indexOf(ITEMS + "=");
            final String excludeString = webUrl.substring(itemStartIndex);
            final int fInt = excludeString.indexOf("=");
            int lInt = excludeString.indexOf("&");

            if (lInt > excludeString.length() || lInt < fInt) {
                lInt = excludeString.length();
            }
            this.venderItems = excludeString.substring(fInt + 1, lInt);
        }
    }

    public LandingPostData getData() {
        return data;
    }

    public void setLandingPostData(final LandingPostData data) {
        this.data = data;
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public void setSearchKeyword(final String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public String getRequestVendorItems() {
        return requestVendorItems;
    }

    public void setRequestVendorItems(String requestVendorItems) {
        this.requestVendorItems = requestVendorItems;
    }

    public boolean getDirect() {
        return direct;
    }

    public void setDirect(final boolean direct) {
        this.direct = direct;
    }

    public String getVenderItems() {
        return venderItems;
    }

    /**
     * Re-parses the decoded webUrl on every call and returns null when the URL or the parameter is
     * missing. It queries webUrl directly rather than through UriProxy as setRedirectData does.
     */
    public String[] getBundleItems() {
        if (!TextUtils.isEmpty(webUrl)) {
            final String bundleItems = SchemeUtilKt.getQueryParam(webUrl, BUNDLE_ITEMS);
            if (!TextUtils.isEmpty(bundleItems)) {
                return bundleItems.split(",");
            }
        }
        return null;
    }

    public String[] getRelationKey() {
        if (!TextUtils.isEmpty(webUrl)) {
            final String relationKeys = SchemeUtilKt.getQueryParam(webUrl, RELATIONKEY);
            if (!TextUtils.isEmpty(relationKeys)) {
                return relationKeys.split(",");
            }
        }
        return null;
    }

    public String getUserDefinedAttribute() {
        return userDefinedAttribute;
    }

    public void setUserDefinedAttribute(final String userDefinedAttribute) {
        this.userDefinedAttribute = userDefinedAttribute;
    }

    public String getVersion() {
        return version;
    }

    public String getBusiness() {
        return businessVal;
    }

    public String getGiftEntry() {
        return giftEntry;
    }

    public void setGiftEntry(String giftEntry) {
        this.giftEntry = giftEntry;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getAtTitle() {
        return atTitle;
    }

    public void setAtTitle(String atTitle) {
        this.atTitle = atTitle;
    }

    public boolean isDirectSubscribe() {
        return isDirectSubscribe;
    }

    public void setDirectSubscribe(boolean directSubscribe) {
        isDirectSubscribe = directSubscribe;
    }

    /**
     * True for any set URL except the app's own custom scheme prefix; null gives false.
     */
    public boolean isNeedRedirect() {
        return webUrl != null && !webUrl.startsWith("shopapp://");
    }

    public boolean isClearWebviewHistory() {
        return isClearWebviewHistory;
    }

    public void setClearWebviewHistory(boolean clearWebviewHistory) {
        isClearWebviewHistory = clearWebviewHistory;
    }

    @Nullable
    public RepaymentLandingDTO getRepaymentInfo() {
        return repaymentLandingDTO;
    }

    public void setRepaymentInfo(@Nullable final RepaymentLandingDTO repaymentLandingDTO) {
        this.repaymentLandingDTO = repaymentLandingDTO;
    }

    /**
     * Decided only by whether repayment info was set, not by its contents.
     */
    public boolean isRepayment() {
        return repaymentLandingDTO != null;
    }

    public @Nullable
    CheckoutLandingDTO getCheckoutLandingDTO() {
        return checkoutLandingDTO;
    }

    public void setCheckoutLandingDTO(@Nullable final CheckoutLandingDTO checkoutLandingDTO) {
        this.checkoutLandingDTO = checkoutLandingDTO;
    }

    @Nullable
    public OrderMappingLogging getCartInterstitialOrderMapping() {
        return orderMappingData;
    }

    public void setCartInterstitialOrderMapping(@Nullable final OrderMappingLogging orderMappingData) {
        this.orderMappingData = orderMappingData;
    }

    public @Nullable
    String getReferrer() {
        return referrer;
    }

    public void setReferer(final @Nullable String referrer) {
        this.referrer = referrer;
    }

    /**
     * Stores into paramItems, not into postParams.
     */
    public void setPostParamsNew(@Nullable final String paramItems) {
        this.paramItems = paramItems;
    }

    public boolean isFromNativeCart() {
        return isFromNativeCart;
    }

    public void setFromNativeCart(boolean fromNativeCart) {
        isFromNativeCart = fromNativeCart;
    }

    public boolean isOrganicLaunch() {
        return isOrganicLaunch;
    }

    public void setOrganicLaunch(final boolean organicLaunch) {
        isOrganicLaunch = organicLaunch;
    }

    @Nullable
    public CheckoutLandingPostDataDTO getPostData() {
        return postData;
    }

    /**
     * 체크아웃 POST 데이터를 저장한다.
     *
     * @param postData 체크아웃 POST 데이터
     */
    public void setPostData(@Nullable final CheckoutLandingPostDataDTO postData) {
        this.postData = postData;
    }

    /**
     * Null means the setter was never called, since the setter boxes a primitive and cannot store
     * null. Callers must check for null before unboxing.
     */
    @Nullable
    public Boolean isGoHomeAfterPurchase() {
        return isGoHomeAfterPurchase;
    }

    public void setGoHomeAfterPurchase(final boolean goHome) {
        isGoHomeAfterPurchase = goHome;
    }

    /**
     * legacy API 인지 체크
     *
     * @return true : webUrl 이 레거시 API 도메인을 포함하는 경우
     */
    public boolean isLegacyRedirectAPI() {
        // Substring test on the decoded URL, so the fixed host text also matches when it appears
        // only in the query.
        return this.webUrl != null && this.webUrl.contains("capi.shop.example");
    }

    public @Nullable
    Map<String, String> getExtraHeaders() {
        return extraHeaders;
    }

    public void setExtraHeaders(@Nullable Map<String, String> extraHeaders) {
        this.extraHeaders = extraHeaders;
    }

    /**
     * Reads the "referrer" entry from the landing DTO's post data and returns its toString(), or
     * null when any link is missing. It is separate from the referrer field set through
     * setReferer.
     */
    public @Nullable
    String getLandingReferrer() {
        if (checkoutLandingDTO != null && checkoutLandingDTO.getPostData() != null) {
            Object referrer = checkoutLandingDTO.getPostData().get("referrer");
            if(referrer != null){
                return referrer.toString();
            }
        }
        return null;
    }

    public boolean isNoFtiValidation() {
        return noFtiValidation;
    }

    public void setNoFtiValidation(boolean noFtiValidation) {
        this.noFtiValidation = noFtiValidation;
    }
}
