/*
 * Describes the click log for opening the subscription option on the sdp page as a schema model.
 * getMandatory writes the fixed domain, log category, type, page and event name plus the product,
 * item and vendor item ids and the type and content strings, and getId and getVersion return fixed
 * strings.
 */
package com.telvilia.mobile.domain.subscription.util.log;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SnsClickSdpSubscriptionOpenOption implements SchemaModel {
  private Map<String, Object> mandatoryParams;

  private Map<String, Object> extraParams;

  private Long productId;

  private Long itemId;

  private Long vendorItemId;

  private String type;

  private String content;

  @Override
  public Map<String, Object> getMandatory() {
    mandatoryParams.put("domain", "sns");
    mandatoryParams.put("logCategory", "event");
    mandatoryParams.put("logType", "click");
    mandatoryParams.put("pageName", "sdp");
    mandatoryParams.put("eventName", "click_sdp_subscription_open_option");
    mandatoryParams.put("productId", productId);
    mandatoryParams.put("itemId", itemId);
    mandatoryParams.put("vendorItemId", vendorItemId);
    // Type and content are put in as they stand, with no default substituted when either is null.
    mandatoryParams.put("type", type);
    mandatoryParams.put("content", content);

    return mandatoryParams;
  }

  @Override
  public Map<String, Object> getExtra() {
    return extraParams;
  }

  @Override
  public String getId() {
    return "465";
  }

  @Override
  public String getVersion() {
    return "1";
  }

  public static final class Builder {
    private Map<String, Object> params = new HashMap<>();
  }
}
