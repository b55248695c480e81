package com.alvotia.internal;

import android.os.SystemClock;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;

import java.util.concurrent.TimeUnit;

public final class CellInfoMapper implements Mapper2 {
    public CellInfoMapper(ContextHolder2 contextHolder) {
    }

    public final ParsedVersion map(CellInfo cellInfo) {
        ParsedVersion parsedVersion;
        if (cellInfo instanceof CellInfoGsm) {
            CellInfoGsm cellInfoGsm = (CellInfoGsm) cellInfo;
            CellIdentityGsm cellIdentity = cellInfoGsm.getCellIdentity();
            parsedVersion = new ParsedVersion(DefaultProviderA.INSTANCE, cellIdentity.getCid(), cellIdentity.getLac(), cellInfoGsm.getCellSignalStrength().getDbm(), toTimestampMillis(cellInfo), DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 28, 0, 2) ? cellIdentity.getMccString() : String.valueOf(cellIdentity.getMcc()), DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 28, 0, 2) ? cellIdentity.getMncString() : String.valueOf(cellIdentity.getMnc()));
        } else if (cellInfo instanceof CellInfoLte) {
            CellInfoLte cellInfoLte = (CellInfoLte) cellInfo;
            CellIdentityLte cellIdentity2 = cellInfoLte.getCellIdentity();
            parsedVersion = new ParsedVersion(Version2Key.INSTANCE, cellIdentity2.getCi(), cellIdentity2.getTac(), cellInfoLte.getCellSignalStrength().getDbm(), toTimestampMillis(cellInfo), DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 28, 0, 2) ? cellIdentity2.getMccString() : String.valueOf(cellIdentity2.getMcc()), DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 28, 0, 2) ? cellIdentity2.getMncString() : String.valueOf(cellIdentity2.getMnc()));
        } else if (cellInfo instanceof CellInfoWcdma) {
            CellInfoWcdma cellInfoWcdma = (CellInfoWcdma) cellInfo;
            CellIdentityWcdma cellIdentity3 = cellInfoWcdma.getCellIdentity();
            parsedVersion = new ParsedVersion(DefaultProviderD.INSTANCE, cellIdentity3.getCid(), cellIdentity3.getLac(), cellInfoWcdma.getCellSignalStrength().getDbm(), toTimestampMillis(cellInfo), DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 28, 0, 2) ? cellIdentity3.getMccString() : String.valueOf(cellIdentity3.getMcc()), DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 28, 0, 2) ? cellIdentity3.getMncString() : String.valueOf(cellIdentity3.getMnc()));
        } else {
            parsedVersion = null;
        }
        return parsedVersion;
    }

    @Override
    public final Object map(Object obj) {
        return map((CellInfo) obj);
    }

    // Converts the cell's boot-relative timestamp to wall-clock milliseconds.
    public final long toTimestampMillis(CellInfo cellInfo) {
        long timestampMillis;
        if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 30, 0, 2)) {
            timestampMillis = cellInfo.getTimestampMillis();
        } else {
            timestampMillis = TimeUnit.NANOSECONDS.toMillis(cellInfo.getTimeStamp());
        }
        return System.currentTimeMillis() + timestampMillis - SystemClock.elapsedRealtime();
    }
}
