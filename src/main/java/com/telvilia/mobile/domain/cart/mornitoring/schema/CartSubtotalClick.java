/*
 * Describes a subtotal click log event with a fixed id, version "2" and event name
 * subtotal_add_item. The private constructor copies seven values set on the Builder, including
 * bundle, group, vendor, shipping place and delivery fee, along with the Builder's extra entries.
 * getMandatory refills one instance-owned map with five fixed keys and the seven captured values,
 * so the returned map holds twelve keys. Every value is stored as given; the fee is a string and
 * is neither parsed nor checked.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartSubtotalClick
  implements SchemaModel
{
  private String bundleType;
  private String cartSessionId;
  /**
   * Held as text in whatever format the caller supplied; for example "2500" stays the string
   * "2500".
   */
  private String deliveryFee;
  private final Map extraParams = new HashMap();
  private String groupId;
  /**
   * Reused for every getMandatory call: the same twelve keys are overwritten each time, and the
   * map object is returned directly.
   */
  private final Map mandatoryParams = new HashMap();
  private String shippingPlaceId;
  private Boolean valid;
  private String vendorId;
  
  private CartSubtotalClick(Builder paramBuilder)
  {
    this.cartSessionId = Builder.getCartSessionId(paramBuilder);
    this.valid = Builder.getValid(paramBuilder);
    this.bundleType = Builder.getBundleType(paramBuilder);
    this.deliveryFee = Builder.getDeliveryFee(paramBuilder);
    this.groupId = Builder.getGroupId(paramBuilder);
    this.shippingPlaceId = Builder.getShippingPlaceId(paramBuilder);
    this.vendorId = Builder.getVendorId(paramBuilder);
    // Copied with putAll after the seven fields, so this map does not share storage with the
    // builder's map.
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
    return "2464";
  }
  
  @Override
  public Map getMandatory()
  {
    // Example: calling only setGroupId("g1") and setValid(true) gives twelve keys, with groupId
    // "g1", valid true, and the other five captured keys mapped to null.
    this.mandatoryParams.put("domain", "cart");
    this.mandatoryParams.put("logCategory", "event");
    this.mandatoryParams.put("logType", "click");
    this.mandatoryParams.put("pageName", "cart");
    this.mandatoryParams.put("eventName", "subtotal_add_item");
    this.mandatoryParams.put("cartSessionId", this.cartSessionId);
    this.mandatoryParams.put("valid", this.valid);
    this.mandatoryParams.put("bundleType", this.bundleType);
    this.mandatoryParams.put("groupId", this.groupId);
    this.mandatoryParams.put("deliveryFee", this.deliveryFee);
    this.mandatoryParams.put("shippingPlaceId", this.shippingPlaceId);
    this.mandatoryParams.put("vendorId", this.vendorId);
    return this.mandatoryParams;
  }
  
  @Override
  public String getVersion()
  {
    return "2";
  }
  
  /**
   * Each setter stores one value and returns this Builder, and repeated calls to a setter keep
   * only the last value.
   */
  public static final class Builder
  {
    private String bundleType;
    private String cartSessionId;
    private String deliveryFee;
    private Map extraParams = new HashMap();
    private String groupId;
    private String shippingPlaceId;
    private Boolean valid;
    private String vendorId;
    
    /**
     * Static package-level accessors through which the private constructor reads each builder
     * field.
     */
    static Map getExtraParams(Builder paramBuilder)
    {
      return paramBuilder.extraParams;
    }
    
    static String getBundleType(Builder paramBuilder)
    {
      return paramBuilder.bundleType;
    }
    
    static String getCartSessionId(Builder paramBuilder)
    {
      return paramBuilder.cartSessionId;
    }
    
    static String getDeliveryFee(Builder paramBuilder)
    {
      return paramBuilder.deliveryFee;
    }
    
    static String getGroupId(Builder paramBuilder)
    {
      return paramBuilder.groupId;
    }
    
    static String getShippingPlaceId(Builder paramBuilder)
    {
      return paramBuilder.shippingPlaceId;
    }
    
    static Boolean getValid(Builder paramBuilder)
    {
      return paramBuilder.valid;
    }
    
    static String getVendorId(Builder paramBuilder)
    {
      return paramBuilder.vendorId;
    }
    
    public CartSubtotalClick build()
    {
      return new CartSubtotalClick(this);
    }
    
    public Builder setBundleType(String paramString)
    {
      this.bundleType = paramString;
      return this;
    }
    
    public Builder setCartSessionId(String paramString)
    {
      this.cartSessionId = paramString;
      return this;
    }
    
    public Builder setDeliveryFee(String paramString)
    {
      this.deliveryFee = paramString;
      return this;
    }
    
    public Builder setGroupId(String paramString)
    {
      this.groupId = paramString;
      return this;
    }
    
    public Builder setShippingPlaceId(String paramString)
    {
      this.shippingPlaceId = paramString;
      return this;
    }
    
    public Builder setValid(Boolean paramBoolean)
    {
      this.valid = paramBoolean;
      return this;
    }
    
    public Builder setVendorId(String paramString)
    {
      this.vendorId = paramString;
      return this;
    }
  }
}
