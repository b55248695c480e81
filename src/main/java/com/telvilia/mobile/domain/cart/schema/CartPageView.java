/*
 * Log record for a view of the main cart page. Under a fixed view/page header it carries a coupon
 * count, total and subscribe counts, and five counts for each of the rocket, global, vendor and
 * rocketInstall groups. It also carries the cart session id and a validity flag. Unlike the other
 * cart schemas here, it reports schema "367" with version "2".
 */
package com.telvilia.mobile.domain.cart.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartPageView implements SchemaModel {

    private Map<String, Object> mandatoryParams;

    private Map<String, Object> extraParams;

    /**
     * Every count is a boxed Long, so a count with no value is written under its key as null.
     */
    private Long couponCount;
    private Long totalCount;
    private Long subscribeCount;
    /**
     * Each group has Total, Sale, Soldout, Saleout and Oos counts, and the map keys match the
     * field names one for one.
     */
    private Long rocketTotalCount;
    private Long rocketSaleCount;
    private Long rocketSoldoutCount;
    private Long rocketSaleoutCount;
    private Long rocketOosCount;
    private Long globalTotalCount;
    private Long globalSaleCount;
    private Long globalSoldoutCount;
    private Long globalSaleoutCount;
    private Long globalOosCount;
    private Long vendorTotalCount;
    private Long vendorSaleCount;
    private Long vendorSoldoutCount;
    private Long vendorSaleoutCount;
    private Long vendorOosCount;
    /**
     * The session id and validity flag sit between the vendor group and the rocketInstall group,
     * and getMandatory keeps that order.
     */
    private String cartSessionId;
    private Boolean valid;
    private Long rocketInstallTotalCount;
    private Long rocketInstallSaleCount;
    private Long rocketInstallSoldoutCount;
    private Long rocketInstallSaleoutCount;
    private Long rocketInstallOosCount;

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "cart");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "cart");
        mandatoryParams.put("couponCount", couponCount);
        mandatoryParams.put("totalCount", totalCount);
        mandatoryParams.put("subscribeCount", subscribeCount);
        mandatoryParams.put("rocketTotalCount", rocketTotalCount);
        mandatoryParams.put("rocketSaleCount", rocketSaleCount);
        mandatoryParams.put("rocketSoldoutCount", rocketSoldoutCount);
        mandatoryParams.put("rocketSaleoutCount", rocketSaleoutCount);
        mandatoryParams.put("rocketOosCount", rocketOosCount);
        mandatoryParams.put("globalTotalCount", globalTotalCount);
        mandatoryParams.put("globalSaleCount", globalSaleCount);
        mandatoryParams.put("globalSoldoutCount", globalSoldoutCount);
        mandatoryParams.put("globalSaleoutCount", globalSaleoutCount);
        mandatoryParams.put("globalOosCount", globalOosCount);
        mandatoryParams.put("vendorTotalCount", vendorTotalCount);
        mandatoryParams.put("vendorSaleCount", vendorSaleCount);
        mandatoryParams.put("vendorSoldoutCount", vendorSoldoutCount);
        mandatoryParams.put("vendorSaleoutCount", vendorSaleoutCount);
        mandatoryParams.put("vendorOosCount", vendorOosCount);
        mandatoryParams.put("cartSessionId", cartSessionId);
        mandatoryParams.put("valid", valid);
        mandatoryParams.put("rocketInstallTotalCount", rocketInstallTotalCount);
        mandatoryParams.put("rocketInstallSaleCount", rocketInstallSaleCount);
        mandatoryParams.put("rocketInstallSoldoutCount", rocketInstallSoldoutCount);
        mandatoryParams.put("rocketInstallSaleoutCount", rocketInstallSaleoutCount);
        mandatoryParams.put("rocketInstallOosCount", rocketInstallOosCount);
        return mandatoryParams;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "367";
    }

    @Override
    public String getVersion() {
        // Version "2", while each other cart schema in this package reports "1".
        return "2";
    }

    public static final class Builder {

        private Map<String, Object> extraParams = new HashMap<>();

    }
}
