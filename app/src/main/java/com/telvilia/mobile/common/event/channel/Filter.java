/*
 * Transforms a channel's Observable before it is subscribed; observeOn returns a filter that moves
 * delivery onto the given scheduler.
 */
package com.telvilia.mobile.common.event.channel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

public abstract class Filter<T> {
  public abstract Observable<T> apply(Observable<T> source);
  
  public static Filter observeOn(final Scheduler scheduler) {
    return new Filter<Object>() {
        @Override
        public Observable<Object> apply(Observable<Object> source) {
          return source.observeOn(scheduler);
        }
      };
  }
}
