package com.alvotia.internal;

public final class BoolPair {
    public final boolean first;
    public final boolean second;

    public BoolPair(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BoolPair)) return false;
        BoolPair t = (BoolPair) other;
        if (this.first != t.first) return false;
        return this.second == t.second;
    }

    @Override
    public int hashCode() {
        int r = (this.first ? 1 : 0) * 31;
        return r + (this.second ? 1 : 0);
    }
}
