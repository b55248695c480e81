/*
 * Describes a click log event for closing the cart summary popout, with a fixed id and version
 * "3". The Builder stores a session id and a cart id. build hands the Builder to the private
 * constructor, which copies both ids along with the Builder's extra entries. getMandatory refills
 * an instance-owned map with five fixed keys and the two ids, and returns it.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartSummaryPopoutCloseClick
  implements SchemaModel
{
  private String cartId;
  private String cartSessionId;
  private final Map extraParams = new HashMap();
  private final Map mandatoryParams = new HashMap();
  
  private CartSummaryPopoutCloseClick(Builder paramBuilder)
  {
    this.cartSessionId = Builder.getCartSessionId(paramBuilder);
    this.cartId = Builder.getCartId(paramBuilder);
    // Copies the entries, keeping this event's extra map separate from the builder's map.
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
    return "4931";
  }
  
  @Override
  public Map getMandatory()
  {
    // Example: with cartId "c1" and no session id, the result has seven keys and cartSessionId
    // maps to null.
    this.mandatoryParams.put("domain", "cart");
    this.mandatoryParams.put("logCategory", "event");
    this.mandatoryParams.put("logType", "click");
    this.mandatoryParams.put("pageName", "cart");
    this.mandatoryParams.put("eventName", "click_cart_summary_popout_close");
    this.mandatoryParams.put("cartSessionId", this.cartSessionId);
    this.mandatoryParams.put("cartId", this.cartId);
    return this.mandatoryParams;
  }
  
  @Override
  public String getVersion()
  {
    return "3";
  }
  
  /**
   * Setters return this Builder so calls can be chained before build.
   */
  public static final class Builder
  {
    private String cartId;
    private String cartSessionId;
    private Map extraParams = new HashMap();
    
    static Map getExtraParams(Builder paramBuilder)
    {
      return paramBuilder.extraParams;
    }
    
    static String getCartId(Builder paramBuilder)
    {
      return paramBuilder.cartId;
    }
    
    static String getCartSessionId(Builder paramBuilder)
    {
      return paramBuilder.cartSessionId;
    }
    
    public CartSummaryPopoutCloseClick build()
    {
      return new CartSummaryPopoutCloseClick(this);
    }
    
    public Builder setCartId(String paramString)
    {
      this.cartId = paramString;
      return this;
    }
    
    public Builder setCartSessionId(String paramString)
    {
      this.cartSessionId = paramString;
      return this;
    }
  }
}
