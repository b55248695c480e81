/*
 * Turns a referrer parameter map into an in-app deep-link URI, then runs any follow-up action
 * registered for the matched content type. handleReferrerData matches content_type against the
 * ReferTag strings, calls the matching handler, and then looks up the ReferrerReceivedAction for
 * that tag. Each handler reads and checks content_id, builds the URI through buildUri or
 * buildCategoryUri plus the shared query from buildTrackingQuery, and hands it to dispatchUri.
 * Exceptions are caught at each level, so they do not reach the caller.
 */
package com.telvilia.mobile.common.mornitoring.referrer;

import android.net.Uri;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;
import java.util.regex.Pattern;

public class InstallReferrerHandlerImpl implements InstallReferrerHandler {
    /**
     * Uses the interface's simple name, not this class's, and is passed to L.d together with each
     * caught exception message.
     */
    private static final String TAG = InstallReferrerHandler.class.getSimpleName();

    /**
     * Actions keyed by ReferTag, supplied through the constructor; a tag with no entry runs no
     * action.
     */
    Map<ReferTag, ReferrerReceivedAction> referrerActions;

    InstallReferrerHandlerImpl(Map<ReferTag, ReferrerReceivedAction> referrerActions) {
        this.referrerActions = referrerActions;
    }

    private String getContentId(Map<String, String> params) {
        return params.get("content_id");
    }
    /**
     * Returns true only when no character lies outside 0-9. For example, "123" gives true, while
     * "12a" and "-5" give false. An empty string also gives true, so callers check isNotEmpty as
     * well.
     */
    private boolean isNumeric(String string) {
        Pattern pattern = Pattern.compile(".*[^0-9].*");
        return !pattern.matcher(string).matches();
    }

    /**
     * Builds the query tail that every link shares; it starts with & so it can follow the first
     * key=value pair. Values are looked up in params by TrackingKey names, and a missing key
     * appends the text null.
     */
    private StringBuffer buildTrackingQuery(Map<String, String> params) {
        StringBuffer sbQuery = new StringBuffer();

        sbQuery.append("&");
        sbQuery.append("src").append("=");
        sbQuery.append(params.get(TrackingKey.SRC.trackingName()));
        sbQuery.append("&").append("spec").append("=");
        sbQuery.append(params.get(TrackingKey.SPEC.trackingName()));
        sbQuery.append("&").append("addtag").append("=");
        sbQuery.append(params.get(TrackingKey.ADDTAG.trackingName()));
        sbQuery.append("&").append("ctag").append("=");
        sbQuery.append(params.get(TrackingKey.CTAG.trackingName()));
        sbQuery.append("&").append("lptag").append("=");
        sbQuery.append(params.get(TrackingKey.LPTAG.trackingName()));

        // 광고 tracking key 등이 같이 전달 됬을 경우
        if (params.containsKey(TrackingKey.AD_VENDOR.trackingName())) {
            sbQuery.append("&").append("adkey").append("=");
            sbQuery.append(params.get(TrackingKey.AD_KEY.trackingName()));

            sbQuery.append("&").append("vendor").append("=");
            sbQuery.append(params.get(TrackingKey.AD_VENDOR.trackingName()));
        }

        // 설치
        sbQuery.append("&").append("install").append("=");
        sbQuery.append("Y");
        sbQuery.append("&").append("sourceType").append("=");
        sbQuery.append("campaign").append("Y");

        return sbQuery;
    }

    private Uri buildUri(String host, String key, String value, Map<String, String> params) {
        Uri referrerUri = null;

        try {
            StringBuffer sbUri = new StringBuffer();
            sbUri.append("coupang").append("://").append(host).append("?");
            sbUri.append(key).append("=").append(value);
            sbUri.append(buildTrackingQuery(params));
            referrerUri = Uri.parse(sbUri.toString());
        } catch (Exception e) {}

        return referrerUri;
    }

    /**
     * Works like buildUri but with two fixed keys, cate1 and cate2, joined by &; any exception
     * yields null.
     */
    private Uri buildCategoryUri(String host, String cate1, String cate2, Map<String, String> params) {
        Uri referrerUri = null;

        try {
            StringBuffer sbUri = new StringBuffer();
            sbUri.append("coupang").append("://").append(host).append("?");
            sbUri.append("cate1").append("=").append(cate1);
            sbUri.append("&");
            sbUri.append("cate2").append("=").append(cate2);
            sbUri.append(buildTrackingQuery(params));
            referrerUri = Uri.parse(sbUri.toString());
        } catch (Exception e) {}

        return referrerUri;
    }

    /**
     * Skips a null URI. The SCHEME_HANDLER module is fetched on every call. If that lookup or
     * logCampaignDataForWeblink throws, the message goes to L.d and handling continues.
     */
    private void dispatchUri(Uri uri) {
        if (uri != null) {
            try {
                ((SchemeHandler) ModuleManager.requireModule(CommonModule.SCHEME_HANDLER))
                        .logCampaignDataForWeblink(uri);
            } catch (Exception e) {
                L.d(TAG, e.getMessage());
            }
        }
    }

