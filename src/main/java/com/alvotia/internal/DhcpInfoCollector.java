package com.alvotia.internal;

import android.net.DhcpInfo;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

public final class DhcpInfoCollector implements DataSource2 {
    public final Lazy name$delegate;
    public final ThreadDispatcher executor;
    public final CheckPointStore wifiManager;

    public DhcpInfoCollector(CheckPointStore checkPointStore, ThreadDispatcher threadDispatcher) {
        this.wifiManager = checkPointStore;
        this.executor = threadDispatcher;
        this.name$delegate = LazyKt.lazy(DefaultStringProvider.INSTANCE);
    }

    @Override
    public String getName() {
        return (String) this.name$delegate.getValue();
    }

    @Override
    public void collect(BatchSubscriber request, ResultCollectorLambda callback) {
        Function1 function1 = callback;
        this.executor.post(() -> collectDhcpInfo(function1, this));
    }

    public static final void collectDhcpInfo(Function1 function1, DhcpInfoCollector dhcpInfoCollector) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            String name = (String) dhcpInfoCollector.name$delegate.getValue();
            CheckPointStore store = dhcpInfoCollector.wifiManager;
            DhcpSnapshot snapshot = null;
            try {
                DhcpInfo dhcpInfo = store.manager.getDhcpInfo();
                snapshot = new DhcpSnapshot(dhcpInfo.ipAddress, dhcpInfo.gateway, dhcpInfo.netmask, dhcpInfo.dns1, dhcpInfo.dns2, dhcpInfo.serverAddress);
            } catch (Throwable ignored) {
                // DHCP details are optional; the entry is still reported without them.
            }
            result = (new HandlerEntry(name, snapshot));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        function1.invoke(ResultBoxes.box(result));
    }
}
