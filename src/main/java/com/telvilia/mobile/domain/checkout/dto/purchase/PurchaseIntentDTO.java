/*
 * Mutable set of options for opening a purchase screen: a target URL, titles, a search keyword, a
 * pay type, an optional POST body and several boolean flags, each set and read through plain
 * accessors. Fields default to null or false until set. The POST body and its extra string are
 * always written together through one setter. The one method with logic, isMaliciousUrl, combines
 * the stored webUrl with the calling Activity's referrer and a NetworkUtilProvider check to decide
 * whether to flag the URL.
 */
package com.telvilia.mobile.domain.checkout.dto.purchase;

import android.app.Activity;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.Locale;

public class PurchaseIntentDTO implements DTO {
    private boolean isWebUrl;
    private boolean isClearWebviewHistory;
    private boolean shouldFinishOnReturn;

    /**
     * A null value means no POST body. The setter stores the array reference directly, so later
     * changes to the caller's array show up here.
     */
    @Nullable
    private byte[] postParams;
    @Nullable
    private String postParamsExtra;

    @Nullable
    private String payType;

    private String atTitle;
    private String checkOutType;
    private String subTitle;
    private String searchKeyword;

    /**
     * Read by isMaliciousUrl, which treats a null value as not malicious.
     */
    private String webUrl;
    private boolean isFromNativeCart;
    private boolean isDirectSubscribe;

    public PurchaseIntentDTO() {
    }

    public String getAtTitle() {
        return atTitle;
    }

    public String getCheckOutType() {
        return checkOutType;
    }

    @Nullable
    public String getPayType() {
        return payType;
    }

    @Nullable
    public byte[] getPostParams() {
        return postParams;
    }

    @Nullable
    public String getPostParamsExtra() {
        return postParamsExtra;
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public boolean isClearWebviewHistory() {
        return isClearWebviewHistory;
    }

    public boolean isDirectSubscribe() {
        return isDirectSubscribe;
    }

    public boolean isFromNativeCart() {
        return isFromNativeCart;
    }

    /**
     * Returns true only when the caller looks outside this app and the URL is either a javascript:
     * URL or, per isOtherWebPage, another web page. A null URL or a finishing or destroyed
     * Activity returns false before the referrer is read. Example: with referrer host
     * com.other.app, webUrl JAVASCRIPT:alert(1) lowercases to javascript:alert(1) and returns
     * true. The same URL with this app's package as the referrer host skips the javascript test
     * and returns false at the last step.
     */
    public boolean isMaliciousUrl(@NonNull NetworkUtilProvider networkUtilProvider, @NonNull Activity activity) {
        if (webUrl == null) {
            return false;
        }

        boolean isOuterActivity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }

        // A missing referrer or one from another package counts as an outer caller
        try {
            Uri referrer = activity.getReferrer();
            isOuterActivity = referrer == null || !activity.getPackageName().equals(referrer.getHost());
        } catch (Exception e) {
            // Failing to read the referrer is treated like an outside caller, so errors lean
            // toward flagging the URL.
            isOuterActivity = true;
        }

        if (isOuterActivity && webUrl.toLowerCase(Locale.ROOT).startsWith("javascript:")) {
            return true;
        }

        // For any other URL, only another web page from an outer caller is flagged, and an in-app
        // caller is never flagged here.
        return networkUtilProvider.isOtherWebPage(webUrl) ? isOuterActivity : false;
    }

    public boolean isShouldFinishOnReturn() {
        return shouldFinishOnReturn;
    }

    public boolean isWebUrl() {
        return isWebUrl;
    }

    public void setAtTitle(String atTitle) {
        this.atTitle = atTitle;
    }

    public void setCheckOutType(String checkOutType) {
        this.checkOutType = checkOutType;
    }

    public void setClearWebviewHistory(boolean clearWebviewHistory) {
        isClearWebviewHistory = clearWebviewHistory;
    }

    public void setDirectSubscribe(boolean directSubscribe) {
        isDirectSubscribe = directSubscribe;
    }

    public void setFromNativeCart(boolean fromNativeCart) {
        isFromNativeCart = fromNativeCart;
    }

    /**
     * Takes the isWebUrl flag, not a URL; the URL itself is set through setWebUrl.
     */
    public void setIsWebUrl(boolean webUrl) {
        isWebUrl = webUrl;
    }

    public void setPayType(@Nullable String payType) {
        this.payType = payType;
    }

    /**
     * Overwrites both POST fields at once; passing null for either one clears it.
     */
    public void setPostParams(@Nullable String postParamsExtra, @Nullable byte[] postParams) {
        this.postParamsExtra = postParamsExtra;
        this.postParams = postParams;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public void setShouldFinishOnReturn(boolean shouldFinishOnReturn) {
        this.shouldFinishOnReturn = shouldFinishOnReturn;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
