/*
 * Takes a snapshot of the locale and many device settings in one DeviceInfoRecord and reports it
 * through ResultCallback.dispatch. Most values come from SettingsReader's system, secure and
 * global lookups, and several are read only when a DeviceInfo API-level check passes, being null
 * otherwise. Roaming comes from a global setting or from TelephonyCollector2, depending on another
 * check. Any exception becomes a Kotlin Result failure before dispatch.
 */
package com.alvotia.internal;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class SystemSettingsCollector implements DataSource2 {
    public final SettingsReader settingsReader;
    public final TelephonyCollector2 deviceInfo;
    public final Lazy name;

    public SystemSettingsCollector(final EmptyHolder5 collectorPermissionsManager, final SettingsReader settingsReader, final TelephonyCollector2 deviceInfo) {
        this.settingsReader = settingsReader;
        this.deviceInfo = deviceInfo;
        this.name = LazyKt.lazy(TertiaryLazyString.INSTANCE);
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
            // The outer and inner checks take the same arguments, so when the outer one passes,
            // the global "data_roaming" value is used; when it fails, the telephony roaming flag
            // is turned into "true" or "false".
            final String s = DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 0, 31, 1) ? (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 0, 31, 1) ? this.settingsReader.getGlobalSetting("data_roaming") : null) : String.valueOf(this.deviceInfo.isDataRoaming());
            String c;
            // This has its own try, so a failed language lookup gives null instead of failing the
            // whole record.
            try {
                c = Locale.getDefault().getLanguage();
            } catch (final Throwable t) {
                c = null;
            }
            // The arguments are positional and must match the order of DeviceInfoRecord's
            // constructor, and each gated setting passes null when its check fails.
            final DeviceInfoRecord deviceInfoRecord = new DeviceInfoRecord(c, this.settingsReader.getAccessibilityEnabled(), DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 21, 0, 2) ? this.settingsReader.getSecureSetting("accessibility_display_inversion_enabled") : null, this.settingsReader.getSystemSetting("screen_brightness"), this.settingsReader.getSystemSetting("screen_brightness_mode"), DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 23, 0, 2) ? this.settingsReader.getSystemSetting("dtmf_tone_type") : null, this.settingsReader.getSystemSetting("dtmf_tone"), this.settingsReader.getSystemSetting("sound_effects_enabled"), this.settingsReader.getSystemSetting("user_rotation"), this.settingsReader.getSystemSetting("time_12_24"), this.settingsReader.getSystemSetting("font_scale"), this.settingsReader.getSystemSetting("end_button_behavior"), this.settingsReader.getSystemSetting("vibrate_on"), DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 23, 0, 2) ? this.settingsReader.getSystemSetting("vibrate_when_ringing") : null, this.settingsReader.getGlobalSetting("device_provisioned"), this.settingsReader.getGlobalSetting("http_proxy"), this.settingsReader.getGlobalSetting("auto_time"), this.settingsReader.getGlobalSetting("airplane_mode_radios"), s, this.settingsReader.getGlobalSetting("adb_enabled"), DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 0, 29, 1) ? this.settingsReader.getGlobalSetting("wifi_sleep_policy") : null);
            // The reported name comes from LazyHolder.systemSettingsName, not from the name field
            // that getName returns.
            final String s2 = (String)LazyHolder.systemSettingsName.getValue();
            result = (new ObjectValueSource(s2, deviceInfoRecord));
        } catch (final Throwable t2) {
            final Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(t2);
        }
        ResultCallback.dispatch(result, resultCriteria);
    }
}
