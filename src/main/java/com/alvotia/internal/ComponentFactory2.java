/*
 * Interface giving a DataSource2 core, a Matcher2 sink, a JsonConverter descriptor and an enabled
 * flag.
 */
package com.alvotia.internal;

public interface ComponentFactory2 {
    DataSource2 getCore();

    Matcher2 createSink();

    JsonConverter getDescriptor();

    boolean isEnabled();
}
