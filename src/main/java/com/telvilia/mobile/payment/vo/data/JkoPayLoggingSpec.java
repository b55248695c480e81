/*
 * Stateless singleton implementing the removal log spec; each method builds a new log object from
 * a builder given the same fixed string.
 */
package com.telvilia.mobile.payment.vo.data;

import org.jetbrains.annotations.NotNull;

public final class JkoPayLoggingSpec implements AlternativePaymentLoggingSpec {

  @NotNull
  public static final JkoPayLoggingSpec INSTANCE = new JkoPayLoggingSpec();

  /**
   * The covariant return narrows SchemaModel to the concrete log type.
   */
  @Override
  public GpmtJkopayRemoveClick removeClickLog() {
    return new GpmtJkopayRemoveClick.Builder("gpmt").build();
  }

  @Override
  public GpmtJkopayRemoveConfirmClick removeConfirmClickLog() {
    return new GpmtJkopayRemoveConfirmClick.Builder("gpmt").build();
  }

  @Override
  public GpmtJkopayRemoveImpression removeImpressionLog() {
    return new GpmtJkopayRemoveImpression.Builder("gpmt").build();
  }

  /**
   * Private, so INSTANCE is the only instance created here.
   */
  private JkoPayLoggingSpec() {}
}
