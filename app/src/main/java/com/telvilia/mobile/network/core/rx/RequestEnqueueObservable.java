/*
 * Wraps an IRequest's callback-style execution in an RxJava Observable that emits one response and
 * then completes, or emits one error. Each subscription runs its own copy of the request. That
 * copy is given to a CallCallback, which also serves as the subscriber's Disposable, so disposing
 * cancels the copy. Exceptions thrown by the observer while results are delivered go to
 * RxJavaPlugins instead of escaping into the network callback.
 */
package com.telvilia.mobile.network.core.rx;

import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class RequestEnqueueObservable<T> extends Observable<T> {

  private final IRequest request;

  public RequestEnqueueObservable(IRequest request) {
    this.request = request;
  }

  @Override
  protected void subscribeActual(Observer<? super T> responseObserver) {
    // Cancelling and executing both act on this copy, never on the stored request, so the same
    // Observable can be subscribed again and each subscription runs its own execution.
    IRequest cloned = request.copy();
    CallCallback<T> callback = new CallCallback<>(cloned, responseObserver);
    // onSubscribe comes before execute so the observer can dispose synchronously; the check below
    // then skips a request that was disposed before it ever started.
    responseObserver.onSubscribe(callback);
    if (!callback.isDisposed()) {
      cloned.execute(callback);
    }
  }

  private static final class CallCallback<T> extends HttpResponseCallback<T>
      implements Disposable {
    private final IRequest request;
    private final Observer<? super T> observer;
    private volatile boolean disposed;
    boolean completed = false;

    CallCallback(IRequest request, Observer<? super T> observer) {
      this.request = request;
      this.observer = observer;
    }

    @Override
    public void dispose() {
      disposed = true;
      request.cancel();
    }

    @Override
    public boolean isDisposed() {
      return disposed;
    }

    @Override
    public void onError(HttpNetworkError e) {
      // After a cancel, the error is dropped and no terminal event is sent. This test reads the
      // request's own cancel state, not the disposed flag.
      if (request.isUserCanceled()) {
        return;
      }
      try {
        observer.onError(e);
      } catch (Throwable inner) {
        Exceptions.throwIfFatal(inner);
        RxJavaPlugins.onError(new CompositeException(e, inner));
      }
    }

    @Override
    public void onResponse(T response) {
      if (disposed) {
        return;
      }

      try {
        observer.onNext(response);
        // onNext may dispose the subscription; in that case onComplete is skipped.
        if (!disposed) {
          completed = true;
          observer.onComplete();
        }
      } catch (Throwable t) {
        Exceptions.throwIfFatal(t);
        // completed is set before onComplete is called. An exception thrown by onComplete
        // therefore goes to RxJavaPlugins and never causes a second terminal event through
        // onError.
        if(completed){
          RxJavaPlugins.onError(t);
        }else if (!disposed) {
          try {
            observer.onError(t);
          } catch (Throwable inner) {
            Exceptions.throwIfFatal(inner);
            RxJavaPlugins.onError(new CompositeException(t, inner));
          }
        }
      }
    }
  }
}
