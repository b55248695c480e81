/*
 * Stateless singleton implementing the removal log spec for another payment method; each method
 * builds a new log object from a builder given identical fixed arguments.
 */
package com.telvilia.mobile.payment.vo.data;

import org.jetbrains.annotations.NotNull;

public final class LinePayLoggingSpec implements AlternativePaymentLoggingSpec {

  @NotNull
  public static final LinePayLoggingSpec INSTANCE = new LinePayLoggingSpec();

  /**
   * The covariant return narrows SchemaModel to the concrete log type.
   */
  @Override
  public GpmtLinepayRemoveClick removeClickLog() {
    return new GpmtLinepayRemoveClick.Builder(null, 1, null).build();
  }

  @Override
  public GpmtLinepayRemoveConfirmClick removeConfirmClickLog() {
    return new GpmtLinepayRemoveConfirmClick.Builder(null, 1, null).build();
  }

  @Override
  public GpmtLinepayRemoveImpression removeImpressionLog() {
    return new GpmtLinepayRemoveImpression.Builder(null, 1, null).build();
  }

  /**
   * Private, so INSTANCE is the only instance created here.
   */
  private LinePayLoggingSpec() {}
}
