/*
 * Models a click that opens the cart summary popout, logged under schema id "4929", version "1".
 * Callers set an optional session id on the Builder, and build() hands it with the builder's extra
 * entries to the private constructor. getMandatory fills one kept map with five fixed keys and the
 * session id and returns that map.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 장바구니 요약 팝아웃 열기 클릭 시 전송 로그
 */
public final class CartSummaryPopoutOpenClick implements SchemaModel {

    /**
     * Created once per instance; getMandatory overwrites the same six keys on each call, so the
     * map's size stays the same.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    /**
     * May be null; in that case the payload carries "cartSessionId" mapped to null.
     */
    @Nullable
    private String cartSessionId;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "4929";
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
        mandatoryParams.put("eventName", "click_cart_summary_popout_open");

        mandatoryParams.put("cartSessionId", this.cartSessionId);

        return mandatoryParams;
    }

    /**
     * Reached only through Builder.build(). The builder's extra entries are copied into this
     * instance's own map, so the two maps remain separate objects.
     */
    private CartSummaryPopoutOpenClick(Builder builder) {
        this.cartSessionId = builder.cartSessionId;
        this.extraParams.putAll(builder.extraParams);
    }

    /**
     * build() can be repeated, and each call produces a separate instance carrying the builder's
     * current session id.
     */
    public static final class Builder {
        private String cartSessionId;

        private Map<String, Object> extraParams = new HashMap<>();

        public CartSummaryPopoutOpenClick build() {
            return new CartSummaryPopoutOpenClick(this);
        }

        public Builder cartSessionId(@Nullable String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }
    }
}
