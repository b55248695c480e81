/*
 * Adds overloads to SimplePool that derive the key from a view type and a style through the
 * subclass's createKey, returning null or doing nothing when any argument is null, so createKey
 * never receives null from these paths.
 */
package com.telvilia.mobile.commonui.rds.productunit.base;

public abstract class StyleBasedPool<VIEW_TYPE, STYLE, KEY, VALUE> extends SimplePool<KEY, VALUE> {

    public abstract KEY createKey(VIEW_TYPE viewType, STYLE style);

    public final VALUE acquire(VIEW_TYPE viewType, STYLE style) {
        if (viewType == null || style == null) {
            return null;
        }

        return super.acquire(createKey(viewType, style));
    }

    public final void release(VIEW_TYPE viewType, STYLE style, VALUE value) {
        if (viewType == null || style == null || value == null) {
            return;
        }
        super.release(createKey(viewType, style), value);
    }
}
