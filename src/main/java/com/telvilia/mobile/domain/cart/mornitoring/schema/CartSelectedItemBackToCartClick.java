/*
 * Describes a click log event for moving selected items back to the cart, with a fixed id and
 * version. Values flow from chained Builder setters, through build, into the private constructor,
 * which copies five fields and the extra entries from the Builder. getMandatory writes five fixed
 * keys and the five captured values into one map owned by the instance, and returns that map
 * itself. Item ids, section and category id are carried as plain strings without checks. valid is
 * a boxed Boolean that may be null.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartSelectedItemBackToCartClick
  implements SchemaModel
{
  /**
   * Passed through unchanged as one string, so whatever list format the caller uses is kept as is.
   */
  private String cartItemIds;
  private String cartSessionId;
  private String categoryId;
  private final Map extraParams = new HashMap();
  /**
   * Owned by this instance and refilled in place, so a caller holding the returned map sees later
   * rewrites.
   */
  private final Map mandatoryParams = new HashMap();
  private String section;
  private Boolean valid;
  
  private CartSelectedItemBackToCartClick(Builder paramBuilder)
  {
    this.cartItemIds = Builder.getCartItemIds(paramBuilder);
    this.cartSessionId = Builder.getCartSessionId(paramBuilder);
    this.valid = Builder.getValid(paramBuilder);
    this.section = Builder.getSection(paramBuilder);
    this.categoryId = Builder.getCategoryId(paramBuilder);
    // Copies the entries into this instance's own map, so the builder can be reused without
    // sharing extra entries.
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
    return "4014";
  }
  
  @Override
  public Map getMandatory()
  {
    // Example: with all five setters called, the map holds ten keys. With none called, the five
    // field keys are still present with null values.
    this.mandatoryParams.put("domain", "cart");
    this.mandatoryParams.put("logCategory", "event");
    this.mandatoryParams.put("logType", "click");
    this.mandatoryParams.put("pageName", "cart");
    this.mandatoryParams.put("eventName", "selected_item_back_to_cart");
    this.mandatoryParams.put("cartItemIds", this.cartItemIds);
    this.mandatoryParams.put("cartSessionId", this.cartSessionId);
    this.mandatoryParams.put("valid", this.valid);
    this.mandatoryParams.put("section", this.section);
    this.mandatoryParams.put("categoryId", this.categoryId);
    return this.mandatoryParams;
  }
  
  @Override
  public String getVersion()
  {
    return "1";
  }
  
  /**
   * Each setter returns this Builder so calls chain, and any unset field passes null to the event.
   */
  public static final class Builder
  {
    private String cartItemIds;
    private String cartSessionId;
    private String categoryId;
    private Map extraParams = new HashMap();
    private String section;
    private Boolean valid;
    
    /**
     * Static package-level accessors give the private constructor read access to the builder
     * fields.
     */
    static Map getExtraParams(Builder paramBuilder)
    {
      return paramBuilder.extraParams;
    }
    
    static String getCartItemIds(Builder paramBuilder)
    {
      return paramBuilder.cartItemIds;
    }
    
    static String getCartSessionId(Builder paramBuilder)
    {
      return paramBuilder.cartSessionId;
    }
    
    static String getCategoryId(Builder paramBuilder)
    {
      return paramBuilder.categoryId;
    }
    
    static String getSection(Builder paramBuilder)
    {
      return paramBuilder.section;
    }
    
    static Boolean getValid(Builder paramBuilder)
    {
      return paramBuilder.valid;
    }
    
    public CartSelectedItemBackToCartClick build()
    {
      return new CartSelectedItemBackToCartClick(this);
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
    
    public Builder setCategoryId(String paramString)
    {
      this.categoryId = paramString;
      return this;
    }
    
    public Builder setSection(String paramString)
    {
      this.section = paramString;
      return this;
    }
    
    public Builder setValid(Boolean paramBoolean)
    {
      this.valid = paramBoolean;
      return this;
    }
  }
}
