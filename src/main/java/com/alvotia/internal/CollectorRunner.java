package com.alvotia.internal;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class CollectorRunner {
    public static final String KEY = (String) LazyStrings.runVersionKey.getValue();
    public static final List SOURCES = CollectionsKt.listOf(new ConfigSource[]{new FirstConfigSource(),
            new SecondConfigSource(), new ThirdConfigSource(), new FourthConfigSource(), new FifthConfigSource(),
            new SixthConfigSource(), new SeventhConfigSource()});

    public static final void runDeferred(final Context context) {
        Iterable iterable = SOURCES;

        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            if (!((ConfigSource) obj).isEnabled()) {
                arrayList.add(obj);
            }
        }
        for (Object obj : arrayList) {
            ConfigSource source = (ConfigSource) obj;
            if (source.getOrder() > getRunCount()) {
                try {
                    source.execute(context);
                } catch (Throwable th) {
                }
            }
        }
        // 4 is the version stored once every source has run
        SdkGlobals.preferenceStore.put(KEY, Integer.valueOf(4));
    }

    public static int getRunCount() {
        PreferenceStore preferenceStore = SdkGlobals.preferenceStore;
        String str = KEY;
        Object value = null;
        read: {
            Object objA;
            try {
                Result.Companion companion = Result.Companion;
                String key = preferenceStore.resolveKey(str);
                String string2 = preferenceStore.prefs.getString(key, null);
                if (string2 == null) {
                    break read;
                }
                String decrypted = StringDecoder.decryptString(string2);
                Integer parsed = StringsKt.toIntOrNull(decrypted != null ? decrypted : string2);
                if (parsed == null) {
                    preferenceStore.remove(str);
                }
                objA = parsed;
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
                objA = ResultKt.createFailure(th);
            }
            if (ResultBoxes.exceptionOrNull(objA) == null) {
                value = objA;
            } else {
                preferenceStore.remove(str);
            }
        }
        Integer count = (Integer) value;
        return count != null ? count.intValue() : 0;
    }

    public static void runIfNeeded(final Context ctx) {
        if (4 > getRunCount()) {
            Iterable iterable = SOURCES;

            ArrayList arrayList = new ArrayList();
            for (Object obj : iterable) {
                if (((ConfigSource) obj).isEnabled()) {
                    arrayList.add(obj);
                }
            }
            for (Object obj : arrayList) {
                ConfigSource source = (ConfigSource) obj;
                if (source.getOrder() > getRunCount()) {
                    try {
                        source.execute(ctx);
                    } catch (Throwable th) {
                    }
                }
            }
            new ThreadDispatcher(DefaultInstance2.INSTANCE, true).post(() -> runDeferred(ctx));
        }
    }
}
