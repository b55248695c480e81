/*
 * Immutable holder of four boolean flags with value-based equality: two instances are equal
 * exactly when all four flags match, and hashCode folds the same four flags in the same order, so
 * equal instances always hash alike.
 */
package com.alvotia.internal;

public final class ConsentFlags {
    public final boolean first;
    public final boolean second;
    public final boolean third;
    public final boolean fourth;

    public ConsentFlags(boolean first, boolean second, boolean third, boolean fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConsentFlags)) return false;

        ConsentFlags that = (ConsentFlags) other;

        if (this.first != that.first) return false;
        if (this.second != that.second) return false;
        if (this.third != that.third) return false;
        return this.fourth == that.fourth;
    }

    @Override
    public final int hashCode() {
        int result = 0;

        // Each flag adds 0 or 1 to a base-31 fold; for example true,false,true,true gives
        // ((1*31+0)*31+1)*31+1 = 29823, and each of the 16 combinations gets a distinct hash.
        result = result * 31 + (first ? 1 : 0);
        result = result * 31 + (second ? 1 : 0);
        result = result * 31 + (third ? 1 : 0);
        result = result * 31 + (fourth ? 1 : 0);

        return result;
    }
}
