package com.alvotia.internal;

public final class StateMapper implements Mapper2 {
    public StateMapper() {
    }

    @Override
    public Object map(Object obj) {
        ParsedVersion parsedVersion = (ParsedVersion) obj;
        return new SizedKey(parsedVersion.major, parsedVersion.minor, parsedVersion.low, parsedVersion.high);
    }
}
