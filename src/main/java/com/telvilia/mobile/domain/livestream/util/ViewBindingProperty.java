/*
 * Read-only property delegate that yields a ViewBinding V for owner R and adds a clear() to be
 * called on the main thread.
 */
package com.telvilia.mobile.domain.livestream.util;

import androidx.annotation.MainThread;
import androidx.viewbinding.ViewBinding;

import kotlin.properties.ReadOnlyProperty;

public interface ViewBindingProperty<R, V extends ViewBinding> extends ReadOnlyProperty<R, V> {

    @MainThread
    void clear();
}
