/*
 * A memberless BaseKey subclass exposed through one shared INSTANCE.
 */
package com.alvotia.internal;

public final class EmptySupplement extends BaseKey {
    public static final EmptySupplement INSTANCE = new EmptySupplement();
}
