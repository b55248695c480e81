/*
 * Gives the whole process one shared Gson instance through the INSTANCE singleton. startPrebuild
 * runs prebuild on a new named thread. Startup code can call it early so that later parsing of
 * EntranceServiceDataWithVersion and JsonIntro on other threads finds that work already done.
 */
package com.telvilia.mobile.domain.startup.region.entrance.datasource.pref;

import com.telvilia.mobile.domain.intro.common.dto.JsonIntro;
import com.telvilia.mobile.domain.startup.region.entrance.model.EntranceServiceDataWithVersion;
import com.google.gson.Gson;

import kotlin.ResultKt;

import org.jetbrains.annotations.NotNull;

public final class GsonProvider {
    @NotNull
    public static final GsonProvider INSTANCE = new GsonProvider();
    /**
     * Gson is thread-safe, so the warm-up thread and other callers can use this one object at the
     * same time.
     */
    private static final Gson gson = new Gson();

    private GsonProvider() {
    }

    public final Gson getGson() {
        return gson;
    }

    // Parses empty objects once so Gson builds its type adapters ahead of first real use; failures are ignored.
    private static final void prebuild() {
        try {
            Gson gson2 = gson;
            gson2.fromJson("{}", EntranceServiceDataWithVersion.class);
            gson2.fromJson("{}", JsonIntro.class);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    public final void startPrebuild() {
        // Each call starts another thread, and nothing waits for it to finish. The caller carries
        // on while the warm-up runs.
        new Thread(() -> prebuild(), "startup-gson-pre-build").start();
    }
}
