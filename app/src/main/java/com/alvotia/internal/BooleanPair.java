/*
 * Immutable holder for two booleans, compared by value so instances can act as map or set keys.
 */
package com.alvotia.internal;

public final class BooleanPair {
    public final boolean first;
    public final boolean second;

    public BooleanPair(boolean k, boolean type) {
        this.first = k;
        this.second = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BooleanPair)) {
            return false;
        }
        BooleanPair dataTriplet = (BooleanPair) obj;
        if (this.first != dataTriplet.first) {
            return false;
        }
        return this.second == dataTriplet.second;
    }

    @Override
    public final int hashCode() {
        // The hash is first*31+second, so the four possible pairs hash to 0, 1, 31 and 32 and
        // never collide.
        int i = this.first ? 1 : 0;
        int i2 = this.second ? 1 : 0;
        return (i * 31) + i2;
    }
}
