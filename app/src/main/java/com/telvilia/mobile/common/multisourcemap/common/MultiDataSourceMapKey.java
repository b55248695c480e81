/*
 * A key that parses string values into V and can also offer a snapshot of V.
 */
package com.telvilia.mobile.common.multisourcemap.common;

public interface MultiDataSourceMapKey<V> extends TypedMapKey<V>, SnapshotProvider<V> {
}
