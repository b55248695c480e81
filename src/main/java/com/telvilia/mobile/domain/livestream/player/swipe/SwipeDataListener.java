/*
 * Callback for swipe data changes. It receives the current position together with a fetch type and
 * status, or just a change in fetch status. Types and statuses are plain int codes, and the
 * nonzero codes in each group are the distinct powers of two 1, 2 and 4.
 */
package com.telvilia.mobile.domain.livestream.player.swipe;

import org.jetbrains.annotations.NotNull;

public interface SwipeDataListener {
    public static final int TYPE_PREVIOUS = 1;
    public static final int TYPE_NEXT = 2;
    /**
     * TYPE_ALL is 4, not the combination 1|2 of the other two types.
     */
    public static final int TYPE_ALL = 4;

    public static final int FETCH_STATUS_NONE = 0;
    public static final int FETCH_STATUS_START = 1;
    public static final int FETCH_STATUS_FAILURE = 2;
    public static final int FETCH_STATUS_SUCCESS = 4;

    @NotNull
    static final Companion INSTANCE = Companion.INSTANCE;

    void onSwipeDataPositionChanged(int position,int fetchType,int fetchStatus);
    void onSwipeFetchStatusChanged(int fetchType,int fetchStatus);

    /**
     * Companion repeats every constant with the same value, so a change to one set must be
     * mirrored in the other or the two will disagree.
     */
    final static class Companion {
        public static final int FETCH_STATUS_FAILURE = 2;
        public static final int FETCH_STATUS_NONE = 0;
        public static final int FETCH_STATUS_START = 1;
        public static final int FETCH_STATUS_SUCCESS = 4;
        public static final int TYPE_ALL = 4;
        public static final int TYPE_NEXT = 2;
        public static final int TYPE_PREVIOUS = 1;
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }
}
