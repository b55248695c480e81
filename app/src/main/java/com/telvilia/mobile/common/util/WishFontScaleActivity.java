package com.telvilia.mobile.common.util;

/**
 * This declares no methods, so the implementing type itself is the only signal.
 */
public interface WishFontScaleActivity {
  // marker interface
}
