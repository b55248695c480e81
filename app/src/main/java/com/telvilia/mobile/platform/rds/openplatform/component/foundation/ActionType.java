package com.telvilia.mobile.platform.rds.openplatform.component.foundation;

/**
 * Marker type with no methods. EmptyAction and ViewAction.Click are singletons, so compare them by
 * identity.
 */
public interface ActionType {
    // ViewAction like Click
}
