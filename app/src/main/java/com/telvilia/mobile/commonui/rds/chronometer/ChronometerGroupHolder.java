/*
 * Lets a holder be given a Chronometer through its one setter, which accepts null.
 */
package com.telvilia.mobile.commonui.rds.chronometer;

import com.telvilia.mobile.common.event.time.Chronometer;

import org.jetbrains.annotations.Nullable;

public interface ChronometerGroupHolder {
  void setChronometer(@Nullable Chronometer chronometer);
}
