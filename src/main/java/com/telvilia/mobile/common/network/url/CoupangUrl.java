/*
 * Mutable holder for the parts of a request URL (host, base path, version, port, query) plus
 * client attributes and a UrlPreset. Instances come only from newInstance, start with every field
 * null, and are filled through setters that return this for chaining, for example
 * newInstance().setHost(h).setPort("8080").setPreset(UrlPreset.STAGING). No setter validates or
 * copies its argument, and nothing in this class assembles the parts into a URL string.
 */
package com.telvilia.mobile.common.network.url;

public class CoupangUrl {

    /**
     * Every part except the preset is kept as a String; a part never set stays null, and its
     * getter returns null.
     */
    private String host;
    private String basePath;
    private String version;
    private String appName;
    private String locale;
    private String platform;
    private String device;
    private String key;
    private String port;
    private String country;
    private String deviceType;
    private String channel;
    private String token;
    private String query;
    private String referrer;
    private UrlPreset preset;

    /**
     * Private so that every instance is created through newInstance.
     */
    private CoupangUrl() {
    }

    public static CoupangUrl newInstance() {
        return new CoupangUrl();
    }

    /**
     * Each setter overwrites its field unconditionally, null included, and returns the same
     * instance.
     */
    public CoupangUrl setAppName(final String appName) {
        this.appName = appName;
        return this;
    }

    public CoupangUrl setLocale(final String locale) {
        this.locale = locale;
        return this;
    }

    public CoupangUrl setChannel(final String channel) {
        this.channel = channel;
        return this;
    }

    public CoupangUrl setToken(final String token) {
        this.token = token;
        return this;
    }

    public CoupangUrl setPlatform(final String platform) {
        this.platform = platform;
        return this;
    }

    public String getDevice() {
        return device;
    }

    public String getReferrer() {
        return referrer;
    }

    public String getQuery() {
        return query;
    }

    public String getPort() {
        return port;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getCountry() {
        return country;
    }

    public String getHost() {
        return host;
    }

    public String getBasePath() {
        return basePath;
    }

    public String getVersion() {
        return version;
    }

    public String getAppName() {
        return appName;
    }

    public String getLocale() {
        return locale;
    }

    public String getChannel() {
        return channel;
    }

    public String getToken() {
        return token;
    }

    public String getPlatform() {
        return platform;
    }

    public CoupangUrl setDevice(final String device) {
        this.device = device;
        return this;
    }

    public CoupangUrl setReferrer(final String referrer) {
        this.referrer = referrer;
        return this;
    }

    public CoupangUrl setQuery(final String query) {
        this.query = query;
        return this;
    }

    /**
     * The port is a String, so a value such as "8080" is stored exactly as given, with no digit or
     * range check.
     */
    public CoupangUrl setPort(final String port) {
        this.port = port;
        return this;
    }

    public CoupangUrl setKey(final String key) {
        this.key = key;
        return this;
    }

    public CoupangUrl setDeviceType(final String deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    public CoupangUrl setCountry(final String country) {
        this.country = country;
        return this;
    }

    public CoupangUrl setHost(final String host) {
        this.host = host;
        return this;
    }

    public CoupangUrl setBasePath(final String basePath) {
        this.basePath = basePath;
        return this;
    }

    public CoupangUrl setVersion(final String version) {
        this.version = version;
        return this;
    }

    /**
     * Only stores the chosen UrlPreset; nothing in this class reads it back.
     */
    public CoupangUrl setPreset(final UrlPreset preset) {
        this.preset = preset;
        return this;
    }
}
