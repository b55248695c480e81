package com.telvilia.mobile.foundation.arch;

/**
 * A {@link LiveEvent} whose value can be posted or set; each value is wrapped in a new {@link Event}.
 *
 * @param <T> the type of the event content
 */
@SuppressWarnings("unchecked")
public final class MutableLiveEvent<T> extends LiveEvent<T> {
    /**
     * LiveData delivers posted values on the main thread. If several are posted before delivery,
     * only the last is delivered.
     */
    public final void postEvent(Object content) {
        super.postValue(new Event(content));
    }

    /**
     * Must be called on the main thread, as LiveData.setValue requires.
     */
    public final void setEvent(Object content) {
        super.setValue(new Event(content));
    }
}
