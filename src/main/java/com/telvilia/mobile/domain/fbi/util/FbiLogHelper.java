/*
 * Declares two ways to stamp the stored cart id onto logging data: from a LoggingVO directly, or
 * from an arbitrary model object.
 */
package com.telvilia.mobile.domain.fbi.util;

import com.telvilia.mobile.common.dto.logging.LoggingVO;

import org.jetbrains.annotations.Nullable;

public interface FbiLogHelper {

  @Nullable
  LoggingVO addCartId(@Nullable LoggingVO loggingVO);
  @Nullable
  LoggingVO addCartId(@Nullable Object model);

}
