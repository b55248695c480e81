/*
 * Single-method callback reporting whether a push setting send succeeded.
 */
package com.telvilia.mobile.domain.notification.interfaces.push;

@FunctionalInterface
public interface PushSentResult {
    void onResult(boolean success);
}
