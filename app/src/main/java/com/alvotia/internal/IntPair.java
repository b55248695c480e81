package com.alvotia.internal;

public final class IntPair {

    public final int first;

    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof IntPair))
            return false;
        IntPair o = (IntPair) other;
        return first == o.first
                && second == o.second;
    }

    @Override
    public final int hashCode() {
        return
                (Integer.hashCode(first) * 31)
                        + Integer.hashCode(second);
    }
}
