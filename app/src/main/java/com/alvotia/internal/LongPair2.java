/*
 * Immutable pair of primitive longs, compared by value and hashed with the usual 31-multiplier
 * scheme.
 */
package com.alvotia.internal;

public final class LongPair2 {
    public final long first;
    public final long second;

    public LongPair2(long j, long j2) {
        this.first = j;
        this.second = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LongPair2)) {
            return false;
        }
        LongPair2 longPairKey = (LongPair2) obj;
        if (this.first != longPairKey.first) {
            return false;
        }
        return this.second == longPairKey.second;
    }

    @Override
    public final int hashCode() {
        // For example, (1, 2) hashes to 2 + 1*31 = 33, because Long.hashCode of a small
        // non-negative long is the value itself.
        return Long.hashCode(this.second) + (Long.hashCode(this.first) * 31);
    }
}
