package com.alvotia.internal;

import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.TextStreamsKt;

import org.json.JSONObject;

public final class FileListCollector implements DataSource2 {
    public final FileListSettings store;
    public final Lazy lazyName;

    public FileListCollector(FileListSettings fileListSettings, ProcStatusReader procStatusReader) {
        this.store = fileListSettings;
        this.lazyName = LazyKt.lazy(LazyStringSupplierW.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) lazyName.getValue();
    }


    @Override
    public final void collect(BatchSubscriber interceptorChain, ResultCollectorLambda resultCollectorLambda) {
        Object result;
        try {
            Result.Companion companion2 = Result.Companion;
            FileListSettings settings = this.store;
            JsonConfig jsonConfig = settings.config;
            ArrayList defaultNames = FileListSettings.DEFAULT_NAMES;
            Set names = CollectionsKt.toMutableSet(jsonConfig.getStringList(FileListSettings.NAMES_KEY, defaultNames));
            JsonConfig jsonConfig2 = settings.config;
            String str = FileListSettings.INCLUDE_DEFAULTS_KEY;
            if (((JSONObject) jsonConfig2.jsonRef.get()).optBoolean(str, true)) {
                names.addAll(defaultNames);
            }
            Set set = LowerCaseSets.normalize(CollectionsKt.toMutableSet(names));
            ArrayList arrayList = null;
            ArrayList matches = new ArrayList();
            if (!set.isEmpty()) {
                BufferedReader streamStatusReader = ProcStatusReader.streamStatusReader();
                if (streamStatusReader != null) {
                    TextStreamsKt.forEachLine(streamStatusReader, new StatusLineCollector(set, matches));
                    arrayList = matches;
                }
            } else {
                arrayList = matches;
            }
            result = (new DeferredValue(getName(), arrayList, new UnitConsumerAdapter(new SetUAAAction(arrayList))));
        } catch (Throwable failure) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(failure);
        }
        ResultDispatcher.dispatch(result, resultCollectorLambda);
    } }
