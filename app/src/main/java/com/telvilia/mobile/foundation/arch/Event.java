package com.telvilia.mobile.foundation.arch;

/**
 * Wraps content that should be handled only once, e.g. by a view observing a LiveData.
 * The first call to {@link #getContentIfNotHandled()} returns the content, later calls return null.
 *
 * @param <T> the type of the event content
 */
public class Event<T> {
    private final T content;
    private boolean handled;

    public Event(T content) {
        this.content = content;
    }

    /**
     * Marks the event handled even when content is null, so a null first result looks like an
     * event already handled.
     */
    public final T getContentIfNotHandled() {
        if (handled) {
            return null;
        } else {
            handled = true;
            return content;
        }
    }

    public final boolean isHandled() {
        return handled;
    }

    /**
     * Returns content whether or not it was handled, and leaves the flag unchanged.
     */
    public final T getContent() {
        return content;
    }
}
