/*
 * Holds one byte-size threshold constant.
 */
package com.telvilia.mobile.common.logger.image;

public final class LargeImageTrackerImplKt {

  /**
   * Equals 31,457,280 bytes.
   */
  public static final int SET_CRASH_DATA_IMAGE_SIZE_BYTES = 30 * 1024 * 1024; // 30MB
}
