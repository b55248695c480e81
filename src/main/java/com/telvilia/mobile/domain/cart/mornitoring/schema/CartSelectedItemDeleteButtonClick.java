/*
 * Describes a delete-button click log event for selected cart items, with a fixed id and version
 * "4". Chained Builder setters store cart, item, session and free-pass values. build hands the
 * Builder to the private constructor, which copies six fields plus the extra entries. The
 * eventName key is read from a field rather than a literal, so its value comes from the builder's
 * eventName. getMandatory writes four fixed keys and six captured values into a map that every
 * call reuses.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartSelectedItemDeleteButtonClick
  implements SchemaModel
{
  private String cartId;
  private String cartItemIds;
  private String cartSessionId;
  private String eventName;
  private final Map extraParams = new HashMap();
  /**
   * Kept as a String, not a Boolean, so whatever text the caller passes is logged unchanged.
   */
  private String isFreePassItemIncluded;
  private final Map mandatoryParams = new HashMap();
  /**
   * Boxed, so an unset flag is logged as null rather than false.
   */
  private Boolean valid;
  
  private CartSelectedItemDeleteButtonClick(Builder paramBuilder)
  {
    this.eventName = Builder.getEventName(paramBuilder);
    this.cartItemIds = Builder.getCartItemIds(paramBuilder);
    this.cartSessionId = Builder.getCartSessionId(paramBuilder);
    this.valid = Builder.getValid(paramBuilder);
    this.isFreePassItemIncluded = Builder.getIsFreePassItemIncluded(paramBuilder);
    this.cartId = Builder.getCartId(paramBuilder);
    // Entries are copied, so the builder's map and this one are separate after construction.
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
    return "451";
  }
  
  @Override
  public Map getMandatory()
  {
    // Example: setCartId("c1").setValid(false) then build gives ten keys, with cartId "c1", valid
    // false, and eventName, cartItemIds, cartSessionId and isFreePassItemIncluded null.
    this.mandatoryParams.put("domain", "cart");
    this.mandatoryParams.put("logCategory", "event");
    this.mandatoryParams.put("logType", "click");
    this.mandatoryParams.put("pageName", "cart");
    this.mandatoryParams.put("eventName", this.eventName);
    this.mandatoryParams.put("cartItemIds", this.cartItemIds);
    this.mandatoryParams.put("cartSessionId", this.cartSessionId);
    this.mandatoryParams.put("valid", this.valid);
    this.mandatoryParams.put("isFreePassItemIncluded", this.isFreePassItemIncluded);
    this.mandatoryParams.put("cartId", this.cartId);
    return this.mandatoryParams;
  }
  
  @Override
  public String getVersion()
  {
    return "4";
  }
  
  /**
   * Setters return this Builder for chaining. Calling build again after more setters creates a
   * separate event with the newer values.
   */
  public static final class Builder
  {
    private String cartId;
    private String cartItemIds;
    private String cartSessionId;
    // No setter assigns this field, so it stays null.
    private String eventName;
    private Map extraParams = new HashMap();
    private String isFreePassItemIncluded;
    private Boolean valid;
    
    static Map getExtraParams(Builder paramBuilder)
    {
      return paramBuilder.extraParams;
    }
    
    static String getCartId(Builder paramBuilder)
    {
      return paramBuilder.cartId;
    }
    
    static String getCartItemIds(Builder paramBuilder)
    {
      return paramBuilder.cartItemIds;
    }
    
    static String getCartSessionId(Builder paramBuilder)
    {
      return paramBuilder.cartSessionId;
    }
    
    /**
     * Read by the constructor to fill the eventName mandatory key.
     */
    static String getEventName(Builder paramBuilder)
    {
      return paramBuilder.eventName;
    }
    
    static String getIsFreePassItemIncluded(Builder paramBuilder)
    {
      return paramBuilder.isFreePassItemIncluded;
    }
    
    static Boolean getValid(Builder paramBuilder)
    {
      return paramBuilder.valid;
    }
    
    public CartSelectedItemDeleteButtonClick build()
    {
      return new CartSelectedItemDeleteButtonClick(this);
    }
    
    public Builder setCartId(String paramString)
    {
      this.cartId = paramString;
      return this;
    }
    
    public Builder setCartItemIds(String paramString)
    {
      this.cartItemIds = paramString;
      return this;
    }
    
    public Builder setCartSessionId(String paramString)
    {
      this.cartSessionId = paramString;
      return this;
    }
    
    public Builder setIsFreePassItemIncluded(String paramString)
    {
      this.isFreePassItemIncluded = paramString;
      return this;
    }
    
    public Builder setValid(Boolean paramBoolean)
    {
      this.valid = paramBoolean;
      return this;
    }
  }
}
