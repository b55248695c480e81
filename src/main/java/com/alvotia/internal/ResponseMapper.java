package com.alvotia.internal;

public final class ResponseMapper implements Mapper2 {

    @Override
    public final Object map(Object instance) {
        DeviceSnapshot input = (DeviceSnapshot) instance;
        return mapRecord(input);
    }

    public final SessionRecordData mapRecord(DeviceSnapshot model) {
        if (model == null) {
            return null;
        }
        return new SessionRecordData(model.startTime, model.endTime, model.sampleCount, model.sampleIndex, model.durationMillis, model.deviceId, model.sessionId, model.isCharging, model.battery, SessionMapper.map(model.location));
    }
}
