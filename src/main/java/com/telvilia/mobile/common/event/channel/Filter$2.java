/*
 * Filter that passes delayMillis, in milliseconds, to the source's U0 and returns the result.
 */
package com.telvilia.mobile.common.event.channel;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

class Filter$2 extends Filter<Object> {
  long delayMillis;
  
  @Override
  public Observable<Object> apply(Observable<Object> source) {
    return source.U0(delayMillis, TimeUnit.MILLISECONDS);
  }
}
