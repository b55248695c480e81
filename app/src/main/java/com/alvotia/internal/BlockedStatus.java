package com.alvotia.internal;

public final class BlockedStatus extends TaggedEnum {
    public static final BlockedStatus INSTANCE = new BlockedStatus();

    public BlockedStatus() {
        super("Blocked");
    }
}
