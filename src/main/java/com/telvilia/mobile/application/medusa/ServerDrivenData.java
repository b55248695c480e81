/*
 * Supplies the set-up data for server-driven UI: the list of binder classes to register and the
 * map of fallback layouts. Neither method holds state; each call builds or fetches its value
 * again.
 */
package com.telvilia.mobile.application.medusa;

import com.telvilia.mobile.application.medusa.binder.ActionBinder;
import com.telvilia.mobile.application.medusa.binder.CustomViewBinder;
import com.telvilia.mobile.application.medusa.binder.MedusaUtil;
import com.telvilia.mobile.application.medusa.binder.SubscribeBinder;
import com.telvilia.mobile.application.medusa.binder.TravelBinder;
import com.telvilia.mobile.application.medusa.binder.WishBinder;
import com.telvilia.mobile.common.widget.ServerDrivenFallbackLayout;
import com.telvilia.mobile.commonui.medusa.binder.ABTest;
import com.telvilia.mobile.commonui.medusa.binder.ImageBinder;
import com.telvilia.mobile.commonui.medusa.binder.TextBinder;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ServerDrivenData {

    /**
     * Arrays.asList gives a new fixed-size list on every call, so callers cannot add or remove
     * entries; trying to do so throws UnsupportedOperationException.
     */
    public static List<Class<?>> getBinderClasses() {
        return Arrays.asList(
            ActionBinder.class,
            ImageBinder.class,
            MedusaUtil.class,
            CustomViewBinder.class,
            TextBinder.class,
            ABTest.class,
            TravelBinder.class,
            SubscribeBinder.class,
            WishBinder.class
        );
    }

    /**
     * Returns whatever map ServerDrivenFallbackLayout provides, without copying or changing it
     * here.
     */
    public static Map<String, Integer> getFallbackLayoutMap() {
        return ServerDrivenFallbackLayout.getFallbackLayoutMap();
    }
}
