package com.alvotia.internal;

public final class TimedKey {

    public final int level;

    public final long timestamp;

    public TimedKey(int level, long timestamp) {
        super();
        this.level = level;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TimedKey)) {
            return false;
        } else if (this.level != ((TimedKey) other).level) {
            return false;
        } else {
            return this.timestamp == ((TimedKey) other).timestamp;
        }
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.level);
        result = result * 31 + Long.hashCode(this.timestamp);
        return result;
    }
}
