/*
 * A source whose current value can be read through getData.
 */
package com.telvilia.mobile.domain.startup.region.entrance.datasource;

public interface DataSource<T> {
    T getData();
}
