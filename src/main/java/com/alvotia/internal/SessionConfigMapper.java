package com.alvotia.internal;

public final class SessionConfigMapper implements Mapper2 {

    @Override
    public final Object map(Object input) {
        SessionConfig config = (SessionConfig) input;
        return new StringPair(config.label, config.token);
    }
}
