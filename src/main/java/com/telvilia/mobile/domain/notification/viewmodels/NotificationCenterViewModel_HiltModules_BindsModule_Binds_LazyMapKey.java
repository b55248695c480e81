/*
 * Exposes NotificationCenterViewModel's fully qualified class name as a public static string, so
 * it must match that class's real package and name.
 */
package com.telvilia.mobile.domain.notification.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class NotificationCenterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.notification.viewmodels.NotificationCenterViewModel";
}
