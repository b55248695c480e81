package com.alvotia.internal;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.FilesKt;

public final class FileContentProvider implements DataSource2 {

    public final Lazy cachedName = LazyKt.lazy(StringValueSupplier.INSTANCE);

    public FileContentProvider(ProviderContext context) {
    }

    @Override
    public final String getName() {
        return (String) cachedName.getValue();
    }

    @Override
    public final void collect(BatchSubscriber recorder, ResultCollectorLambda collector) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            Object contentResult;
            try {
                contentResult = (FilesKt.readText(new File((String) LazyStrings.contentFilePath.getValue()), kotlin.text.Charsets.UTF_8));
            } catch (Throwable th2) {
                Result.Companion companion3 = Result.Companion;
                contentResult = ResultKt.createFailure(th2);
            }
            String content = (String) (ResultBoxes.isFailure(contentResult) ? null : contentResult);
            String name = (String) cachedName.getValue();
            result = (new DeferredValue(name, content, new ConsumerAdapter(new StringValueSetter(content))));
        } catch (Throwable th3) {
            Result.Companion companion4 = Result.Companion;
            result = ResultKt.createFailure(th3);
        }
        ResultDispatcher.dispatch(result, collector);
        Unit unit = Unit.INSTANCE;
    }
}
