/*
 * Describes the add-to-cart-subscription click log on the sdp page as a schema model. getMandatory
 * writes the fixed domain, log category, type, page and event name together with the product, item
 * and vendor item ids, while getId and getVersion return fixed strings.
 */
package com.telvilia.mobile.domain.subscription.util.log;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SnsClickAddCartSubscription implements SchemaModel {
  private Map<String, Object> mandatoryParams;

  private Map<String, Object> extraParams;

  private Long productId;

  private Long itemId;

  private Long vendorItemId;

  @Override
  public Map<String, Object> getMandatory() {
    mandatoryParams.put("domain", "sns");
    mandatoryParams.put("logCategory", "event");
    mandatoryParams.put("logType", "click");
    mandatoryParams.put("pageName", "sdp");
    mandatoryParams.put("eventName", "click_add_cart_subscription");
    // The map is filled straight from the Long fields, so any id that is null goes in as a null
    // value.
    mandatoryParams.put("productId", productId);
    mandatoryParams.put("itemId", itemId);
    mandatoryParams.put("vendorItemId", vendorItemId);

    return mandatoryParams;
  }

  @Override
  public Map<String, Object> getExtra() {
    return extraParams;
  }

  @Override
  public String getId() {
    return "466";
  }

  @Override
  public String getVersion() {
    return "1";
  }

  public static final class Builder {
    private Map<String, Object> params = new HashMap<>();
  }
}
