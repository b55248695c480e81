package com.alvotia.internal;

public final class TaskHolder {
    public final PackageInspector store;

    public TaskHolder(PackageInspector store, NetworkTimeSource contextHolder) {
        super();
        this.store = store;
    }
}
