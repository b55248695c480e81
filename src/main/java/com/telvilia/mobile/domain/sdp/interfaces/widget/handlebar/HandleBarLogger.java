/*
 * Receives each LoggingVO passed to it, and is set on a dialog through HandleBarBuilder.logger.
 */
package com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar;

import com.telvilia.mobile.common.dto.logging.LoggingVO;

import org.jetbrains.annotations.NotNull;

public interface HandleBarLogger {
  void onLog(@NotNull LoggingVO loggingVO);
}
