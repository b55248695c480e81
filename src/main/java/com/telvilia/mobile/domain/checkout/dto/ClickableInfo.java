/*
 * Holds a click target: a nullable link plus two log events, logging and errorLogging.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class ClickableInfo implements VO, Serializable {
  @Nullable
  public String link;

  public EventModel errorLogging;
  public EventModel logging;

  /**
   * Copies only link. The target's logging and errorLogging keep their values. Both arguments must
   * be non-null.
   */
  public static void copy(@NonNull ClickableInfo source, @NonNull ClickableInfo target) {
      target.link = source.link;
  }
}
