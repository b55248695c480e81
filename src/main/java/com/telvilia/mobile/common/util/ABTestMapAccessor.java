/*
 * Gets the ABTestMap binding from the Hilt singleton graph for code that is not injected itself.
 * getAbTestMap first asks getContext for an application Context. getContext tries the
 * ModuleManager APPLICATION_CONTEXT module, then falls back to ActivityThread.currentApplication
 * through reflection. Each step wraps its work in a kotlin Result, so any Throwable is reported
 * through AmpReporter.e and becomes null instead of being thrown. Callers must handle a null map.
 */
package com.telvilia.mobile.common.util;

import android.content.Context;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.monitoring.AmpReporter;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import java.lang.reflect.Method;

import kotlin.Result;
import kotlin.ResultKt;

import org.jetbrains.annotations.NotNull;

public final class ABTestMapAccessor {

    @NotNull
    public static final ABTestMapAccessor INSTANCE = new ABTestMapAccessor();

    private ABTestMapAccessor() {}

    /**
     * Returns null when no Context is found or when the entry point lookup throws. An error is
     * reported on both paths, so a null result always comes with a report.
     */
    public final ABTestMap getAbTestMap() {
        final Context context = getContext();
        if (context == null) {
            AmpReporter.e(AmpReporter.INSTANCE, "ABTestMapAccessor.getABTestMap-Context is null", new Exception("Failed to get context"), null, 4, null);
            return null;
        }

        Object result;
        try {
            result = Result.constructor_impl(
                    EntryPointAccessors.fromApplication(context, ABTestMapEntryPoint.class).abTestMap()
            );
        } catch (Throwable throwable) {
            result = Result.constructor_impl(ResultKt.createFailure(throwable));
        }

        final Throwable exception = Result.exceptionOrNull_impl(result);
        if (exception != null) {
            AmpReporter.e(AmpReporter.INSTANCE, "ABTestMapAccessor.getABTestMap-EntryPointFailed", exception, null, 4, null);
        }

        // A failed Result holds a failure wrapper, not a map, so it is turned into null before the
        // cast. Casting it directly would throw ClassCastException.
        return (ABTestMap) (Result.isFailure_impl(result) ? null : result);
    }

    /**
     * Tries two sources in order and returns the first non-null Context, or null if both fail. An
     * exception from the first source is reported but does not stop the fallback.
     */
    public final Context getContext() {
        Object result;
        try {
            result = Result.constructor_impl(
                    (Context) ModuleManager.requireModule(CommonModule.APPLICATION_CONTEXT)
            );
        } catch (Throwable throwable) {
            result = Result.constructor_impl(ResultKt.createFailure(throwable));
        }

        final Throwable exception = Result.exceptionOrNull_impl(result);
        if (exception != null) {
            AmpReporter.e(AmpReporter.INSTANCE, "ABTestMapAccessor.getContext-ModuleManager failed", exception, null, 4, null);
        }

        final Context context = (Context) (Result.isFailure_impl(result) ? null : result);

        // A null module result with no exception also falls through to reflection, without any
        // report.
        if (context != null) {
            return context;
        }

        // Fall back to the current application obtained through reflection
        Object appResult;
        // ActivityThread is a hidden framework class, so it is looked up by name. Its static
        // currentApplication method is invoked with a null receiver.
        try {
            final Method currentApplication = Class.forName("android.app.ActivityThread")
                    .getDeclaredMethod("currentApplication", new Class[0]);
            currentApplication.setAccessible(true);
            final Object application = currentApplication.invoke(null, new Object[0]);
            // A result that is not a Context becomes a successful null rather than a failure, so
            // this path returns null without reporting.
            appResult = Result.constructor_impl(application instanceof Context ? (Context) application : null);
        } catch (Throwable throwable) {
            appResult = Result.constructor_impl(ResultKt.createFailure(throwable));
        }

        final Throwable appException = Result.exceptionOrNull_impl(appResult);
        if (appException != null) {
            AmpReporter.e(AmpReporter.INSTANCE, "ABTestMapAccessor.getContext-Reflection failed", appException, null, 4, null);
        }

        return (Context) (Result.isFailure_impl(appResult) ? null : appResult);
    }

    /**
     * Hilt entry point in SingletonComponent. It exposes the ABTestMap binding that getAbTestMap
     * reads through EntryPointAccessors.
     */
    @EntryPoint
    @InstallIn({SingletonComponent.class})
    public interface ABTestMapEntryPoint {
        @NotNull
        ABTestMap abTestMap();
    }

}
