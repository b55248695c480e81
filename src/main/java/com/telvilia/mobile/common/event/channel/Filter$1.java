/*
 * Composes its filters array into one filter: for [a, b] it returns b.apply(a.apply(source)), and
 * an empty array returns the source unchanged.
 */
package com.telvilia.mobile.common.event.channel;

import io.reactivex.rxjava3.core.Observable;

class Filter$1 extends Filter<Object> {
  Filter[] filters;
  
  // Applies each filter in order
  @Override
  public Observable<Object> apply(Observable<Object> source) {
    Observable<Object> o = source;
    for (Filter filter : filters)
      o = filter.apply((Observable)o); 
    return o;
  }
}
