/*
 * Describes a tooltip message box: its text as text attributes, background and border colours, a
 * corner radius, an optional close button, a click target and log events. Each field is a plain
 * private value with its own getter and setter. None of them are checked or tied to one another.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class CheckoutToolTipMessage implements VO, Serializable {
  private String backgroundColor;
  private String borderColor;
  /**
   * Primitive, so it reads 0 until set, just as hasCloseBtn reads false.
   */
  private int borderRadius;
  /**
   * Null until setClickableInfo runs. ClickableInfo carries a link plus logging and errorLogging
   * events.
   */
  private ClickableInfo clickableInfo;
  private boolean hasCloseBtn;
  private List<EventModel> loggings;
  private List<TextAttributeVO> message;

  public String getBackgroundColor() {
    return backgroundColor;
  }

  public String getBorderColor() {
    return borderColor;
  }

  public int getBorderRadius() {
    return borderRadius;
  }

  public ClickableInfo getClickableInfo() {
    return clickableInfo;
  }

  public List<EventModel> getLoggings() {
    return loggings;
  }

  public List<TextAttributeVO> getMessage() {
    return message;
  }

  /**
   * Uses the is prefix on the field hasCloseBtn, so the bean property name stays hasCloseBtn.
   */
  public boolean isHasCloseBtn() {
    return hasCloseBtn;
  }

  public void setBackgroundColor(String backgroundColor) {
    this.backgroundColor = backgroundColor;
  }

  public void setBorderColor(String borderColor) {
    this.borderColor = borderColor;
  }

  public void setBorderRadius(int borderRadius) {
    this.borderRadius = borderRadius;
  }

  public void setClickableInfo(ClickableInfo clickableInfo) {
    this.clickableInfo = clickableInfo;
  }

  public void setHasCloseBtn(boolean hasCloseBtn) {
    this.hasCloseBtn = hasCloseBtn;
  }

  public void setLoggings(List<EventModel> loggings) {
    this.loggings = loggings;
  }

  public void setMessage(List<TextAttributeVO> message) {
    this.message = message;
  }
}
