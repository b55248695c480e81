package com.telvilia.mobile.domain.mlp.model;

public final class MlpShareManagerImplKt {

  /**
   * Returns `true` if this nullable char sequence is neither `null` nor empty.
   */
  public static final boolean isNotNullOrEmpty(CharSequence sequence) {
     // Null is checked first, so a null sequence returns false without calling length().
     return sequence != null && sequence.length() != 0;
  }
}
