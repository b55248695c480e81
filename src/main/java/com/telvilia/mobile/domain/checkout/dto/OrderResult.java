/*
 * Carries the outcome of placing an order: payment URL, order numbers, whether payment is needed
 * and how much, return URLs, and a flag for what happens on return. It formats the order numbers
 * into a comma-separated log string and turns the go-home flag into a finish-on-return answer.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.util.NumberConvert;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class OrderResult implements Serializable, VO {
    /**
     * 결제 페이지 URL.
     */
    public String paymentUrl;
    @Nullable
    public String orderid;

    @Nullable
    public String payType;
    public String failReturnUrl;
    public String successReturnUrl;
    /**
     * 이 주문이 결제가 필요한 주문인지 판별
     */
    public boolean needPayment;
    /**
     * 결제 금액
     */
    public long price;
    /**
     * 기본값은 true. false 이면 복귀 시 화면을 종료한다.
     */
    public boolean isGoHomeAfterPurchase = true;
    /**
     * 주문 번호 목록.
     */
    @Nullable
    public List<Long> orderIds;

    @NonNull
    public String getOrderIdsLogString() {
        // A null list and an empty list both give the empty string. This check also matters for
        // the trim below: with nothing appended, length() - 1 would be -1 and substring would
        // throw StringIndexOutOfBoundsException.
        if (orderIds == null || orderIds.isEmpty()) {
            return "";
        }

        StringBuilder string = new StringBuilder();

        // Each element goes through NumberConvert.toLong and is followed by a comma, so the
        // builder always ends with one extra comma.
        for (Object o : orderIds) {
            string.append(NumberConvert.toLong(o)).append(",");
        }

        // Cuts off the last character, the trailing comma; if toLong returns ids 5 and 7
        // unchanged, the builder holds "5,7," and the result is "5,7".
        return string.substring(0, string.length() - 1);
    }

    public boolean shouldFinishOnReturn() {
        // Inverts isGoHomeAfterPurchase, so the default true yields false, and only an explicit
        // false makes this return true.
        return !isGoHomeAfterPurchase;
    }
}
