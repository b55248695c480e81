package com.alvotia.internal;

import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import org.json.JSONObject;

public final class ListCollector implements DataSource2 {
    public final FileSizeReader collector;
    public final FeatureSetProvider config;
    public final Lazy name$delegate = LazyKt.lazy(LazyUserAgentSupplier.INSTANCE);
    public final StoragePaths extras;

    public ListCollector(FileSizeReader collector, FeatureSetProvider config, StoragePaths extras) {
        this.collector = collector;
        this.config = config;
        this.extras = extras;
    }

    @Override
    public String getName() {
        return (String) this.name$delegate.getValue();
    }

    @Override
    public void collect(BatchSubscriber fieldStartMarker, ResultCollectorLambda listener) {
        Object result;
        List list;
        try {
            Result.Companion companion = Result.Companion;
            FeatureSetProvider featureSetProvider = this.config;
            Set features = SetsKt.plus(featureSetProvider.getDefaultFeatures(), featureSetProvider.getEnabledFeatures());
            // Configured list, plus the default list when the config flag is set
            Set listed = CollectionsKt.toMutableSet(featureSetProvider.store.getList(FeatureSetProvider.LIST_KEY, FeatureSetProvider.DEFAULT_LIST));
            if (((JSONObject) featureSetProvider.store.jsonRef.get()).optBoolean(FeatureSetProvider.INCLUDE_DEFAULTS_KEY, false)) {
                listed.addAll(FeatureSetProvider.DEFAULT_LIST);
            }
            list = CollectionsKt.toList(SetsKt.plus(SetsKt.plus(features, listed), this.extras.collectStoragePaths()));
            FileSizeReader fileSizeReader = this.collector;
            Object sizesResult;
            try {
                sizesResult = (((Boolean) LazyHolder2.fep$delegate.getValue()).booleanValue() ? fileSizeReader.fep(list) : null);
            } catch (Throwable th) {
                Result.Companion innerCompanion = Result.Companion;
                sizesResult = ResultKt.createFailure(th);
            }
            List fileSizes = (List) (ResultBoxes.isFailure(sizesResult) ? null : sizesResult);
            String name = getName();
            ListAssignAction listAssignAction = new ListAssignAction(fileSizes);
            result = (new DeferredValue(name, fileSizes, new ListCallbackAdapter(listAssignAction)));
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        ResultDispatcher.dispatch(result, listener);
    }
}
