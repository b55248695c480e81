/*
 * Reads NFC state from the device's default NfcAdapter. isNfcEnabled gives a three-way answer, and
 * getAntennaInfo turns the adapter's antenna layout into a PagedRange of antenna coordinates and
 * device dimensions.
 */
package com.alvotia.internal;

import android.content.Context;
import android.nfc.AvailableNfcAntenna;
import android.nfc.NfcAdapter;
import android.nfc.NfcAntennaInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NfcAntennaReader {
    public final NfcAdapter adapter;

    public NfcAntennaReader(Context context) {
        // getDefaultAdapter returns null on devices without NFC, so both methods check for a null
        // adapter.
        this.adapter = NfcAdapter.getDefaultAdapter(context);
    }

    public final Boolean isNfcEnabled() {
        // Returns false when there is no adapter, and null when the query itself throws, so an
        // error stays distinct from disabled.
        try {
            NfcAdapter nfcAdapter = this.adapter;
            boolean zIsEnabled = false;
            if (nfcAdapter != null) {
                zIsEnabled = nfcAdapter.isEnabled();
            }
            return Boolean.valueOf(zIsEnabled);
        } catch (Throwable unused) {
            return null;
        }
    }

    public final PagedRange getAntennaInfo() {
        NfcAntennaInfo nfcAntennaInfo = null;
        // Antenna info exists only from API 34, so older devices get null.
        if (!DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 34, 0, 2)) {
            return null;
        }
        NfcAdapter nfcAdapter = this.adapter;
        if (nfcAdapter != null) {
            nfcAntennaInfo = nfcAdapter.getNfcAntennaInfo();
        }
        if (nfcAntennaInfo != null) {
            List<AvailableNfcAntenna> availableNfcAntennas = nfcAntennaInfo.getAvailableNfcAntennas();
            // Presized to the antenna count; each antenna becomes an IntPair of its x and y
            // location.
            ArrayList<IntPair> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(availableNfcAntennas, 10));
            for (AvailableNfcAntenna antenna : availableNfcAntennas) {
                items.add(new IntPair(antenna.getLocationX(), antenna.getLocationY()));
            }
            // Height is passed before width, following the PagedRange constructor order.
            return new PagedRange(items, nfcAntennaInfo.getDeviceHeight(), nfcAntennaInfo.getDeviceWidth(), nfcAntennaInfo.isDeviceFoldable());
        }
        return null;
    }
}
