/*
 * Joins DynamicViewHolderCache and ScopedModule.Proxy into one type, adding no members.
 */
package com.telvilia.mobile.commonui.rds.cache;

import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewHolderCache;

public interface RDSDynamicViewHolderCache extends DynamicViewHolderCache, ScopedModule.Proxy {
}
