/*
 * Models a click that closes the cart summary popout, logged under schema id "4931", version "1".
 * The Builder takes an optional session id, and build() passes it with the builder's extra entries
 * to the private constructor. getMandatory then refills one kept map with five fixed keys and the
 * session id.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 장바구니 요약 팝아웃 닫기 클릭 시 전송 로그
 */
public final class CartSummaryPopoutCloseClick implements SchemaModel {

    /**
     * Both maps are created once per instance; the mandatory one is refilled in place on each
     * getMandatory call and returned by reference.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    /**
     * Null is allowed here; it is logged as the key "cartSessionId" mapped to null.
     */
    @Nullable
    private String cartSessionId;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "4931";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "cart");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "cart");
        mandatoryParams.put("eventName", "click_cart_summary_popout_close");
        mandatoryParams.put("cartSessionId", this.cartSessionId);

        return mandatoryParams;
    }

    /**
     * Because this constructor is private, instances come only from Builder.build(). Copying the
     * extra entries means later changes to the builder's map do not reach an instance already
     * built.
     */
    private CartSummaryPopoutCloseClick(Builder builder) {
        this.cartSessionId = builder.cartSessionId;
        this.extraParams.putAll(builder.extraParams);
    }

    /**
     * cartSessionId is the only setter, so the builder's extra map stays empty unless it is filled
     * elsewhere.
     */
    public static final class Builder {
        private String cartSessionId;

        private Map<String, Object> extraParams = new HashMap<>();

        public CartSummaryPopoutCloseClick build() {
            return new CartSummaryPopoutCloseClick(this);
        }

        public Builder cartSessionId(@Nullable String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }
    }
}
