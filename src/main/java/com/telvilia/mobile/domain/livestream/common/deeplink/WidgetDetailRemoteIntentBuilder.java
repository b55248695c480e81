/*
 * Intent builder with one setter taking an int widget type. Its key widget_type is exposed both as
 * an interface constant and through a Companion singleton holding the same string.
 */
package com.telvilia.mobile.domain.livestream.common.deeplink;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;

public interface WidgetDetailRemoteIntentBuilder extends ActivityIntentBuilderInterface<WidgetDetailRemoteIntentBuilder> {
    @NotNull
    public static final String EXTRA_WIDGET_TYPE = "widget_type";

    /**
     * Mirror of the interface constant; the private constructor leaves instance as the only
     * object.
     */
    static final class Companion {
        @NotNull
        public static final String EXTRA_WIDGET_TYPE = "widget_type";
        static final Companion instance = new Companion();

        private Companion() {
        }
    }

    @NotNull
    WidgetDetailRemoteIntentBuilder widgetType(int widgetType);

    @NotNull
    static final WidgetDetailRemoteIntentBuilder.Companion companion = WidgetDetailRemoteIntentBuilder.Companion.instance;
}
