/*
 * Holds string endpoint values and a map of per-product async values, and provides formatUri to
 * turn a template into a full request URL. formatUri is static and uses no instance state. It
 * prefixes the network's base API URL to relative templates and fills {name} placeholders from its
 * arguments in order. Getters return the stored values directly, and several fields have no setter
 * and stay null unless written directly.
 */
package com.telvilia.mobile.common.dto.serviceinfo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.module.ComponentHolder;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RequestUrisVO implements Serializable, VO {
    /**
     * A fixed ID keeps streams written by one build readable by another, as long as the field set
     * stays compatible.
     */
    private static final long serialVersionUID = 1L;
    private String asyncSearchFilter;

    private String recommendWidget;
    @Nullable
    private String oneClickReviewNudging;
    private String asyncAttribute;
    private String webView;
    /**
     * The four share fields, like oneClickReviewNudging and postAddToCartUrl, have getters but no
     * setters here.
     */
    private String shareWeb;
    private String shareMobileWeb;
    private String shareScheme;
    private String shareImage;
    private String optInViewUrl;

    @Nullable
    private String recentlyViewedUrl;

    private String searchFilter;
    private String slidingFilter;
    private String postAddToCartUrl;

    @Nullable
    private String messageBoxNudgingUrl;

    @Nullable
    private String thresholdLink;

    /**
     * getAsyncProductUris returns this same map, not a copy, so changes made through it alter this
     * object.
     */
    private Map<String, String> asyncProductUris;

    /**
     * Example: "/items/{id}/reviews/{page}" with params "7" and "2" gives the base API URL
     * followed by "/items/7/reviews/2". Fewer params than placeholders throws
     * ArrayIndexOutOfBoundsException, and extra params are ignored.
     */
    public static String formatUri(String url, String... params) {
        if (url == null) {
            return null;
        }

        StringBuffer buf = new StringBuffer();
        // Any string starting with "http", which includes "https", counts as absolute and gets no
        // prefix. The prefix goes into the buffer before matching, so appendReplacement copies the
        // template text after it.
        if (!url.startsWith("http")) {
            buf.append(ComponentHolder.INSTANCE.getCoupangNetwork().getBaseApiUrl());
        }

        // Only braces around letters and digits match, so "{user_id}" or "{}" stay in the output
        // literally.
        Pattern p = Pattern.compile("(\\{[a-zA-Z0-9]+\\})");
        Matcher m = p.matcher(url);

        int count = 0;
        while (m.find()) {
            // appendReplacement treats "$" and "\" in a param as group references and escapes, so
            // a param that contains them is not inserted verbatim and may throw.
            m.appendReplacement(buf, params[count]);
            count++;
        }

        // Copies the text after the last placeholder, or the whole template if nothing matched.
        m.appendTail(buf);

        return buf.toString();
    }

    @Nullable
    public String getAsyncAttribute() {
        return asyncAttribute;
    }

    public Map<String, String> getAsyncProductUris() {
        return asyncProductUris;
    }

    public String getAsyncSearchFilter() {
        return asyncSearchFilter;
    }

    @Nullable
    public String getMessageBoxNudgingUrl() {
        return messageBoxNudgingUrl;
    }

    @Nullable
    public String getOneClickReviewNudging() {
        return oneClickReviewNudging;
    }

    public String getOptInViewUrl() {
        return optInViewUrl;
    }

    public String getPostAddToCartUrl() {
        return postAddToCartUrl;
    }

    @Nullable
    public String getRecentlyViewedUrl() {
        return recentlyViewedUrl;
    }

    public String getRecommendWidget() {
        return recommendWidget;
    }

    @Nullable
    public String getSearchFilter() {
        return searchFilter;
    }

    public String getShareImage() {
        return shareImage;
    }

    public String getShareMobileWeb() {
        return shareMobileWeb;
    }

    public String getShareScheme() {
        return shareScheme;
    }

    public String getShareWeb() {
        return shareWeb;
    }

    @Nullable
    public String getSlidingFilter() {
        return slidingFilter;
    }

    @Nullable
    public String getThresholdLink() {
        return thresholdLink;
    }

    public String getWebView() {
        return webView;
    }

    public void setAsyncAttribute(String asyncAttribute) {
        this.asyncAttribute = asyncAttribute;
    }

    public void setAsyncProductUris(Map<String, String> asyncProductUris) {
        this.asyncProductUris = asyncProductUris;
    }

    public void setAsyncSearchFilter(String asyncSearchFilter) {
        this.asyncSearchFilter = asyncSearchFilter;
    }

    @Nullable
    public void setMessageBoxNudgingUrl(@Nullable String messageBoxNudgingUrl) {
        this.messageBoxNudgingUrl = messageBoxNudgingUrl;
    }

    public void setOptInViewUrl(String optInViewUrl) {
        this.optInViewUrl = optInViewUrl;
    }

    public void setRecentlyViewedUrl(@Nullable String recentlyViewedUrl) {
        this.recentlyViewedUrl = recentlyViewedUrl;
    }

    public void setRecommendWidget(String recommendWidget) {
        this.recommendWidget = recommendWidget;
    }

    public void setSearchFilter(String searchFilter) {
        this.searchFilter = searchFilter;
    }

    public void setSlidingFilter(String slidingFilter) {
        this.slidingFilter = slidingFilter;
    }

    public void setThresholdLink(@Nullable String thresholdLink) {
        this.thresholdLink = thresholdLink;
    }

    public void setWebView(String webView) {
        this.webView = webView;
    }
}
