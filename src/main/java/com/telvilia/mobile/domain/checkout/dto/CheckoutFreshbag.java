/*
 * Holds the display data for a fresh bag notice: background and border colours, badge and shipping
 * images, two styled return text lists and a left-align flag. Every setter stores its value
 * unchanged and every getter returns it as is.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

@SubData(type= "CHECKOUT_FRESH_BAG_INFO")
public class CheckoutFreshbag extends Data implements VO
{
  /**
   * Both colours are kept as raw strings with no format check here, so a malformed value passes
   * through untouched until something parses it.
   */
  private String backgroundColor;
  private String borderColor;
  private CheckoutImageInfo freshBagBadge;
  private List<TextAttributeVO> freshBagReturnText;
  /**
   * Kept beside freshBagReturnText as an independent list; setting one leaves the other as it was.
   */
  private List<TextAttributeVO> freshBagReturnTextGreen;
  private CheckoutImageInfo freshBagShipping;
  /**
   * Primitive flag, so a value that was never set reads as false.
   */
  private boolean textLeftAlign;
  
  public String getBackgroundColor()
  {
    return this.backgroundColor;
  }
  
  public String getBorderColor()
  {
    return this.borderColor;
  }
  
  public CheckoutImageInfo getFreshBagBadge()
  {
    return this.freshBagBadge;
  }
  
  public List<TextAttributeVO> getFreshBagReturnText()
  {
    return this.freshBagReturnText;
  }
  
  public List<TextAttributeVO> getFreshBagReturnTextGreen()
  {
    return this.freshBagReturnTextGreen;
  }
  
  public CheckoutImageInfo getFreshBagShipping()
  {
    return this.freshBagShipping;
  }
  
  public boolean isTextLeftAlign()
  {
    return this.textLeftAlign;
  }
  
  public void setBackgroundColor(String backgroundColor)
  {
    this.backgroundColor = backgroundColor;
  }
  
  public void setBorderColor(String borderColor)
  {
    this.borderColor = borderColor;
  }
  
  public void setFreshBagBadge(CheckoutImageInfo freshBagBadge)
  {
    this.freshBagBadge = freshBagBadge;
  }
  
  public void setFreshBagReturnText(List<TextAttributeVO> freshBagReturnText)
  {
    this.freshBagReturnText = freshBagReturnText;
  }
  
  public void setFreshBagReturnTextGreen(List<TextAttributeVO> freshBagReturnTextGreen)
  {
    this.freshBagReturnTextGreen = freshBagReturnTextGreen;
  }
  
  public void setFreshBagShipping(CheckoutImageInfo freshBagShipping)
  {
    this.freshBagShipping = freshBagShipping;
  }
  
  public void setTextLeftAlign(boolean textLeftAlign)
  {
    this.textLeftAlign = textLeftAlign;
  }
}
