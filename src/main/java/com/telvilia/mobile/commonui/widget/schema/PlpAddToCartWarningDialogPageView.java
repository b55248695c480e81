package com.telvilia.mobile.commonui.widget.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 장바구니 담기 경고 다이얼로그 페이지 뷰
 */
public final class PlpAddToCartWarningDialogPageView implements SchemaModel {
    /**
     * Refilled and returned on every getMandatory call; callers get the same map instance each
     * time.
     */
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();

    /**
     * Boxed Long, so an id that was never set stays null rather than 0, and that null goes into
     * the mandatory map.
     */
    private Long productId;
    private Long itemId;
    private Long vendorItemId;


    /**
     * Instantiates a new Plp add to cart warning dialog page view.
     *
     * @param builder the builder
     */
    private PlpAddToCartWarningDialogPageView(Builder builder) {
        productId = Builder.getProductId(builder);
        itemId = Builder.getItemId(builder);
        vendorItemId = Builder.getVendorItemId(builder);
        // Extras are copied at build time and are independent of later builder changes.
        extraParams.putAll(Builder.getExtraParams(builder));
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public String getId() {
        return "4109";
    }

    @Override
    public Map getMandatory() {
        // A page view rather than a click: the category is view, the type is page, and there is no
        // eventName key.
        mandatoryParams.put("domain", "plp");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "add_cart_error_page");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);

        return mandatoryParams;
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    /**
     * Creates a new builder.
     *
     * @return the Plp add to cart warning dialog page view builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The type Builder.
     */
    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        /**
         * Lives with the builder and is copied on each build(), so events from one builder do not
         * share extras.
         */
        private Map extraParams = new HashMap();

        /**
         * Instantiates a new Builder.
         */
        public Builder() {
        }

        private static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        private static Long getProductId(Builder builder) {
            return builder.productId;
        }

        private static Long getItemId(Builder builder) {
            return builder.itemId;
        }

        private static Long getVendorItemId(Builder builder) {
            return builder.vendorItemId;
        }

        /**
         * Build plp add to cart warning dialog page view.
         *
         * @return the plp add to cart warning dialog page view
         */
        public PlpAddToCartWarningDialogPageView build() {
            return new PlpAddToCartWarningDialogPageView(this);
        }

        /**
         * Sets item id.
         *
         * @param itemId the item id
         * @return the plp add to cart warning dialog page view builder
         */
        public Builder setItemId(Long itemId) {
            this.itemId = itemId;
            return this;
        }

        /**
         * Sets product id.
         *
         * @param productId the product id
         * @return the plp add to cart warning dialog page view builder
         */
        public Builder setProductId(Long productId) {
            this.productId = productId;
            return this;
        }

        /**
         * Sets vendor item id.
         *
         * @param vendorItemId the vendor item id
         * @return the plp add to cart warning dialog page view builder
         */
        public Builder setVendorItemId(Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

    }
}
