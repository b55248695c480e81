/*
 * Filter that passes debounceMillis, in milliseconds, to the source's G0 and returns the result.
 */
package com.telvilia.mobile.common.event.channel;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

class Filter$3 extends Filter<Object> {
  long debounceMillis;
  
  @Override
  public Observable<Object> apply(Observable<Object> source) {
    return source.G0(debounceMillis, TimeUnit.MILLISECONDS);
  }
}
