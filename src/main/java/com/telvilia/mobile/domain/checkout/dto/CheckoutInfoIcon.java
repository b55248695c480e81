/*
 * Pairs an image with its ClickableInfo behind getters only, with no setters, and is Serializable.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class CheckoutInfoIcon
  implements VO, Serializable
{
  private ClickableInfo clickableInfo;
  private CheckoutImageInfo image;
  
  public ClickableInfo getClickableInfo()
  {
    return this.clickableInfo;
  }
  
  public CheckoutImageInfo getImage()
  {
    return this.image;
  }
}
