package com.alvotia.internal;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.List;
import java.util.Set;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.io.FilesKt;

import org.json.JSONObject;

public final class StoragePaths {
    public static final List ROOT_MARKER_NAMES = CollectionsKt.listOf(new String[]{
            (String) LazySingletonRegistry.rootMarker1.getValue(), (String) LazySingletonRegistry.rootMarker2.getValue(),
            (String) LazySingletonRegistry.rootMarker3.getValue(), (String) LazySingletonRegistry.rootMarker4.getValue(),
            (String) LazySingletonRegistry.rootMarker5.getValue(), (String) LazySingletonRegistry.rootMarker6.getValue(),
            (String) LazySingletonRegistry.rootMarker7.getValue(), (String) LazySingletonRegistry.rootMarker8.getValue()});
    public final JsonConfig prefs;

    public StoragePaths(JsonConfig jsonConfig) {
        this.prefs = jsonConfig;
    }

    public final Set collectStoragePaths() {
        Object result;
        if (!((JSONObject) this.prefs.current.get()).optBoolean((String) LazySingletonRegistry.storageEnabledKey.getValue(), false)) {
            return SetsKt.emptySet();
        }
        try {
            Result.Companion companion = Result.Companion;
            Set markerNames = CollectionsKt.toMutableSet(this.prefs.optList((String) LazySingletonRegistry.extraPathsKey.getValue(), ROOT_MARKER_NAMES));
            if (((JSONObject) this.prefs.current.get()).optBoolean((String) LazySingletonRegistry.includeRootMarkersKey.getValue(), false)) {
                markerNames.addAll(ROOT_MARKER_NAMES);
            }
            Set paths = SetsKt.linkedSetOf();
            Context context = AppContextHolder.context;
            if (context == null) {
                throw new NullPointerException("Using SDK context before initialization");
            }
            File externalFilesDir = context.getExternalFilesDir(null);
            if (externalFilesDir != null) {
                paths.add(new File(externalFilesDir, (String) LazySingletonRegistry.appDirName.getValue()).getAbsolutePath());
                for (String rootMarker : (Set<String>) markerNames) {
                    String appDirPath = (String) LazySingletonRegistry.appDirName.getValue() + File.separator + rootMarker;
                    paths.add(new File(externalFilesDir, appDirPath).getAbsolutePath());
                }
            }
            File file = FilesKt.resolve(Environment.getExternalStorageDirectory(), (String) LazySingletonRegistry.externalSubdirName.getValue());
            paths.add(new File(file, (String) LazySingletonRegistry.appDirName.getValue()).getAbsolutePath());
            for (String rootMarker : (Set<String>) markerNames) {
                String appDirPath = (String) LazySingletonRegistry.appDirName.getValue() + File.separator + rootMarker;
                paths.add(new File(file, appDirPath).getAbsolutePath());
            }
            result = CollectionsKt.toSet(paths);
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        Set storagePaths = SetsKt.emptySet();
        if (ResultBoxes.isFailure(result)) {
            result = storagePaths;
        }
        return (Set) result;
    }
}
