/*
 * Represents a payment result and carries it across a URI. encodeForUri turns the object into Gson
 * JSON and then into URL-safe Base64, and decodeFromUri reverses both steps. If either direction
 * throws, it sends a PaymentWebErrorLog event with the message and the exception class name and
 * returns null, so callers must handle null. toHash offers a third form, with the raw JSON under a
 * single key.
 */
package com.telvilia.mobile.domain.checkout.dto;

import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.domain.checkout.mornitoring.schema.PaymentWebErrorLog;
import com.telvilia.mobile.foundation.dto.VO;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;

public class PayResult implements Serializable, VO {
    /**
     * Gson skips static fields, so these codes never appear in the encoded JSON.
     */
    public static final String RESULT_TYPE_SUCCESS = "0";
    public static final String RESULT_TYPE_FAILED = "1";
    public static final String INVALID_ORDER_PAYMENT_READY_FAIL = "3";
    public static final String COUPAY_NORMAL_FAIL = "4";

    /**
     * URL_SAFE uses - and _ in place of + and /, and NO_WRAP leaves out line breaks. Encode and
     * decode must share these flags, or the alphabets will not match.
     */
    private static final int ENCODING_FLAGS = Base64.URL_SAFE | Base64.NO_WRAP;

    private String redirect;
    private String resultType;
    private String resultCode;
    private String resultMessage;
    @Nullable
    private String paymentFailureMessage;
    @Nullable
    private String prevCoupayMethodId;
    @Nullable
    private String prevPayType;

    @Nullable
    public static PayResult decodeFromUri(@NonNull String encodedPayResult) {
        try {
            // The bytes are turned into text with the platform default charset, matching
            // getBytes() in encodeForUri. Malformed Base64 or JSON throws and lands in the catch
            // below.
            String payResultJson = new String(Base64.decode(encodedPayResult, ENCODING_FLAGS));
            return new Gson().fromJson(payResultJson, PayResult.class);
        } catch (Exception e) {
            PaymentWebErrorLog log = new PaymentWebErrorLog.Builder()
                    .setDebugInfo("PayResult decoding failed: " + e.getMessage())
                    .addExtra("exception", e.getClass().getSimpleName())
                    .build();
            FluentLogger.createEventBuilder().withLog(log).send();
            return null;
        }
    }

    @Nullable
    public String encodeForUri() {
        try {
            // Gson leaves out null fields by default. A result with only resultType set to 0
            // becomes {"resultType":"0"} before Base64 encoding, and decoding it leaves the other
            // fields null.
            String payResultJson = new Gson().toJson(this);
            return Base64.encodeToString(payResultJson.getBytes(), ENCODING_FLAGS);
        } catch (Exception e) {
            PaymentWebErrorLog log = new PaymentWebErrorLog.Builder()
                    .setDebugInfo("PayResult encoding failed: " + e.getMessage())
                    .addExtra("exception", e.getClass().getSimpleName())
                    .build();
            FluentLogger.createEventBuilder().withLog(log).send();
            return null;
        }
    }

    @Nullable
    public String getPaymentFailureMessage() {
        return paymentFailureMessage;
    }

    @Nullable
    public String getPrevCoupayMethodId() {
        return prevCoupayMethodId;
    }

    @Nullable
    public String getPrevPayType() {
        return prevPayType;
    }

    public String getRedirect() {
        return redirect;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public String getResultType() {
        return resultType;
    }

    public void setPaymentFailureMessage(@Nullable String paymentFailureMessage) {
        this.paymentFailureMessage = paymentFailureMessage;
    }

    public void setPrevCoupayMethodId(@Nullable String prevCoupayMethodId) {
        this.prevCoupayMethodId = prevCoupayMethodId;
    }

    public void setPrevPayType(@Nullable String prevPayType) {
        this.prevPayType = prevPayType;
    }

    public void setRedirect(String redirect) {
        this.redirect = redirect;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    @Override
    public HashMap<String, Object> toHash() {
        HashMap<String, Object> hash = new HashMap<>();
        // Unlike encodeForUri, this JSON is not Base64 encoded and exceptions are not caught, so
        // they reach the caller.
        hash.put("payment", new Gson().toJson(this));
        return hash;
    }
}
