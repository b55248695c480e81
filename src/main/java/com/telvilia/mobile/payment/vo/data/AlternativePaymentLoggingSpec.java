/*
 * Declares three non-null log schema factories for removing an alternative payment method: click,
 * confirm click, impression.
 */
package com.telvilia.mobile.payment.vo.data;

import com.telvilia.mobile.logger.SchemaModel;

import org.jetbrains.annotations.NotNull;

public interface AlternativePaymentLoggingSpec {
  @NotNull
  SchemaModel removeClickLog();

  @NotNull
  SchemaModel removeConfirmClickLog();

  @NotNull
  SchemaModel removeImpressionLog();
}
