/*
 * Builds the page-view record for entering the seller sub page, with logCategory view and logType
 * page. A Builder from newBuilder takes the vendor id and category id, and build copies them and
 * the builder's extras into a new instance. getMandatory adds the two ids to four fixed keys in a
 * reused map, and getExtra returns the extras map.
 */
package com.telvilia.mobile.domain.seller.store.v2.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * - 판매자 서브 페이지 진입
 * - view, page
 **/
public final class SspSubPageView implements SchemaModel {
    private final Map<String, String> mandatoryParams = new HashMap<>();
    private final Map<String, String> extraParams = new HashMap<>();

    private String vendorId;
    private String categoryId;

    private SspSubPageView(final Builder builder) {
        this.vendorId = builder.vendorId;
        this.categoryId = builder.categoryId;
        // putAll copies the builder's entries into this instance's own map, so later edits to the
        // builder do not show up here.
        extraParams.putAll(builder.extraParams);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "2887";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, String> getMandatory() {
        mandatoryParams.put("domain", "seller_portal");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "ssp_sub");
        // No eventName key is written for this record, so the fixed keys here are domain,
        // logCategory, logType and pageName, and the two ids follow them.
        mandatoryParams.put("vendorId", vendorId);
        mandatoryParams.put("categoryId", categoryId);
        return mandatoryParams;
    }

    @Override
    public Map<String, String> getExtra() {
        return extraParams;
    }

    public static final class Builder {
        private String vendorId;
        private String categoryId;
        private Map<String, String> extraParams = new HashMap<>();

        public Builder setVendorId(final String vendorId) {
            this.vendorId = vendorId;
            return this;
        }

        public Builder setCategoryId(final String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public SspSubPageView build() {
            return new SspSubPageView(this);
        }
    }
}
