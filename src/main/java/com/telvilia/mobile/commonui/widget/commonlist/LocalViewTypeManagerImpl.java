/*
 * Concrete manager on channel 2, the only channel that accepts local holder factories.
 */
package com.telvilia.mobile.commonui.widget.commonlist;

public class LocalViewTypeManagerImpl extends CommonViewTypeManager implements LocalViewTypeManager {
    public LocalViewTypeManagerImpl() {
        // local channel
        super(2);
    }
}
