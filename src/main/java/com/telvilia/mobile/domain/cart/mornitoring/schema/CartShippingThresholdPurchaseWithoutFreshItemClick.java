/*
 * Describes a click log event from the shipping-threshold popup, with a fixed id and version. The
 * Builder holds a session id and a valid flag. build passes the Builder to the private
 * constructor, which copies both values and the Builder's extra entries. getMandatory refills one
 * instance-owned map with six fixed keys and the two captured values, and returns that map.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartShippingThresholdPurchaseWithoutFreshItemClick
  implements SchemaModel
{
  private String cartSessionId;
  private final Map extraParams = new HashMap();
  private final Map mandatoryParams = new HashMap();
  private Boolean valid;
  
  private CartShippingThresholdPurchaseWithoutFreshItemClick(Builder paramBuilder)
  {
    this.cartSessionId = Builder.getCartSessionId(paramBuilder);
    this.valid = Builder.getValid(paramBuilder);
    // putAll copies the entries, so later changes to the builder's map leave this event unchanged.
    this.extraParams.putAll(Builder.getExtraParams(paramBuilder));
  }
  
  public static Builder builder()
  {
    return new Builder();
  }
  
  @Override
  public Map getExtra()
  {
    return this.extraParams;
  }
  
  @Override
  public String getId()
  {
    return "2166";
  }
  
  @Override
  public Map getMandatory()
  {
    // Example: with session "s9" and valid left unset, the result has eight keys and valid maps to
    // null.
    this.mandatoryParams.put("domain", "cart");
    this.mandatoryParams.put("logCategory", "event");
    this.mandatoryParams.put("logType", "click");
    this.mandatoryParams.put("pageName", "cart");
    this.mandatoryParams.put("widgetName", "shipping_threshold_popup");
    this.mandatoryParams.put("eventName", "shipping_threshold_purchase_without_fresh_item");
    this.mandatoryParams.put("cartSessionId", this.cartSessionId);
    this.mandatoryParams.put("valid", this.valid);
    return this.mandatoryParams;
  }
  
  @Override
  public String getVersion()
  {
    return "1";
  }
  
  /**
   * Setters chain by returning this, and an unset field reaches the event as null.
   */
  public static final class Builder
  {
    private String cartSessionId;
    private Map extraParams = new HashMap();
    private Boolean valid;
    
    static Map getExtraParams(Builder paramBuilder)
    {
      return paramBuilder.extraParams;
    }
    
    static String getCartSessionId(Builder paramBuilder)
    {
      return paramBuilder.cartSessionId;
    }
    
    static Boolean getValid(Builder paramBuilder)
    {
      return paramBuilder.valid;
    }
    
    public CartShippingThresholdPurchaseWithoutFreshItemClick build()
    {
      return new CartShippingThresholdPurchaseWithoutFreshItemClick(this);
    }
    
    public Builder setCartSessionId(String paramString)
    {
      this.cartSessionId = paramString;
      return this;
    }
    
    public Builder setValid(Boolean paramBoolean)
    {
      this.valid = paramBoolean;
      return this;
    }
  }
}
