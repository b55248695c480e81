package com.telvilia.mobile.domain.travel;

import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.model.preference.TravelSharedPref;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;

/**
 * Catalogue of travel API endpoints. Each constant pairs a BaseType with a path, and one constant
 * also carries an alias key. findUrl resolves the full URL from the map stored in
 * TravelSharedPref.
 */
public enum TravelUrlType {
    /********** V1 Paths ***********/
    GET_PRODUCT_V1(BaseType.TRAVEL_API_V1, "/products/{productIdOrVendorItemPackageId}"),
    GET_TSRP_V1(BaseType.TRAVEL_API_V1, "/search/results"),
    GET_TSRP_RESULTS_ONLY_V1(BaseType.TRAVEL_API_V1, "/search/results-only"),
    GET_TLP_V1(BaseType.TRAVEL_API_V1, "/search/results/{linkCode}"),
    GET_TLP_RESULTS_ONLY_V1(BaseType.TRAVEL_API_V1, "/search/results-only/{linkCode}"),
    AUTO_COMPLETE_V1(BaseType.TRAVEL_API_V1, "/search/auto-complete"),

    /********** V2 Paths ***********/
    LOOKUP_PRODUCT_V2(BaseType.TRAVEL_API_V2, "/products/{productIdOrVendorItemPackageId}/lookup"),
    GET_PRODUCT_V2(BaseType.TRAVEL_API_V2, "/products/{productIdOrVendorItemPackageId}"),
    GET_PRODUCT_V3(BaseType.TRAVEL_API_V2_MODULAR, "/12897/products/{productIdOrVendorItemPackageId}"),
    GET_PRODUCT_V2_MODULAR(BaseType.TRAVEL_API_V2_MODULAR, "/503/rental-cars/{VendorItemPackageId}"),
    GET_PRODUCT_REVIEWS_AGODA(BaseType.TRAVEL_API_V2_MODULAR, "/12887/lodging/hotels/reviews/agoda/{vendorId}/{productId}"),
    GET_CALENDAR_LOWEST_PRICE(BaseType.TRAVEL_API_V2_MODULAR, "/12851/lodging/hotels/{productIdOrVendorItemPackageId}/calendar/lowest-price"),
    OPTION_HANDLER_V2(BaseType.TRAVEL_API_V2, "/products/{productIdOrVendorItemPackageId}/option-handler"),
    OPTION_HANDLER_PRICE_V2(BaseType.TRAVEL_API_V2, "/products/{productIdOrVendorItemPackageId}/inventories/price"),

    /**
     * The only constant with an alias. If the URL map holds a non-empty value under
     * "gatewayLayout", that value replaces the composed URL entirely.
     */
    GET_GATEWAY_LAYOUT_V2(BaseType.TRAVEL_API_V2, "/gateway/layout", "gatewayLayout"),
    ;

    private BaseType baseType;
    /**
     * Path appended to the base URL, with its {placeholders} left unfilled.
     */
    private String tos;
    private String aliasName;

    TravelUrlType(BaseType baseType, String tos) {
        this.baseType = baseType;
        this.tos = tos;
        // Null alias, so findByAliasName returns at once and only the base-plus-path composition
        // applies.
        this.aliasName = null;
    }

    TravelUrlType(BaseType baseType, String tos, String aliasName) {
        this.baseType = baseType;
        this.tos = tos;
        this.aliasName = aliasName;
    }

    /**
     * An alias value is returned as is, with no base prefix. Otherwise the path is appended to the
     * base. For example, GET_TSRP_V1 with no map entry resolves to
     * "/v3/travel/api/v1/search/results".
     */
    public static String findUrl(TravelUrlType travelUrlType) {
        // 1. 대체 url 존재 여부 검색
        String subUrl = findByAliasName(travelUrlType.aliasName);
        // An empty alias value counts as missing and falls through to the composition.
        if (StringUtil.isNotEmpty(subUrl)) return subUrl;

        // 2. 일반 url 조합
        return findBaseUrl(travelUrlType.baseType) + travelUrlType.tos;
    }

    private static String findBaseUrl(BaseType baseType) {
        try {
            // The map is keyed by BaseType name. An override there replaces the built-in default
            // for every constant of that base.
            Map<String, String> urlMap = TravelSharedPref.getUrlMap();
            if (CollectionUtil.isMapEmpty(urlMap)
                    || !urlMap.containsKey(baseType.getName())) {
                return baseType.getDefaultUrl();
            }

            return urlMap.get(baseType.getName());
        } catch (Exception exception) {
            new InternalLogImpl().log(TravelUrlType.class, exception);
            return baseType.getDefaultUrl();
        }
    }

    /**
     * URL 맵에서 별칭으로 교체해야 하는 별도의 URL
     */
    private static String findByAliasName(String aliasName) {
        // Null or empty aliases skip the map lookup altogether.
        if (StringUtil.isEmpty(aliasName)) return null;

        try {
            Map<String, String> urlMap = TravelSharedPref.getUrlMap();
            if (CollectionUtil.isMapEmpty(urlMap)
                    || !urlMap.containsKey(aliasName)) {
                return null;
            }

            return urlMap.get(aliasName);
        } catch (Exception exception) {
            // A read failure here is logged and treated like a missing alias, so findUrl goes on
            // to base composition.
            new InternalLogImpl().log(TravelUrlType.class, exception);
            return null;
        }
    }

    /**
     * Base paths for the endpoints. The name is the lookup key in the stored URL map, and
     * defaultUrl is used when that key is absent.
     */
    public enum BaseType {
        TRAVEL_API_V1("TRAVEL_API_V1", "/v3/travel/api/v1"),
        TRAVEL_API_V2("TRAVEL_API_V2", "/v3/travel/api/v2"),
        TRAVEL_API_V2_MODULAR("TRAVEL_API_V2_MODULAR", "/modular/v1/endpoints"),
        ;

        private static final String BASE_TRAVEL_API_V1 = "/v3/travel/api/v1";
        private static final String BASE_TRAVEL_API_V2 = "/v3/travel/api/v2";
        private static final String BASE_TRAVEL_API_V2_MODULAR = "/modular/v1/endpoints";
        /**
         * Must match the key written into the URL map, or the stored override is never found.
         */
        private String name;
        private String defaultUrl;

        BaseType(String name, String defaultUrl) {
            this.name = name;
            this.defaultUrl = defaultUrl;
        }

        public String getDefaultUrl() {
            return defaultUrl;
        }

        public String getName() {
            return name;
        }
    }
}
