/*
 * Callback that a channel subscription invokes once for each emitted value.
 */
package com.telvilia.mobile.common.event.channel;

public interface Receiver<T> {
  void receive(T value);
}
