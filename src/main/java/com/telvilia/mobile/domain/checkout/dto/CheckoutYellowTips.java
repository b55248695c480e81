/*
 * Sub-data for a checkout notice box: title text, background and border colours and a corner
 * radius. These sit on top of the shared fields inherited from CheckoutSubData.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

/**
 * The type string matches the SectionType constant CHECKOUT_PAYINFO_NOTICE by name. getType still
 * reads the inherited subTemplateId, which this class never sets.
 */
@SubData(type = "CHECKOUT_PAYINFO_NOTICE")
public class CheckoutYellowTips extends CheckoutSubData implements VO {
  private String backgroundColor;
  private String borderColor;
  /**
   * Reads 0 until set, and any int is kept as given.
   */
  private int cornerRadius;

  private List<TextAttributeVO> titleName;

  public String getBackgroundColor() {
    return backgroundColor;
  }

  public String getBorderColor() {
    return borderColor;
  }

  public int getCornerRadius() {
    return cornerRadius;
  }

  public List<TextAttributeVO> getTitleName() {
    return titleName;
  }

  public void setBackgroundColor(String backgroundColor) {
    this.backgroundColor = backgroundColor;
  }

  public void setBorderColor(String borderColor) {
    this.borderColor = borderColor;
  }

  public void setCornerRadius(int cornerRadius) {
    this.cornerRadius = cornerRadius;
  }

  public void setTitleName(List<TextAttributeVO> titleName) {
    this.titleName = titleName;
  }
}
