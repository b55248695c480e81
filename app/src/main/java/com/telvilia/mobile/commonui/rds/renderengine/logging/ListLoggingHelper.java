/*
 * Contract for dumping list data, given any object and an optional map of serializable values.
 */
package com.telvilia.mobile.commonui.rds.renderengine.logging;

import java.io.Serializable;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public interface ListLoggingHelper {
    void dumpListData(@Nullable Object obj, @Nullable Map<String, ? extends Serializable> map);
}
