/*
 * Registers the livestream module's server-driven view entry through the inherited register call,
 * pairing ViewType.CMG_VIDEO with the holder and binder companion objects.
 */
package com.telvilia.mobile.domain.livestream.exporter;

import com.telvilia.mobile.commonui.module.SduiViewHolderBinderFactorySet;
import com.telvilia.mobile.commonui.template.ViewType;
import com.telvilia.mobile.domain.livestream.widget.sdui.CmgVideoBinder;
import com.telvilia.mobile.domain.livestream.widget.sdui.CmgVideoHolder;

public final class LivestreamSduiViewHolderBinderFactorySet extends SduiViewHolderBinderFactorySet {

    public LivestreamSduiViewHolderBinderFactorySet() {
        // This is the only entry in the set.
        register(ViewType.CMG_VIDEO, CmgVideoHolder.Companion, CmgVideoBinder.Companion);
    }
}
