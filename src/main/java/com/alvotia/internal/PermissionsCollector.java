/*
 * Sums up the app's permissions as two bitmasks and reports them under the collector's lazy name.
 * The declared mask comes from checking each entry of the ordered PermissionBitmask.PERMISSIONS
 * against the app's list, and the granted mask comes from PermissionChecker checks for location
 * and phone-state permissions. Both masks go into a LongPair2 inside a StringValueHolder, and any
 * exception becomes a Kotlin Result failure before ResultCallback.dispatch delivers it.
 */
package com.alvotia.internal;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class PermissionsCollector implements DataSource2 {
    public final PackageInspector packageInfoProvider;
    public final PermissionChecker permissionChecker;
    public final Lazy name;

    public final PermissionBitmask permissionBits;

    public PermissionsCollector(final PackageInspector packageInfoProvider, final PermissionChecker permissionChecker) {
        this.packageInfoProvider = packageInfoProvider;
        this.permissionChecker = permissionChecker;
        this.name = LazyKt.lazy(PermissionsNameSupplier.INSTANCE);
        this.permissionBits = new PermissionBitmask();
    }

    @Override
    public String getName() {
        return (String)this.name.getValue();
    }

    @Override
    public void collect(final BatchSubscriber callback, final ResultCollectorLambda resultCriteria) {
        Object result;
        try {
            final Result.Companion companion = Result.Companion;
            final PackageServiceInfo appInfo = this.packageInfoProvider.getAppInfo();
            List permissions = null;
            if (appInfo != null) {
                // Without app info the list stays null, the declared mask stays 0, and the
                // declared-list fallback for background location is not used.
                permissions = appInfo.providers;
            }
            boolean hasBackgroundLocation = false;

            // Bit i is set when the app declares the i-th entry of PermissionBitmask.PERMISSIONS.
            long declared = 0L;
            if (permissions != null) {
                final Iterator iterator = PermissionBitmask.PERMISSIONS.iterator();
                // The bit index follows list order, so if only the first and third entries are
                // declared, declared is 1 | 4 = 5.
                int i = 0;
                while (iterator.hasNext()) {
                    if (permissions.contains((String)iterator.next())) {
                        declared |= (1L << i);
                    }
                    ++i;
                }
            }
            final boolean hasFineLocation = this.permissionChecker.hasPermission("android.permission.ACCESS_FINE_LOCATION");
            final boolean hasCoarseLocation = this.permissionChecker.hasPermission("android.permission.ACCESS_COARSE_LOCATION");
            // When this DeviceInfo check passes, background location is a runtime check; otherwise
            // it counts as held if it appears in the declared list.
            if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 29, 0, 2)) {
                hasBackgroundLocation = this.permissionChecker.hasPermission("android.permission.ACCESS_BACKGROUND_LOCATION");
            } else if (permissions != null) {
                hasBackgroundLocation = permissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION");
            }
            final boolean hasPhoneState = this.permissionChecker.hasPermission("android.permission.READ_PHONE_STATE");

            // Granted permissions: fine, coarse and background location, then phone state.
            long granted = hasFineLocation ? 1L : 0L;
            if (hasCoarseLocation) {
                granted |= 0x2L;
            }
            if (hasBackgroundLocation) {
                granted |= 0x4L;
            }
            if (hasPhoneState) {
                granted |= 0x8L;
            }
            final LongPair2 longPair2 = new LongPair2(declared, granted);
            final String collectorName = (String)this.name.getValue();
            result = (new StringValueHolder(collectorName, longPair2));
        } catch (final Throwable t) {
            final Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(t);
        }
        ResultCallback.dispatch(result, resultCriteria);
    }
}
