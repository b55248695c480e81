/*
 * Turns an install-referrer parameter map into an in-app deep link, then notifies the action
 * registered for its content type. handleInstallReferrer matches content_type case-insensitively
 * against the ReferTag labels and calls one handle method. That method checks content_id, builds
 * an app-scheme URI through buildUri or buildCategoryUri with the parameters from
 * buildTrackingParams appended, and hands it to dispatchUri for the scheme handler module. Actions
 * come from the ActionStore base, keyed by ReferTag, and every exception is caught inside, so none
 * reaches the caller of handleInstallReferrer.
 */
package com.telvilia.mobile.common.referrer;

import android.net.Uri;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.module.action.ActionStore;
import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InstallReferrerHandler extends ActionStore<InstallReferrerHandler.ReferTag, InstallReferrerHandler.ReferrerReceivedAction> {

    private static final String logTag = "InstallReferrerHandler";


    /**
     * Returns null when the key is absent; every caller checks StringUtil.isNotEmpty before using
     * the result.
     */
    private String getContentId(Map<String, String> referrer) {
        return referrer.get("content_id");
    }

    /**
     * True when value has no character outside 0-9: the pattern matches any string that contains a
     * non-digit, and the result is negated. "12345" gives true and "12a" gives false; "" would
     * also give true, so the callers' emptiness check is what rejects empty ids.
     */
    private boolean isNumeric(String value) {
        Pattern p = Pattern.compile(".*[^0-9].*");
        Matcher m = p.matcher(value);
        return !m.matches();
    }

    /**
     * Builds the tracking query parameters taken from the referrer, each starting with '&'.
     */
    private StringBuffer buildTrackingParams(Map<String, String> referrer) {
        // Always emits src, spec, addtag, ctag and lptag in that order, each passed through
        // Uri.encode; the result follows the first query parameter of the URI, so every piece
        // starts with '&'.
        StringBuffer buffer = new StringBuffer();
        buffer.append("&").append("src=").append(Uri.encode(referrer.get(TrackingKey.SRC.getParamName())));
        buffer.append("&").append("spec=").append(Uri.encode(referrer.get(TrackingKey.SPEC.getParamName())));
        buffer.append("&").append("addtag=").append(Uri.encode(referrer.get(TrackingKey.ADDTAG.getParamName())));
        buffer.append("&").append("ctag=").append(Uri.encode(referrer.get(TrackingKey.CTAG.getParamName())));
        buffer.append("&").append("lptag=").append(Uri.encode(referrer.get(TrackingKey.LPTAG.getParamName())));


        // adkey and vendor are added only when the vendor key is present; the presence of the ad
        // key itself is not checked.
        if (referrer.containsKey(TrackingKey.AD_VENDOR.getParamName())) {
            buffer.append("&").append("adkey=").append(Uri.encode(referrer.get(TrackingKey.AD_KEY.getParamName())));
            buffer.append("&").append("vendor=").append(Uri.encode(referrer.get(TrackingKey.AD_VENDOR.getParamName())));
        }

        // install and sourceType are fixed values appended to every link built here.
        buffer.append("&").append("install=").append("Y");
        buffer.append("&").append("sourceType=").append("campaign").append("Y");

        return buffer;
    }

    private Uri buildUri(String host, String key, String value, Map<String, String> referrer) {
        try {
            return Uri.parse("coupang://" + host + "?" + key + "=" + Uri.encode(value) + buildTrackingParams(referrer));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same shape as buildUri, but with two fixed keys, cate1 and cate2, and both values encoded.
     */
    private Uri buildCategoryUri(String host, String cate1Value, String cate2Value, Map<String, String> referrer) {
        try {
            return Uri.parse("coupang://" + host + "?cate1=" + Uri.encode(cate1Value) + "&cate2=" + Uri.encode(cate2Value) + buildTrackingParams(referrer));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A null URI from a failed build is dropped without notice; an exception from the scheme
     * handler is caught and its message passed to L.d, so handleInstallReferrer goes on to run the
     * referrer action.
     */
    private void dispatchUri(Uri uri) {
        if (uri != null) {
            try {
                ModuleManager.get(CommonModule.SCHEME_HANDLER).handle(uri);
            } catch (Exception e) {
                L.d(logTag, e.getMessage());
            }
        }
    }

    /**
     * content_id is a collection id.
     */
    private void handleCollection(Map<String, String> referrer) {
        String contentId = getContentId(referrer);
        if (StringUtil.isNotEmpty(contentId)) {
            dispatchUri(buildUri("collection", "collectionId", contentId, referrer));
        }
    }

    /**
     * content_id is a numeric product detail id.
     */
    private void handleDetail(Map<String, String> referrer) {
        String contentId = getContentId(referrer);
        if (StringUtil.isNotEmpty(contentId)) {
            // A non-numeric id produces no URI, but handleInstallReferrer still runs the deal
            // action afterwards, because the tag is set before this call.
            if (isNumeric(contentId)) {
                dispatchUri(buildUri("detail", "coupangSrl", contentId, referrer));
            }
        }
    }

    /**
     * content_id is an event banner url.
     */
    private void handleEvent(Map<String, String> referrer) {
        String contentId = getContentId(referrer);
        if (StringUtil.isNotEmpty(contentId)) {
            dispatchUri(buildUri("event", "bannerUrl", contentId, referrer));
        }
    }

    /**
     * Opens home with an empty section key; content_id is not used.
     */
    private void handleHome(Map<String, String> referrer) {
        // Runs even without content_id; encoding "" yields nothing, so the link reads
        // home?sectionKey= followed by the tracking parameters.
        dispatchUri(buildUri("home", "sectionKey", "", referrer));
    }

    /**
     * content_id is a list link code.
     */
    private void handleList(Map<String, String> referrer) {
        String contentId = getContentId(referrer);
        if (StringUtil.isNotEmpty(contentId)) {
            dispatchUri(buildUri("list", "linkcode", contentId, referrer));
        }
    }

    /**
     * content_id is a numeric product id.
     */
    private void handleProduct(Map<String, String> referrer) {
        String contentId = getContentId(referrer);
        if (StringUtil.isNotEmpty(contentId)) {
            if (isNumeric(contentId)) {
                dispatchUri(buildUri("product", "pId", contentId, referrer));
            }
        }
    }

    /**
     * content_id is a promotion category code.
     */
    private void handlePromotion(Map<String, String> referrer) {
        String contentId = getContentId(referrer);
        if (StringUtil.isNotEmpty(contentId)) {
            // Uses the list host, with cate1 set to the upper-cased promotion label "PROMOTION"
            // and cate2 set to the encoded content_id.
            dispatchUri(buildCategoryUri("list", ReferTag.REFER_TAG_PROMOTION.label.toUpperCase(), contentId, referrer));
        }
    }

    /**
     * content_id is a search keyword.
     */
    private void handleSearch(Map<String, String> referrer) {
        String contentId = getContentId(referrer);
        if (StringUtil.isNotEmpty(contentId)) {
            dispatchUri(buildUri("search", "q", contentId, referrer));
        }
    }

    /**
     * Opens the page matching content_type and then runs the action registered for that tag.
     */
    public void handleInstallReferrer(Map<String, String> referrer) {
        try {
            // content_type may be missing; every equalsIgnoreCase below then returns false, tag
            // stays null, and nothing is dispatched or notified.
            String contentType = referrer.get("content_type");

            ReferTag tag = null;
            // Labels compare case-insensitively, so "Deal" and "DEAL" both select REFER_TAG_DEAL;
            // the deal type opens the detail host through handleDetail.
            if (ReferTag.REFER_TAG_DEAL.label.equalsIgnoreCase(contentType)) {
                tag = ReferTag.REFER_TAG_DEAL;
                handleDetail(referrer);
            } else if (ReferTag.REFER_TAG_PRODUCT.label.equalsIgnoreCase(contentType)) {
                tag = ReferTag.REFER_TAG_PRODUCT;
                handleProduct(referrer);
            } else if (ReferTag.REFER_TAG_SEARCH.label.equalsIgnoreCase(contentType)) {
                tag = ReferTag.REFER_TAG_SEARCH;
                handleSearch(referrer);
            } else if (ReferTag.REFER_TAG_HOME.label.equalsIgnoreCase(contentType)) {
                tag = ReferTag.REFER_TAG_HOME;
                handleHome(referrer);
            } else if (ReferTag.REFER_TAG_EVENT.label.equalsIgnoreCase(contentType)) {
                tag = ReferTag.REFER_TAG_EVENT;
                handleEvent(referrer);
            } else if (ReferTag.REFER_TAG_PROMOTION.label.equalsIgnoreCase(contentType)) {
                tag = ReferTag.REFER_TAG_PROMOTION;
                handlePromotion(referrer);
            } else if (ReferTag.REFER_TAG_LIST.label.equalsIgnoreCase(contentType)) {
                tag = ReferTag.REFER_TAG_LIST;
                handleList(referrer);
            } else if (ReferTag.REFER_TAG_COLLECTION.label.equalsIgnoreCase(contentType)) {
                tag = ReferTag.REFER_TAG_COLLECTION;
                handleCollection(referrer);
            }

            // The action runs whenever a tag matched, even when the handle method built no URI
            // because content_id was empty or not numeric.
            if (tag != null) {
                ReferrerReceivedAction action = getAction(tag);
                if (action != null) {
                    action.onReceived(referrer); // Referrer Tracking
                }
            }

        } catch (Exception e) {
            // Reached on any exception while matching, dispatching or running the action,
            // including a NullPointerException when referrer itself is null; only the message is
            // passed on, to L.d.
            L.d(logTag, e.getMessage());
        }
    }

    /**
     * Content types recognised in the referrer; label is compared with content_type, and each
     * constant is the key used with getAction.
     */
    public enum ReferTag {

        REFER_TAG_DEAL("deal"),
        REFER_TAG_PRODUCT("product"),
        REFER_TAG_SEARCH("search"),
        REFER_TAG_HOME("home"),
        REFER_TAG_EVENT("event"),
        REFER_TAG_PROMOTION("promotion"),
        REFER_TAG_LIST("list"),
        REFER_TAG_COLLECTION("collection");

        /**
         * Package-private; handlePromotion upper-cases it to form the cate1 value.
         */
        final String label;

        ReferTag(String label) {
            this.label = label;
        }
    }

    /**
     * Callback registered per ReferTag; it receives the same map used to build the deep link,
     * after dispatch has been attempted.
     */
    public interface ReferrerReceivedAction {
        void onReceived(Map<String, String> referrer);
    }
}
