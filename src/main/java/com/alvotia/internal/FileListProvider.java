package com.alvotia.internal;

import java.io.File;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class FileListProvider implements DataSource2 {
    public final Lazy nameLazy;

    public FileListProvider(EmptyMarker2 defaultConstructorMarker) {
        super();
        this.nameLazy = LazyKt.lazy(StringValueSupplierBeta.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) nameLazy.getValue();
    }

    @Override
    public final void collect(BatchSubscriber output, ResultCollectorLambda callback) {
        Object value;
        try {
            Result.Companion companion = Result.Companion;
            List list = null;
            try {
                File directory = new File((String) LazySingletonRegistry.cacheDirPath.getValue());
                if (!directory.isDirectory()) {
                    directory = null;
                }
                File[] files;
                Sequence seq;
                Sequence filtered;
                List found;
                if (directory != null && (files = directory.listFiles()) != null
                        && (seq = ArraysKt.asSequence(files)) != null
                        && (filtered = SequencesKt.mapNotNull(seq, CachedFileNameFilter.INSTANCE)) != null
                        && (found = SequencesKt.toList(filtered)) != null) {
                    list = found;
                } else {
                    list = CollectionsKt.emptyList();
                }
            } catch (Throwable ignored) {
                // The list stays null when the directory cannot be read.
            }
            String name = (String) nameLazy.getValue();
            ListAssigner assigner = new ListAssigner(list);
            value = (new DeferredValue(name, list, new UnitConsumerAdapter(assigner)));
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            value = ResultKt.createFailure(e);
        }
        ResultCallback.dispatch(value, callback);
    }
}
