/*
 * Sub-data for a line of checkout text paired with a confirm button, with the title held as a list
 * of text attributes.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

@SubData(type = "CHECKOUT_TEXT_WITH_BTN")
public class CheckoutTextWithBtn extends Data implements VO {
  /**
   * Null until setConfirmBtn runs. The getters return the fields as stored, with no copy or
   * default.
   */
  private CheckoutCommonButton confirmBtn;
  private List<TextAttributeVO> title;

  public CheckoutCommonButton getConfirmBtn() {
    return confirmBtn;
  }

  public List<TextAttributeVO> getTitle() {
    return title;
  }

  public void setConfirmBtn(CheckoutCommonButton confirmBtn) {
    this.confirmBtn = confirmBtn;
  }

  public void setTitle(List<TextAttributeVO> title) {
    this.title = title;
  }
}
