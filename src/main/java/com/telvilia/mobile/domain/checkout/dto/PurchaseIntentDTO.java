/*
 * Mutable holder for the parameters that open a purchase screen: the target web URL, checkout and
 * pay types, titles, navigation flags, a search keyword and an optional POST body. Each getter
 * returns its field as set and no setter validates its input. The POST body and its extra string
 * are set together through one method.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.DTO;

public class PurchaseIntentDTO implements DTO {
    private String webUrl;
    private String checkOutType;
    /**
     * Nullable, and left null until setPayType is called.
     */
    @Nullable
    private String payType;
    private String subTitle;
    private String atTitle;
    private boolean isFromNativeCart;
    private boolean isClearWebviewHistory;
    private boolean isDirectSubscribe;
    private boolean isWebUrl;
    private String searchKeyword;
    /**
     * Set only together with postParams, so the two always come from the same setPostParams call.
     */
    @Nullable
    private String postParamsExtra;
    @Nullable
    private byte[] postParams;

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

    public boolean isWebUrl() {
        return isWebUrl;
    }

    public void setAtTitle(String atTitle) {
        this.atTitle = atTitle;
    }

    public void setCheckOutType(String checkOutType) {
        this.checkOutType = checkOutType;
    }

    /**
     * The boolean setters drop the "is" prefix of their fields, except setIsWebUrl.
     */
    public void setClearWebviewHistory(boolean clearWebviewHistory) {
        isClearWebviewHistory = clearWebviewHistory;
    }

    public void setDirectSubscribe(boolean directSubscribe) {
        isDirectSubscribe = directSubscribe;
    }

    public void setFromNativeCart(boolean fromNativeCart) {
        isFromNativeCart = fromNativeCart;
    }

    public void setIsWebUrl(boolean isWebUrl) {
        this.isWebUrl = isWebUrl;
    }

    public void setPayType(@Nullable String payType) {
        this.payType = payType;
    }

    /**
     * Both values are replaced on every call, so passing null for one clears whatever was stored
     * there before.
     */
    public void setPostParams(@Nullable String postParamsExtra, @Nullable byte[] postParams) {
        this.postParamsExtra = postParamsExtra;
        this.postParams = postParams;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
