/*
 * Returns the same five utility classes on every call; Arrays.asList gives a fixed-size list, so
 * add and remove on it throw.
 */
package com.telvilia.mobile.medusa.binder.support.concise;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

public class BindShortMethodList {
    @NonNull
    public static List<Class<?>> getClasses() {
        return Arrays.asList(ObjectUtils.class,
                TextStyleUtils.class,
                ViewUtils.class,
                NumberUtils.class,
                ImageViewUtils.class);
    }
}
