/*
 * A DataSource that also lets callers replace its value.
 */
package com.telvilia.mobile.domain.startup.region.entrance.datasource;

public interface WritableDataSource<T> extends DataSource<T> {
    void setData(T data);
}
