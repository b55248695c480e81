/*
 * Describes one click log event with a fixed id and version, built through the nested Builder.
 * Callers set a session id and a valid flag on the Builder, and build passes the Builder to the
 * private constructor. The constructor copies both values and the Builder's extra entries into the
 * new instance. getMandatory then writes six fixed keys plus the two captured values into one map
 * that the instance owns, and returns that map.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartRocketThresholdCloseButtonClick
  implements SchemaModel
{
  private String cartSessionId;
  /**
   * Filled once in the constructor from the builder's map; getExtra hands out this same map, not a
   * copy.
   */
  private final Map extraParams = new HashMap();
  /**
   * Refilled in place on each getMandatory call, so repeated calls overwrite the same eight keys
   * and return the same map object.
   */
  private final Map mandatoryParams = new HashMap();
  private Boolean valid;
  
  private CartRocketThresholdCloseButtonClick(Builder paramBuilder)
  {
    this.cartSessionId = Builder.getCartSessionId(paramBuilder);
    this.valid = Builder.getValid(paramBuilder);
    // putAll copies the entries, so changes made to the Builder's map after build do not reach
    // this event.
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
    return "459";
  }
  
  @Override
  public Map getMandatory()
  {
    // Example: builder().setCartSessionId("s1").setValid(true).build() gives eight entries: six
    // fixed strings, cartSessionId "s1" and valid true. An unset field still appears as a key with
    // a null value, which HashMap accepts.
    this.mandatoryParams.put("domain", "cart");
    this.mandatoryParams.put("logCategory", "event");
    this.mandatoryParams.put("logType", "click");
    this.mandatoryParams.put("pageName", "cart");
    this.mandatoryParams.put("widgetName", "rocket_threshold_popup");
    this.mandatoryParams.put("eventName", "rocket_threshold_close");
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
   * Setters return the same Builder for chaining, and a later call to the same setter replaces the
   * earlier value.
   */
  public static final class Builder
  {
    private String cartSessionId;
    private Map extraParams = new HashMap();
    private Boolean valid;
    
    /**
     * Package-level accessor that the private constructor uses to read this builder's state.
     */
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
    
    public CartRocketThresholdCloseButtonClick build()
    {
      return new CartRocketThresholdCloseButtonClick(this);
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
