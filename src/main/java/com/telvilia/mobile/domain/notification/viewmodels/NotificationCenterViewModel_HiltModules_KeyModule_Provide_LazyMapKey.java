/*
 * Holds the same class-name string as the binding module's key holder, kept separately for the key
 * module. Both strings must name the same class.
 */
package com.telvilia.mobile.domain.notification.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class NotificationCenterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.notification.viewmodels.NotificationCenterViewModel";
}
