/*
 * Carries a cart response: the sid string and two long item counts, added to the rMessage and
 * rCode inherited from JsonBase. Accessors read and write the fields directly, and the counts stay
 * 0 when a payload never sets them. toString joins all five values into one bracketed line.
 */
package com.telvilia.mobile.domain.cart.common.dto;

import com.telvilia.mobile.common.network.json.JsonBase;
import com.telvilia.mobile.foundation.dto.DTO;

public class JsonCartItemVO extends JsonBase implements DTO {

    private String sid;
    private long   cartItemCount;
    private long   subCartItemCount;

    public String getSid() {
        return sid;
    }

    public void setSid(final String sid) {
        this.sid = sid;
    }

    public long getCartItemCount() {
        return cartItemCount;
    }

    public void setCartItemCount(long cartItemCount) {
        this.cartItemCount = cartItemCount;
    }

    public long getSubCartItemCount() {
        return subCartItemCount;
    }

    public void setSubCartItemCount(long subCartItemCount) {
        this.subCartItemCount = subCartItemCount;
    }

    @Override
    public String toString() {
        return "JsonCartItemVO [rMessage=" + getrMessage() + ", rCode=" + getrCode() + ", sid=" + sid + ", cartItemCount=" + cartItemCount
                + ", subCartItemCount=" + subCartItemCount + "]";
    }
}
