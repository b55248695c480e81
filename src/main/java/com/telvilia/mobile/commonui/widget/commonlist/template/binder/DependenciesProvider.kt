/*
 * Helpers giving the elapsed time since widget creation, plus three forms of the unified-protocol
 * check; each treats null as not unified.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

/**
 * For example, a current time of 1500 with a creation time of 1000 gives 500.
 */
internal fun DependenciesProvider.millisSinceWidgetCreate(currentTimeInMillis: Long): Long =
    currentTimeInMillis - getWidgetCreateTimeInMillis()

internal fun Protocol?.isUnifiedProtocol() = this == Protocol.UNIFIED_PROTOCOL.INSTANCE

/**
 * The JVM names keep the extension function, the top-level function and the property getter from
 * clashing as static methods.
 */
@JvmName("isUnifiedProtocolOf")
internal fun isUnifiedProtocol(protocol: Protocol?) = protocol.isUnifiedProtocol()

internal val Protocol?.isUnifiedProtocol: Boolean
    @JvmName("isUnifiedProtocolValue") get() = isUnifiedProtocol()
