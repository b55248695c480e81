/*
 * Groups named time points and time bars in two enum-keyed maps holding one entry per name, where
 * a later add replaces an earlier entry of the same name.
 */
package com.telvilia.mobile.tti.metrics;

import java.util.EnumMap;
import java.util.Map;

public class Timeline {
    /**
     * EnumMaps iterate in enum declaration order; the getters cast values on read.
     */
    private Map points = new EnumMap(TimePoint.Name.class);
    private Map bars = new EnumMap(TimeBar.Name.class);

    public TimeBar getBar(final TimeBar.Name name) {
        return (TimeBar) bars.get(name);
    }

    public Map getBars() {
        return bars;
    }

    public TimePoint getPoint(final TimePoint.Name name) {
        return (TimePoint) points.get(name);
    }

    public Map getPoints() {
        return points;
    }

    public void addPoint(final TimePoint point) {
        points.put(point.getName(), point);
    }

    public void addBar(final TimeBar bar) {
        bars.put(bar.getName(), bar);
    }

    public void registerPoint(final TimePoint point) {
        points.put(point.getName(), point);
    }
}
