/*
 * Standalone channel in behavior mode that owns its only sender. getValue returns the last value
 * sent, or null before any send. Listeners subscribe through an active Disposer and can pass an
 * optional filter.
 */
package com.telvilia.mobile.common.event.channel;

public final class Pipe<T> {
  private final Channel<T> channel;
  
  private final Sender<T> sender;
  
  public T getValue() {
    return this.channel.getValue();
  }
  
  public void send(T value) {
    this.sender.send(value);
  }
  
  public void listen(Disposer disposer, Receiver<T> receiver) {
    listenFiltered(disposer, receiver, (Filter)null);
  }
  
  public void listenFiltered(Disposer disposer, Receiver<T> receiver, Filter filter) {
    this.channel.listen(disposer, receiver, filter);
  }
  
  public Pipe() {
    this.channel = new Channel<T>(null, 1);
    // The sender is created here, so outside code can never call createSender on this channel
    // successfully.
    this.sender = this.channel.createSender();
  }
}
