/*
 * A read-only checkout text block: a title made of text attributes, a background colour string and
 * an info icon button.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class CheckoutTextVO implements VO, Serializable {
  private String backgroundColor;
  private CheckoutInfoIcon infoBtn;
  /**
   * Null unless filled from outside, since no method here assigns any field.
   */
  private List<TextAttributeVO> title;

  public String getBackgroundColor() {
    return backgroundColor;
  }

  public CheckoutInfoIcon getInfoBtn() {
    return infoBtn;
  }

  public List<TextAttributeVO> getTitle() {
    return title;
  }
}
