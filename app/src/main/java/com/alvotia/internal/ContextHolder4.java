package com.alvotia.internal;

public final class ContextHolder4 {
    public final JsonConfig context;

    public ContextHolder4(JsonConfig config) {
        this.context = config;
    }
}
