package com.telvilia.mobile.domain.checkout.presentation.view;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Gson 변환에 쓰이는 Map&lt;String, Object&gt; 타입 토큰.
 */
class CheckoutMapTypeToken extends TypeToken<Map<String,Object>> {
    final CheckoutActivity activity;

    /**
     * The subclass keeps the generic Map type for Gson despite erasure. It also keeps the activity
     * reachable.
     */
    CheckoutMapTypeToken(CheckoutActivity activity) {
        this.activity = activity;
    }
}
