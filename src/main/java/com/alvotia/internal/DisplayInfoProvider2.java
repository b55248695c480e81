package com.alvotia.internal;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class DisplayInfoProvider2 implements DataSource2 {
    public final DisplayInfoProvider source;
    public final Lazy lazyName;

    public DisplayInfoProvider2(DisplayInfoProvider parent) {
        source = parent;
        lazyName = LazyKt.lazy(LazyNameSupplier.instance);
    }

    @Override
    public final String getName() {
        Object value = lazyName.getValue();
        return (String) value;
    }

    @Override
    public final void collect(BatchSubscriber worker, ResultCollectorLambda callback) {
        Object result;
        
        try {
            String displayIndex;
            try {
                Display primaryDisplay = (Display) source.display.getValue();
                displayIndex = String.valueOf(primaryDisplay != null ? Integer.valueOf(primaryDisplay.getDisplayId()) : null);
            } catch (Throwable ignored) {
                displayIndex = null;
            }

            String viewport = source.getScreenSize();
            Integer dpi = source.getDensityDpi();
            
            Float scale;
            try {
                Resources resources = source.context.getResources();
                DisplayMetrics metrics = resources != null ? resources.getDisplayMetrics() : new DisplayMetrics();
                scale = Float.valueOf(metrics.density);
            } catch (Throwable ignored) {
                scale = null;
            }

            MetricRecord metrics = new MetricRecord(
                displayIndex,
                viewport,
                dpi,
                scale
            );
            result = (
                new ObjectAttribute((String) LazySingletonRegistry.displayInfoName.getValue(), metrics)
            );
        } catch (Throwable ex) {
            result = ResultKt.createFailure(ex);
        }
        
        ResultCallback.dispatch(result, callback);
        Unit unit = Unit.INSTANCE;
    }
}
