/*
 * Describes the "srp_searchbar_brand_shop_click" click on the srp page, carrying only a brand
 * name. The Builder takes the name, build() copies it into a new instance, and getMandatory emits
 * it next to five fixed keys. SrpSearchbarBrandShopImpression carries the same data with
 * impression values.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpSearchbarBrandShopClick implements SchemaModel {
    /**
     * Refilled and returned by every getMandatory call rather than rebuilt.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @Nullable
    private String brandName;

    public static final class Builder {
        private String brandName;

        private Map<String, Object> extraParams = new HashMap<>();

        public Builder() {
        }

        public SrpSearchbarBrandShopClick build() {
            return new SrpSearchbarBrandShopClick(this);
        }

        public Builder setBrandName(@Nullable String brandName) {
            this.brandName = brandName;
            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "3800";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getExtra() {
        // Not a copy: caller edits remain in this instance.
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Always six keys; an unset brandName appears as brandName=null rather than being left
        // out.
        mandatoryParams.put("domain", "srp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", "srp_searchbar_brand_shop_click");
        mandatoryParams.put("brandName", brandName);
        return mandatoryParams;
    }

    private SrpSearchbarBrandShopClick(final Builder builder) {
        this.brandName = builder.brandName;
        // Builder extras are copied when the instance is built.
        extraParams.putAll(builder.extraParams);
    }
}
