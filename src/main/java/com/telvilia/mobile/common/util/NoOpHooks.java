/*
 * Holds a static hook that does nothing when called.
 */
package com.telvilia.mobile.common.util;

public abstract class NoOpHooks {

    public static void run() {

    }
}
