/*
 * Describes a cart scroll log event whose category and type are both impression, with a fixed id
 * and version. A Builder collects the session id and a scroll-actions string. build passes the
 * Builder to the private constructor, which copies both values and the Builder's extra entries.
 * getMandatory writes five fixed keys plus the two captured values into a map that every call
 * reuses.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartScrollAction
  implements SchemaModel
{
  private String cartSessionId;
  private final Map extraParams = new HashMap();
  private final Map mandatoryParams = new HashMap();
  /**
   * Taken from the builder as a single string and written into the mandatory map as is, with no
   * parsing here.
   */
  private String scrollActions;
  
  private CartScrollAction(Builder paramBuilder)
  {
    this.cartSessionId = Builder.getCartSessionId(paramBuilder);
    this.scrollActions = Builder.getScrollActions(paramBuilder);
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
    return "4519";
  }
  
  @Override
  public Map getMandatory()
  {
    // Example: with session "s1" and actions "a" this yields seven entries. The keys are
    // overwritten on each call, so the returned map never grows.
    this.mandatoryParams.put("domain", "cart");
    this.mandatoryParams.put("logCategory", "impression");
    this.mandatoryParams.put("logType", "impression");
    this.mandatoryParams.put("pageName", "cart");
    this.mandatoryParams.put("eventName", "cart_scroll_action");
    this.mandatoryParams.put("cartSessionId", this.cartSessionId);
    this.mandatoryParams.put("scrollActions", this.scrollActions);
    return this.mandatoryParams;
  }
  
  @Override
  public String getVersion()
  {
    return "1";
  }
  
  /**
   * Fields stay null until their setter runs. build may be called more than once, and each call
   * makes a new event from the current values.
   */
  public static final class Builder
  {
    private String cartSessionId;
    private Map extraParams = new HashMap();
    private String scrollActions;
    
    static Map getExtraParams(Builder paramBuilder)
    {
      return paramBuilder.extraParams;
    }
    
    static String getCartSessionId(Builder paramBuilder)
    {
      return paramBuilder.cartSessionId;
    }
    
    static String getScrollActions(Builder paramBuilder)
    {
      return paramBuilder.scrollActions;
    }
    
    public CartScrollAction build()
    {
      return new CartScrollAction(this);
    }
    
    public Builder setCartSessionId(String paramString)
    {
      this.cartSessionId = paramString;
      return this;
    }
    
    public Builder setScrollActions(String paramString)
    {
      this.scrollActions = paramString;
      return this;
    }
  }
}
