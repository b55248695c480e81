package com.alvotia.internal;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class AppInfoCollector implements DataSource2 {
    public final Context context;
    public final PackageInspector source;
    public final Lazy name$delegate = LazyKt.lazy(LazyStringSupplier.INSTANCE);
    public final PackageInfoMapper infoMapper = new PackageInfoMapper();

    public AppInfoCollector(Context context, PackageInspector source) {
        this.context = context;
        this.source = source;
    }

    @Override
    public String getName() {
        return (String) this.name$delegate.getValue();
    }

    @Override
    public void collect(BatchSubscriber fieldStartMarker, ResultCollectorLambda listener) {
        Object result;
        ValueHolder fp;
        try {
            Result.Companion companion = Result.Companion;
            PackageServiceInfo appInfo = this.source.getAppInfo();
            if (appInfo == null) {
                fp = new ValueHolder(getName(), null);
            } else {
                // Same record, with the application class name filled in
                RecordData2 recordData2 = PackageInfoMapper.toRecord(appInfo);
                String className = this.context.getApplicationInfo().className;
                long firstLong = recordData2.firstLong;
                long secondLong = recordData2.secondLong;
                long thirdLong = recordData2.thirdLong;
                String firstText = recordData2.firstText;
                String secondText = recordData2.secondText;
                String thirdText = recordData2.thirdText;
                String fifthText = recordData2.fifthText;
                String sixthText = recordData2.sixthText;
                fp = new ValueHolder(getName(), new RecordData2(firstLong, secondLong, thirdLong, firstText, secondText, thirdText, className, fifthText, sixthText));
            }
            result = fp;
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        ResultDispatcher.dispatch(result, listener);
    }
}
