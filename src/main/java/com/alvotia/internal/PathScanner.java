package com.alvotia.internal;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class PathScanner implements DataSource2 {
    public final Lazy name;
    public final FeatureSetProvider dataSource;
    public final StoragePaths pathStore;
    public Set knownPaths;
    public Set extraPaths;
    public Set libraryPaths;
    public Set binaryPaths;
    public static final String envVarName = (String) LazySingletonRegistry.envVarName.getValue();
    public static final String fileNameToFind = (String) LazySingletonRegistry.fileNameToFind.getValue();

    public PathScanner(FileSizeReader fileSize, EmptyMarker3 emptyMarker, FeatureSetProvider dataSource, StoragePaths pathStore) {
        this.name = LazyKt.lazy(PathScannerNameProvider.INSTANCE);
        this.dataSource = dataSource;
        this.pathStore = pathStore;
    }

    public final ArrayList getExistingPaths() {
        Set unionSet = SetsKt.plus(libraryPaths, binaryPaths);
        Set unionPathSet = SetsKt.plus(unionSet, knownPaths);
        Set fullPathSet = SetsKt.plus(unionPathSet, extraPaths);

        ArrayList<String> arrayList = new ArrayList<>();
        Iterator iterator = fullPathSet.iterator();
        while (iterator.hasNext()) {
            String s = (String) iterator.next();

            boolean z;
            try {
                z = new File(s).exists();
            } catch (Throwable th) {
                z = false;
            }
            if (z) {
                arrayList.add(s);
            }
        }
        return arrayList;
    }

    public final ArrayList findPathEntries() {
        String envPaths = null;
        ArrayList<String> arrayList = null;
        try {
            envPaths = System.getenv(envVarName);
        } catch (Throwable th) {
        }
        if (envPaths != null) {
            arrayList = new ArrayList<>();
            List<String> listSplitByColon = StringsKt.split((CharSequence) envPaths, new String[]{":"}, false, 0);
            Iterator<String> iterator = listSplitByColon.iterator();
            while (iterator.hasNext()) {
                String pathSegment = iterator.next();
                boolean isExists;
                try {
                    File file = fileNameToFind != null ? new File(pathSegment, fileNameToFind) : new File(pathSegment);
                    isExists = file.exists();
                } catch (Throwable th) {
                    isExists = false;
                }
                if (isExists) {
                    arrayList.add(pathSegment);
                }
            }
        }
        return arrayList;
    }

    @Override
    public final String getName() {
        return (String) this.name.getValue();
    }

    @Override
    public final void collect(BatchSubscriber ctx, ResultCollectorLambda callback) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            libraryPaths = dataSource.getEnabledFeatures();
            binaryPaths = dataSource.getDefaultFeatures();
            JsonConfig config = dataSource.store;
            String featureStringKey = FeatureSetProvider.featureKeyB;
            List noFeatures = FeatureSetProvider.noFeatures;
            Set<Object> initSet = CollectionsKt.toMutableSet(config.getStringList(featureStringKey, noFeatures));
            JsonConfig flagConfig = dataSource.store;
            if (((JSONObject) flagConfig.jsonRef.get()).optBoolean(FeatureSetProvider.featureKeyA, false)) {
                initSet.addAll(noFeatures);
            }
            knownPaths = initSet;
            extraPaths = pathStore.collectStoragePaths();
            result = (new ObjectEntry((String) name.getValue(), new ListPairHolder(getExistingPaths(), findPathEntries())));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        ResultDispatcher.dispatch(result, callback);
    }
}
