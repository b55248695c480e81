package com.telvilia.mobile.foundation.arch;

import androidx.lifecycle.LiveData;

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 *
 * @param <T> the type of the event content
 */
public class LiveEvent<T> extends LiveData<Event<? extends T>> {
}
