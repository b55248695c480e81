/*
 * Pushes a value into a channel; Channel's sender calls onNext on its subject.
 */
package com.telvilia.mobile.common.event.channel;

public interface Sender<T> {
  void send(T value);
}