    private void handleCollection(Map<String, String> params) {
        String contentId = getContentId(params);
        // Collection, event, list and search ids only need to be non-empty; any characters pass.
        if (StringUtil.isNotEmpty(contentId)) {
            // coupang://collection?collectionId={bundle id}
            dispatchUri(buildUri("collection", "collectionId", contentId, params));
        }
    }

    private void handleDeal(Map<String, String> params) {
        String contentId = getContentId(params);
        // Deal and product ids must be non-empty and all digits, so "123" is dispatched but "12a"
        // builds no URI.
        if(StringUtil.isNotEmpty(contentId) && isNumeric(contentId) ) {
            // coupang://detail?coupangSrl={price id}

            dispatchUri(buildUri("detail", "coupangSrl", contentId, params));
        }
    }

    private void handleEvent(Map<String, String> params) {
        String contentId = getContentId(params);
        if(StringUtil.isNotEmpty(contentId)) {
            // coupang://event?bannerUrl={bundle id}
            dispatchUri(buildUri("event", "bannerUrl", contentId, params));
        }
    }

    // content_id는 사용하지 않는다.
    private void handleHome(Map<String, String> params) {
        //coupang://home
        dispatchUri(buildUri("home", "sectionKey", "", params));
    }

    private void handleList(Map<String, String> params) {
        String contentId = getContentId(params);
        if(StringUtil.isNotEmpty(contentId)) {
            // coupang://list?linkcode={bundle id}
            dispatchUri(buildUri("list", "linkcode", contentId, params));
        }
    }

    private void handleProduct(Map<String, String> params) {
        String contentId = getContentId(params);
        if(StringUtil.isNotEmpty(contentId) && isNumeric(contentId)){
            // coupang://product?pId={bundle id}
            dispatchUri(buildUri("product", "pId", contentId, params));
        }
    }

    private void handlePromotion(Map<String, String> params) {
        String contentId = getContentId(params);
        // cate1 is the promotion tag in upper case, PROMOTION, and cate2 is content_id. For
        // example, id 77 gives list?cate1=PROMOTION&cate2=77 before the tracking query.
        if(StringUtil.isNotEmpty(contentId)) {
            //coupang://list?cate1=PROMOTION&cate2={category id}
            Uri uri = buildCategoryUri("list", ReferTag.REFER_TAG_PROMOTION.getTag().toUpperCase(), contentId, params);
            dispatchUri(uri);
        }
    }

    private void handleSearch(Map<String, String> params) {
        String contentId = getContentId(params);
        if(StringUtil.isNotEmpty(contentId)){
            // coupang://search?q={bundle id}
            dispatchUri(buildUri("search", "q", contentId, params));
        }
    }

    @Override
    public void handleReferrerData(Map<String, String> params) {
        // With a null map, the first get throws. That exception, like any thrown by the handlers
        // or the action, is caught and handed to L.d, and nothing is dispatched.
        try {
            String contentType = params.get("content_type");

            // Stays null when no branch matches, which skips the action lookup below.
            ReferTag referTag = null;

            // Matching uses equalsIgnoreCase, so "Deal" and "DEAL" both select REFER_TAG_DEAL; a
            // null or unknown content_type matches no branch.
            if (ReferTag.REFER_TAG_DEAL.getTag().equalsIgnoreCase(contentType)) {
                referTag = ReferTag.REFER_TAG_DEAL;
                handleDeal(params);

            } else if (ReferTag.REFER_TAG_PRODUCT.getTag().equalsIgnoreCase(contentType)) {
                referTag = ReferTag.REFER_TAG_PRODUCT;
                handleProduct(params);

            } else if (ReferTag.REFER_TAG_SEARCH.getTag().equalsIgnoreCase(contentType)) {
                referTag = ReferTag.REFER_TAG_SEARCH;
                handleSearch(params);

            } else if (ReferTag.REFER_TAG_HOME.getTag().equalsIgnoreCase(contentType)) {
                referTag = ReferTag.REFER_TAG_HOME;
                handleHome(params);

            } else if (ReferTag.REFER_TAG_EVENT.getTag().equalsIgnoreCase(contentType)) {
                referTag = ReferTag.REFER_TAG_EVENT;
                handleEvent(params);

            } else if (ReferTag.REFER_TAG_PROMOTION.getTag().equalsIgnoreCase(contentType)) {
                referTag = ReferTag.REFER_TAG_PROMOTION;
                handlePromotion(params);

            } else if (ReferTag.REFER_TAG_LIST.getTag().equalsIgnoreCase(contentType)) {
                referTag = ReferTag.REFER_TAG_LIST;
                handleList(params);

            } else if(ReferTag.REFER_TAG_COLLECTION.getTag().equalsIgnoreCase(contentType)){
                referTag = ReferTag.REFER_TAG_COLLECTION;
                handleCollection(params);

            }

            // The action runs after the handler even when the handler built no URI, for example a
            // deal with a non-numeric id, and it receives the same params map.
            if (referTag != null) {
                ReferrerReceivedAction action = referrerActions.get(referTag);
                if (action != null) {
                    action.onReceived(params);
                }
            }
        } catch (Exception e) {
            L.d(TAG, e.getMessage());
        }
    }
}
