/*
 * Extends the update parameters with a callback string and a type string, so one object carries
 * both the request fields and the callback details.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class CheckoutWebviewCallBackVO extends CheckoutUpdateParamVO implements Serializable, VO {
  private String callback;
  /**
   * Kept apart from the inherited type field, and each one has its own accessors.
   */
  private String typeString;

  public String getCallback() {
    return callback;
  }

  public String getTypeString() {
    return typeString;
  }

  public void setCallback(String callback) {
    this.callback = callback;
  }

  public void setTypeString(String typeString) {
    this.typeString = typeString;
  }
}
