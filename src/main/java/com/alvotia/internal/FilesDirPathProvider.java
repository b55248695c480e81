package com.alvotia.internal;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class FilesDirPathProvider implements DataSource2 {
    public final ContextHolder3 context;
    public final Lazy lazyName;

    public FilesDirPathProvider(ContextHolder3 appContextHolder3) {
        this.context = appContextHolder3;
        this.lazyName = LazyKt.lazy(FilesDirNameSupplier.INSTANCE);
    }

    @Override
    public final void collect(BatchSubscriber interceptorChain, ResultCollectorLambda resultCollectorLambda) {
        Object result;
        try {
            Result.Companion companion2 = Result.Companion;
            String path = readFilesDirPath(this.context);
            String value = (String) LazySingletonRegistry.readme.getValue();
            result = (new DeferredValue(value, path, new ConsumerAdapter(new AnANameSetter(path))));
        } catch (Throwable failure) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(failure);
        }
        ResultDispatcher.dispatch(result, resultCollectorLambda);
    }

    @Override
    public final String getName() {
        return (String) lazyName.getValue();
    }

    private static String readFilesDirPath(ContextHolder3 appContextHolder3) {
        String nullable = null;
        try {
            File filesDir = appContextHolder3.context.getFilesDir();
            if (filesDir != null) {
                File absoluteFile = filesDir.getAbsoluteFile();
                if (absoluteFile != null) {
                    nullable = absoluteFile.getPath();
                }
            }
        } catch (Throwable ignored) {
        }
        return nullable;
    }
}
