/*
 * Captures the device's build information in the constructor and serialises it to JSON with Gson.
 * The build fields are fixed at construction, while battery and installer are set afterwards
 * through their setters. stringify uses the field names as the JSON keys.
 */
package in.soltazo.partnerconnect.models;

import android.os.Build;

import com.google.gson.Gson;

public final class DeviceDetails {
    private final String brand;
    private final String manufacturer;
    private final String model;
    private final String release;
    private final String code_name;
    private final int sdk_int;
    private final String incremental;
    /**
     * Stays 0 until setBattery is called.
     */
    private int battery;
    private final String board;
    private final String product;
    /**
     * Stays null until setInstaller is called; Gson leaves null fields out of the JSON by default.
     */
    private String installer;

    public DeviceDetails() {
        this.brand = Build.BRAND;
        this.manufacturer = Build.MANUFACTURER;
        this.model = Build.MODEL;
        this.release = Build.VERSION.RELEASE;
        this.code_name = Build.VERSION.CODENAME;
        this.sdk_int = Build.VERSION.SDK_INT;
        this.incremental = Build.VERSION.INCREMENTAL;
        this.board = Build.BOARD;
        this.product = Build.PRODUCT;
    }

    public final void setBattery(int battery) {
        this.battery = battery;
    }

    public final void setInstaller(String installer) {
        this.installer = installer;
    }

    public final String stringify() {
        String json = (new Gson()).toJson(this, DeviceDetails.class);
        return json;
    }
}
