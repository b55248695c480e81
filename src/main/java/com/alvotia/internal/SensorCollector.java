package com.alvotia.internal;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

public final class SensorCollector {
    public final SensorManager sensorManager;
    public final SensorReader sensorReader;

    public SensorCollector(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.sensorReader = new SensorReader();
    }

    public final ArrayList getSensors() {
        try {
            List<Sensor> allSensorsList = sensorManager.getSensorList(Sensor.TYPE_ALL);
            return SensorReader.readAll(allSensorsList);
        } catch (Throwable e) {
            return null;
        }
    }
}
