package com.alvotia.internal;

import java.net.BindException;
import java.net.ServerSocket;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

public final class LocalPortProbe implements DataSource2 {
    public final ThreadDispatcher probeHost;
    public final Marker2 probeLock;
    public final Lazy probeName;

    public LocalPortProbe(ThreadDispatcher probeHost, Marker2 lock) {
        this.probeHost = probeHost;
        this.probeLock = lock;
        this.probeName = LazyKt.lazy(StringResourceLookup.INSTANCE);
    }

    @Override
    public String getName() {
        return (String) this.probeName.getValue();
    }

    @Override
    public void collect(BatchSubscriber request, ResultCollectorLambda callback) {
        Function1 function = callback;
        this.probeHost.post(() -> probePort(function, this));
    }

    public static void probePort(Function1 function, final LocalPortProbe probe) {
        Object obj;
        try {
            Result.Companion companion = Result.Companion;
            Marker2 marker2 = probe.probeLock;
            boolean portFree;
            // The port counts as in use when binding it fails.
            synchronized (marker2) {
                try {
                    new ServerSocket(27042).close();
                    portFree = true;
                } catch (BindException unused) {
                    portFree = false;
                }
            }
            boolean portInUse = !portFree;
            String str = (String) probe.probeName.getValue();
            obj = (new DeferredValue(str, Boolean.valueOf(portInUse), new FunctionDelegateWrapper(new BooleanFieldSetter(portInUse))));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            obj = ResultKt.createFailure(th);
        }
        function.invoke(ResultBoxes.box(obj));
    }
}
