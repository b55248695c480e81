/*
 * Singleton EmptyBase that NetworkStateMonitor2.reset assigns as the state after it unregisters.
 */
package com.alvotia.internal;

public final class IdleState extends EmptyBase {
    public static final IdleState INSTANCE = new IdleState();
}
