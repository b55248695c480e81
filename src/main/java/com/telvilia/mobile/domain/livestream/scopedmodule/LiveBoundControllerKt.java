/*
 * Holds one public constant, PRELOAD_SIZE, fixed at 2.
 */
package com.telvilia.mobile.domain.livestream.scopedmodule;

public final class LiveBoundControllerKt {
    public static final int PRELOAD_SIZE = 2;
}
