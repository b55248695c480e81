/*
 * Sub-data for a checkout tooltip: title and subtitle text, an image, background and border
 * colours, padding on each side, and a flag for drawing the tip arrow. Each field is set and read
 * on its own through plain accessors. No check links one field to another.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

@SubData(type = "CHECKOUT_TOOL_TIPS")
public class CheckoutToolTips extends Data implements VO {
  private String backgroundColor;
  private String borderColor;
  /**
   * Each of the four paddings starts at -1, not 0, so a padding that was never set reads as -1. A
   * caller can compare against -1 to tell it apart from an explicit 0.
   */
  private int bottomPadding = -1;
  private CheckoutImageInfo image;
  private int leftPadding = -1;
  private int rightPadding = -1;
  /**
   * False by default, so the arrow flag stays off unless setShowTipArrow(true) runs.
   */
  private boolean showTipArrow;
  private List<TextAttributeVO> subTitle;
  private List<TextAttributeVO> title;
  private int topPadding = -1;

  public String getBackgroundColor() {
    return backgroundColor;
  }

  public String getBorderColor() {
    return borderColor;
  }

  public int getBottomPadding() {
    return bottomPadding;
  }

  public CheckoutImageInfo getImage() {
    return image;
  }

  public int getLeftPadding() {
    return leftPadding;
  }

  public int getRightPadding() {
    return rightPadding;
  }

  public List<TextAttributeVO> getSubTitle() {
    return subTitle;
  }

  public List<TextAttributeVO> getTitle() {
    return title;
  }

  public int getTopPadding() {
    return topPadding;
  }

  public boolean isShowTipArrow() {
    return showTipArrow;
  }

  public void setBackgroundColor(String backgroundColor) {
    this.backgroundColor = backgroundColor;
  }

  public void setBorderColor(String borderColor) {
    this.borderColor = borderColor;
  }

  /**
   * Accepts any int, including -1 or other negatives. Nothing is clamped, here or in the other
   * padding setters.
   */
  public void setBottomPadding(int bottomPadding) {
    this.bottomPadding = bottomPadding;
  }

  public void setImage(CheckoutImageInfo image) {
    this.image = image;
  }

  public void setLeftPadding(int leftPadding) {
    this.leftPadding = leftPadding;
  }

  public void setRightPadding(int rightPadding) {
    this.rightPadding = rightPadding;
  }

  public void setShowTipArrow(boolean showTipArrow) {
    this.showTipArrow = showTipArrow;
  }

  public void setSubTitle(List<TextAttributeVO> subTitle) {
    this.subTitle = subTitle;
  }

  public void setTitle(List<TextAttributeVO> title) {
    this.title = title;
  }

  public void setTopPadding(int topPadding) {
    this.topPadding = topPadding;
  }
}
