/*
 * Wraps an RxJava subject as a channel with a single sender and any number of listeners.
 * createSender must be called exactly once before getSender is used. Each sent value goes through
 * the subject to every listener subscribed through an active Disposer, after the current filter is
 * applied. In mode 1 the subject is a BehaviorSubject, so getValue and new listeners see the
 * latest value.
 */
package com.telvilia.mobile.common.event.channel;

import com.telvilia.mobile.common.logger.SafeFirebaseCrashlytics;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

public final class Channel<T> {
  private final Subject<T> subject;
  
  private final int mode;
  
  private final Disposer disposer;
  
  private Sender<T> sender = null;
  
  /**
   * Each call to listen overwrites this, so later subscriptions use the most recent filter.
   */
  private Filter filter = null;
  
  Channel(Disposer disposer, int mode) {
    this.mode = mode;
    this.disposer = disposer;
    // Behavior mode replays the latest value to new listeners
    this.subject = (Subject<T>)((mode == 1) ? BehaviorSubject.create() : 
      PublishSubject.create());
  }
  
  static Subject getSubject(Channel channel) {
    return channel.subject;
  }
  
  private Observable<T> buildObservable() {
    Observable<T> o = this.subject;
    if (this.filter != null)
      o = this.filter.apply(o); 
    return (Observable)o;
  }
  
  T getValue() {
    // Returns null in publish mode, and also before any value is sent in behavior mode.
    return (this.subject instanceof BehaviorSubject) ? (T)((BehaviorSubject)this.subject)
      .getValue() : null;
  }
  
  Sender<T> getSender() {
    // Throws until createSender has run.
    if (this.sender == null)
      throw new IllegalStateException("Topic should be initialized to get sender"); 
    return this.sender;
  }
  
  Sender<T> createSender() {
    // A second call throws, so a channel never has more than one sender.
    if (this.sender != null)
      throw new IllegalStateException("Channel should start once"); 
    this.sender = new Sender<T>() {
        @Override
        public void send(T value) {
          Channel.getSubject(Channel.this).onNext(value);
        }
      };
    return this.sender;
  }
  
  void listen(Disposer disposer, final Receiver<T> receiver, Filter filter) {
    // The filter is stored before the disposer check, so it is kept even when no subscription is
    // made.
    this.filter = filter;
    // With a null or disposed Disposer the call does nothing and the receiver never gets values.
    if (disposer == null || !disposer.isActive())
      return; 
    disposer.add(
        buildObservable().subscribe(new Consumer<T>() {
            @Override
            public void accept(T value) throws Exception {
              receiver.receive(value);
            }
          },  new Consumer<Throwable>() {
            @Override
            public void accept(Throwable it) throws Exception {
              // Stream errors go to SafeFirebaseCrashlytics instead of being thrown, and that
              // error also ends the subscription.
              SafeFirebaseCrashlytics.recordException2(it);
            }
          }));
  }
}
