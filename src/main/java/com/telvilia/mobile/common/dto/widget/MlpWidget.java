/*
 * Widget contract with nullable type, URL and name. The static helpers return the widget's own
 * getType, or always null for the name.
 */
package com.telvilia.mobile.common.dto.widget;

import org.jetbrains.annotations.Nullable;

public interface MlpWidget extends Widget {
    @Nullable
    String getType();
    @Nullable
    String getUrl();
    @Override
    @Nullable
    String getName();


    public static final class DefaultImpls {
        public static String typeOf(MlpWidget widget) {
            return widget.getType();
        }

        public static String defaultName(MlpWidget widget) {
            return null;
        }
    }
}
