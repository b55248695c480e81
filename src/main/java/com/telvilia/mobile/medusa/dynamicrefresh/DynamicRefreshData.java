/*
 * Pairs a layout name with its downloaded bytes, carried as a Message object from the refresh task
 * to the controller's handler.
 */
package com.telvilia.mobile.medusa.dynamicrefresh;

class DynamicRefreshData {
    private final String name;
    private final byte[] data;

    public DynamicRefreshData(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public byte[] getData() {
        return data;
    }
}
