/*
 * Lazily builds and caches a data object: getData calls createData only while the cache is null,
 * and setData replaces the cached value. A null result is recomputed on the next call.
 */
package com.telvilia.mobile.domain.address.presentation.model;

public abstract class BaseDataModel<M> {

    private Object cachedData;

    public void setData(Object data) {
        cachedData = data;
    }

    public final Object getData(){
        if (cachedData == null) {
            cachedData = createData();
        }
        return cachedData;
    }

    protected abstract Object createData();
}
