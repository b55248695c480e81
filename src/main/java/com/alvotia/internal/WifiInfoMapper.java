package com.alvotia.internal;

import android.net.wifi.WifiInfo;

public final class WifiInfoMapper implements Mapper2 {
    @Override
    public final Object map(Object input) {
        return mapWifiInfo((WifiInfo) input);
    }

    public static SessionRecord mapWifiInfo(WifiInfo wifiInfo) {
        int signalStrength = wifiInfo.getRssi();
        int linkSpeed = wifiInfo.getLinkSpeed();
        String ssid = HexTextDecoder.decodeText(wifiInfo.getSSID());
        String bssid = wifiInfo.getBSSID();
        
        Integer frequency = null;
        boolean isApi21 = DeviceInfo.isApiLevelInRange(
            DeviceInfo.INSTANCE, 21, 0, 2
        );
        if (isApi21) {
            frequency = Integer.valueOf(wifiInfo.getFrequency());
        }
        
        return new SessionRecord(
            signalStrength,
            linkSpeed,
            ssid,
            bssid,
            frequency
        );
    }
}
