/*
 * Stand-in for androidx.lifecycle.LiveDataReactiveStreams (lifecycle-reactivestreams before 2.6): the
 * served artifact (2.10.0 only) has no such class in this form. Written from the app's callers.
 */
package androidx.lifecycle;

import androidx.annotation.NonNull;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Turns a publisher into LiveData that subscribes while it is active, requests every item, posts
 * each one and cancels when it goes inactive.
 */
public final class LiveDataReactiveStreams {
    private LiveDataReactiveStreams() {
    }

    /** A LiveData that subscribes to the publisher while it is active and posts each item it emits. */
    @NonNull
    public static <T> LiveData<T> fromPublisher(@NonNull Publisher<T> publisher) {
        return new PublisherLiveData<>(publisher);
    }

    private static final class PublisherLiveData<T> extends LiveData<T> {
        private final Publisher<T> publisher;
        private final AtomicReference<LiveDataSubscriber> subscriber = new AtomicReference<>();

        PublisherLiveData(Publisher<T> publisher) {
            this.publisher = publisher;
        }

        @Override
        protected void onActive() {
            LiveDataSubscriber s = new LiveDataSubscriber();
            subscriber.set(s);
            publisher.subscribe(s);
        }

        @Override
        protected void onInactive() {
            LiveDataSubscriber s = subscriber.getAndSet(null);
            if (s != null) {
                s.cancel();
            }
        }

        final class LiveDataSubscriber extends AtomicReference<Subscription> implements Subscriber<T> {
            @Override
            public void onSubscribe(Subscription s) {
                if (compareAndSet(null, s)) {
                    s.request(Long.MAX_VALUE);
                } else {
                    s.cancel();
                }
            }

            @Override
            public void onNext(T item) {
                postValue(item);
            }

            @Override
            public void onError(Throwable ex) {
                subscriber.compareAndSet(this, null);
                // This throws on whatever thread calls onError, unlike the library, which throws
                // this error on the main thread.
                throw new RuntimeException("LiveData does not handle errors. Errors from publishers should be handled upstream and propagated as state", ex);
            }

            @Override
            public void onComplete() {
                subscriber.compareAndSet(this, null);
            }

            void cancel() {
                Subscription s = get();
                if (s != null) {
                    s.cancel();
                }
            }
        }
    }
}
