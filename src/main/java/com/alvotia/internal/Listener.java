/*
 * Callback interface that receives each status update as a LazyHolder.
 */
package com.alvotia.internal;

public interface Listener {
    void onUpdate(LazyHolder status);
}
