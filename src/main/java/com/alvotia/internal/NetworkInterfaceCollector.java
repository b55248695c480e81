package com.alvotia.internal;

import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class NetworkInterfaceCollector implements DataSource2 {
    public final Lazy nameLazy = LazyKt.lazy(LazyStringValueOne.INSTANCE);

    public NetworkInterfaceCollector(NetworkSettings networkSettings) {}

    @Override
    public final String getName() {
        return (String) nameLazy.getValue();
    }

    @Override
    public final void collect(BatchSubscriber batchSubscriber, ResultCollectorLambda resultCollectorLambda) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            String name = (String) nameLazy.getValue();
            List list = null;
            try {
                Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                if (networkInterfaces != null) {
                    Sequence asSequence = SequencesKt.asSequence(CollectionsKt.iterator(networkInterfaces));
                    if (asSequence != null) {
                        Sequence mapNotNull = SequencesKt.mapNotNull(asSequence, NetworkInterfaceMapper.INSTANCE);
                        if (mapNotNull != null) {
                            list = SequencesKt.toList(mapNotNull);
                        }
                    }
                }
            } catch (Throwable th) {
                // the interface list stays null when it cannot be read
            }
            result = (new ListEntry2(name, list));
        } catch (Throwable th2) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(th2);
        }
        resultCollectorLambda.invoke(ResultBoxes.box(result));
    }
}
