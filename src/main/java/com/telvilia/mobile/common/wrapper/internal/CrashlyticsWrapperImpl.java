/*
 * Implements CrashlyticsWrapper by forwarding each call to a static method of
 * SafeFirebaseCrashlytics, and keeps no state of its own. logException also hands the throwable to
 * L.d before recording it.
 */
package com.telvilia.mobile.common.wrapper.internal;

import com.telvilia.mobile.common.logger.SafeFirebaseCrashlytics;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.foundation.util.L;

public class CrashlyticsWrapperImpl implements CrashlyticsWrapper {
    @Override
    public void logException(Throwable throwable) {
        // L.d runs first with the tag "Crashlytics", so recordException2 is reached only after it
        // returns.
        L.d("Crashlytics", throwable);
        SafeFirebaseCrashlytics.recordException2(throwable);
    }

    @Override
    public void setCustomKey(String key, String value) {
        SafeFirebaseCrashlytics.setCustomKey2(key, value);
    }

    @Override
    public void setUserIdentifier(String userIdentifier) {
        SafeFirebaseCrashlytics.setUserId2(userIdentifier);
    }
}
