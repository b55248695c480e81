package com.alvotia.internal;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class SignalJsonMapper {

    public static final String textKey1 = StringDecoder.decode(new byte[]{});
    public static final String textKey2 = StringDecoder.decode(new byte[]{});
    public static final String textKey3 = StringDecoder.decode(new byte[]{});
    public static final String textKey4 = StringDecoder.decode(new byte[]{});
    public static final String textKey5 = StringDecoder.decode(new byte[]{});
    public static final String longKey1 = StringDecoder.decode(new byte[]{});
    public static final String textKey6 = StringDecoder.decode(new byte[]{});
    public static final String boolKey1 = StringDecoder.decode(new byte[]{});
    public static final String intKey1 = StringDecoder.decode(new byte[]{});
    public static final String intKey2 = StringDecoder.decode(new byte[]{});
    public static final String doubleKey1 = StringDecoder.decode(new byte[]{});
    public static final String intKey3 = StringDecoder.decode(new byte[]{});
    public static final String textKey7 = StringDecoder.decode(new byte[]{});
    public static final String textKey8 = StringDecoder.decode(new byte[]{});
    public static final String textKey9 = StringDecoder.decode(new byte[]{});
    public static final String textKey10 = StringDecoder.decode(new byte[]{});
    public static final String textKey11 = StringDecoder.decode(new byte[]{});
    public static final String textKey12 = StringDecoder.decode(new byte[]{});
    public static final String longKey2 = StringDecoder.decode(new byte[]{});
    public static final String longKey3 = StringDecoder.decode(new byte[]{});
    public static final String boolKey2 = StringDecoder.decode(new byte[]{});
    public static final String boolKey3 = StringDecoder.decode(new byte[]{});
    public static final String textKey13 = StringDecoder.decode(new byte[]{});
    public static final String textKey14 = StringDecoder.decode(new byte[]{});
    public static final String listKey1 = StringDecoder.decode(new byte[]{});
    public static final String listKey2 = StringDecoder.decode(new byte[]{});
    public static final String longKey4 = StringDecoder.decode(new byte[]{});
    public static final String floatKey1 = StringDecoder.decode(new byte[]{});
    public static final String doubleKey2 = StringDecoder.decode(new byte[]{});
    public static final String doubleKey3 = StringDecoder.decode(new byte[]{});
    public static final String boolKey4 = StringDecoder.decode(new byte[]{});
    public static final String boolKey5 = StringDecoder.decode(new byte[]{});
    public static final String textKey15 = StringDecoder.decode(new byte[]{});
    public static final String longKey5 = StringDecoder.decode(new byte[]{});
    public static final String textKey16 = StringDecoder.decode(new byte[]{});
    public static final String boolKey6 = StringDecoder.decode(new byte[]{});
    public static final String textKey17 = StringDecoder.decode(new byte[]{});
    public static final String textKey18 = StringDecoder.decode(new byte[]{});
    public static final String longKey6 = StringDecoder.decode(new byte[]{});
    public static final String longKey7 = StringDecoder.decode(new byte[]{});
    public static final String textKey19 = StringDecoder.decode(new byte[]{});
    public static final String textKey20 = StringDecoder.decode(new byte[]{});
    public static final String intKey4 = StringDecoder.decode(new byte[]{});
    public static final String textKey21 = StringDecoder.decode(new byte[]{});
    public static final String textKey22 = StringDecoder.decode(new byte[]{});
    public static final String longKey8 = StringDecoder.decode(new byte[]{});
    public static final String textKey23 = StringDecoder.decode(new byte[]{});
    public static final String textKey24 = StringDecoder.decode(new byte[]{});
    public static final String listKey3 = StringDecoder.decode(new byte[]{});
    public static final String textKey25 = StringDecoder.decode(new byte[]{});
    public static final String listKey4 = StringDecoder.decode(new byte[]{});
    public static final String listKey5 = StringDecoder.decode(new byte[]{});
    public static final String listKey6 = StringDecoder.decode(new byte[]{});
    public static final String intKey5 = StringDecoder.decode(new byte[]{});
    public static final String listKey7 = StringDecoder.decode(new byte[]{});
    public static final String listKey8 = StringDecoder.decode(new byte[]{});
    public static final String listKey9 = StringDecoder.decode(new byte[]{});
    public static final String listKey10 = StringDecoder.decode(new byte[]{});
    public static final String listKey11 = StringDecoder.decode(new byte[]{});
    public static final String listKey12 = StringDecoder.decode(new byte[]{});
    public static final String listKey13 = StringDecoder.decode(new byte[]{});
    public static final String textKey26 = StringDecoder.decode(new byte[]{});
    public static final String longKey9 = StringDecoder.decode(new byte[]{});
    public static final String longKey10 = StringDecoder.decode(new byte[]{});
    public static final String boolKey7 = StringDecoder.decode(new byte[]{});

    public static JSONObject toJson(DeviceSignalPayload2 signal) {

        JSONObject json = new JSONObject();
        try {

            if (signal.accountId != null) {
                json.put(textKey1, signal.accountId);
            }
            if (signal.externalId != null) {
                json.put(textKey2, signal.externalId);
            }
            if (signal.deviceId != null) {
                json.put(textKey3, signal.deviceId);
            }
            if (signal.installId != null) {
                json.put(textKey4, signal.installId);
            }
            if (signal.appVersion != null) {
                json.put(textKey5, signal.appVersion);
            }
            if (signal.timestamp != null) {
                json.put(longKey1, signal.timestamp.longValue());
            }
            if (signal.osVersion != null) {
                json.put(textKey6, signal.osVersion);
            }
            if (signal.isRooted != null) {
                json.put(boolKey1, signal.isRooted.booleanValue());
            }
            if (signal.batteryLevel != null) {
                json.put(intKey1, signal.batteryLevel.intValue());
            }
            if (signal.screenWidth != null) {
                json.put(intKey2, signal.screenWidth.intValue());
            }
            if (signal.latitude != null) {
                json.put(doubleKey1, signal.latitude.doubleValue());
            }
            if (signal.screenHeight != null) {
                json.put(intKey3, signal.screenHeight.intValue());
            }
            if (signal.carrier != null) {
                json.put(textKey7, signal.carrier);
            }
            if (signal.locale != null) {
                json.put(textKey8, signal.locale);
            }
            if (signal.timezone != null) {
                json.put(textKey9, signal.timezone);
            }
            if (signal.networkType != null) {
                json.put(textKey10, signal.networkType);
            }
            if (signal.ipAddress != null) {
                json.put(textKey11, signal.ipAddress);
            }
            if (signal.userAgent != null) {
                json.put(textKey12, signal.userAgent);
            }
            if (signal.firstSeen != null) {
                json.put(longKey2, signal.firstSeen.longValue());
            }
            if (signal.lastSeen != null) {
                json.put(longKey3, signal.lastSeen.longValue());
            }
            if (signal.isEmulator != null) {
                json.put(boolKey2, signal.isEmulator.booleanValue());
            }
            if (signal.isDebuggable != null) {
                json.put(boolKey3, signal.isDebuggable.booleanValue());
            }
            if (signal.manufacturer != null) {
                json.put(textKey13, signal.manufacturer);
            }
            if (signal.model != null) {
                json.put(textKey14, signal.model);
            }
            if (signal.installedApps != null) {
                JSONArray array = new JSONArray();
                for (Object item : signal.installedApps) {
                    array.put(item);
                }
                json.put(listKey1, array);
            }
            if (signal.permissions != null) {
                JSONArray array = new JSONArray();
                for (Object item : signal.permissions) {
                    array.put(item);
                }
                json.put(listKey2, array);
            }
            if (signal.uptime != null) {
                json.put(longKey4, signal.uptime.longValue());
            }
            if (signal.accuracy != null) {
                json.put(floatKey1, signal.accuracy);
            }
            if (signal.longitude != null) {
                json.put(doubleKey2, signal.longitude.doubleValue());
            }
            if (signal.altitude != null) {
                json.put(doubleKey3, signal.altitude.doubleValue());
            }
            if (signal.isCharging != null) {
                json.put(boolKey4, signal.isCharging.booleanValue());
            }
            if (signal.isVpn != null) {
                json.put(boolKey5, signal.isVpn.booleanValue());
            }
            if (signal.sdkVersion != null) {
                json.put(textKey15, signal.sdkVersion);
            }
            if (signal.diskFree != null) {
                json.put(longKey5, signal.diskFree.longValue());
            }
            if (signal.gpsProvider != null) {
                json.put(textKey16, signal.gpsProvider);
            }
            if (signal.isMock != null) {
                json.put(boolKey6, signal.isMock.booleanValue());
            }
            if (signal.referrer != null) {
                json.put(textKey17, signal.referrer);
            }
            if (signal.campaign != null) {
                json.put(textKey18, signal.campaign);
            }
            if (signal.memoryTotal != null) {
                json.put(longKey6, signal.memoryTotal.longValue());
            }
            if (signal.memoryFree != null) {
                json.put(longKey7, signal.memoryFree.longValue());
            }
            if (signal.buildId != null) {
                json.put(textKey19, signal.buildId);
            }
            if (signal.bootloader != null) {
                json.put(textKey20, signal.bootloader);
            }
            if (signal.cpuCores != null) {
                json.put(intKey4, signal.cpuCores.intValue());
            }
            if (signal.kernelVersion != null) {
                json.put(textKey21, signal.kernelVersion);
            }
            if (signal.fingerprint != null) {
                json.put(textKey22, signal.fingerprint);
            }
            if (signal.sessionStart != null) {
                json.put(longKey8, signal.sessionStart.longValue());
            }
            if (signal.eventName != null) {
                json.put(textKey23, signal.eventName);
            }
            if (signal.eventType != null) {
                json.put(textKey24, signal.eventType);
            }
            if (signal.history != null) {
                JSONArray array = new JSONArray();
                for (Object item : signal.history) {
                    array.put(item);
                }
                json.put(listKey3, array);
            }
            if (signal.pageUrl != null) {
                json.put(textKey25, signal.pageUrl);
            }
            if (signal.sensors != null) {
                JSONArray array = new JSONArray();
                for (Object item : signal.sensors) {
                    array.put(item);
                }
                json.put(listKey4, array);
            }
            if (signal.wifiNetworks != null) {
                JSONArray array = new JSONArray();
                for (Object item : signal.wifiNetworks) {
                    array.put(item);
                }
                json.put(listKey5, array);
            }
            if (signal.bluetoothDevices != null) {
                JSONArray array = new JSONArray();
                for (Object item : signal.bluetoothDevices) {
                    array.put(item);
                }
                json.put(listKey6, array);
            }
            if (signal.orientation != null) {
                json.put(intKey5, signal.orientation.intValue());
            }
            if (signal.touchEvents != null) {
                JSONArray array = new JSONArray();
                for (Object item : signal.touchEvents) {
                    array.put(item);
                }
                json.put(listKey7, array);
            }
            if (signal.gestures != null) {
                JSONArray array = new JSONArray();
                for (Object item : signal.gestures) {
                    array.put(item);
                }
                json.put(listKey8, array);
            }
            if (signal.cellTowers != null) {
                JSONArray array = new JSONArray();
                for (Object item : signal.cellTowers) {
                    array.put(item);
                }
                json.put(listKey9, array);
            }
            if (signal.accelerometerReadings != null) {
                JSONArray array = new JSONArray();
                for (Object item : signal.accelerometerReadings) {
                    array.put(item);
                }
                json.put(listKey10, array);
            }
            if (signal.gyroReadings != null) {
                JSONArray array = new JSONArray();
                for (Object item : signal.gyroReadings) {
                    array.put(item);
                }
                json.put(listKey11, array);
            }
            if (signal.errors != null) {
                JSONArray array = new JSONArray();
                for (Object item : signal.errors) {
                    array.put(item);
                }
                json.put(listKey12, array);
            }
            if (signal.logs != null) {
                JSONArray array = new JSONArray();
                for (Object item : signal.logs) {
                    array.put(item);
                }
                json.put(listKey13, array);
            }
            if (signal.signature != null) {
                json.put(textKey26, signal.signature);
            }
            if (signal.startTime != null) {
                json.put(longKey9, signal.startTime.longValue());
            }
            if (signal.endTime != null) {
                json.put(longKey10, signal.endTime.longValue());
            }
            if (signal.isTest != null) {
                json.put(boolKey7, signal.isTest.booleanValue());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
        return json;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
