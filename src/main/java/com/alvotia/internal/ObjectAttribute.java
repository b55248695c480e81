package com.alvotia.internal;

public final class ObjectAttribute implements Pid {
    public final String name;
    public final MetricRecord value;

    public ObjectAttribute(String str, MetricRecord metricRecord) {
        this.name = str;
        this.value = metricRecord;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public void apply(SignalPayload signalPayload) {
        signalPayload.powerState = this.value;
    }

    @Override
    public String getKey() {
        return this.name;
    }
}
