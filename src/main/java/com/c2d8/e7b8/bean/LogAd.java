/*
 * Mutable record of one ad-related log event, with all seventeen fields held as Strings: ad brand,
 * position and app ids, ad type, the ex field, the event id, and app and device details such as
 * names, versions, serial number, channel, network and package. There is no constructor logic or
 * validation, so each field stays null until its setter is called, and each getter returns
 * whatever was last set.
 */
package com.c2d8.e7b8.bean;

public class LogAd {
    /**
     * The three ad identifiers come first; adappid is a separate field from appID further down, so
     * the two can hold different values.
     */
    private String adbrandid;
    private String adposid;
    private String adappid;
    /**
     * adType is a String here, while AtmInitParam.AtmAdPos keeps its adType as an int, so a value
     * moved between the two needs converting.
     */
    private String adType;
    private String ex;
    private String appName;
    private String eventID;
    private String mobileType;
    private String versionOS;
    private String versionName;
    private String sdkVersion;
    /**
     * versionCode and sdkVersion are Strings, so ordering them with compareTo is a text
     * comparison: "10" sorts before "9".
     */
    private String versionCode;
    private String serialNumber;
    private String appID;
    private String channelID;
    private String network;
    private String packageName;
    public String getNetwork() {
        return network;
    }
    public void setNetwork(String network) {
        this.network = network;
    }
    public String getChannelID() {
        return channelID;
    }
    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }
    public String getAppID() {
        return appID;
    }
    public void setAppID(String appID) {
        this.appID = appID;
    }
    public String getSerialNumber() {
        return serialNumber;
    }
    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
    public String getVersionCode() {
        return versionCode;
    }
    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
    public String getSdkVersion() {
        return sdkVersion;
    }
    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }
    public String getVersionName() {
        return versionName;
    }
    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
    public String getMobileType() {
        return mobileType;
    }
    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }
    public String getVersionOS() {
        return versionOS;
    }
    public void setVersionOS(String versionOS) {
        this.versionOS = versionOS;
    }
    public String getEventID() {
        return eventID;
    }
    public void setEventID(String eventID) {
        this.eventID = eventID;
    }
    public String getAppName() {
        return appName;
    }
    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAdType() {
        return adType;
    }
    public void setAdType(String adType) {
        this.adType = adType;
    }
    /**
     * Plain pass-through like every other accessor here: no trimming and no null check, so an
     * empty string and null stay distinct.
     */
    public String getEx() {
        return ex;
    }
    public void setEx(String ex) {
        this.ex = ex;
    }
    public String getAdappid() {
        return adappid;
    }
    public void setAdappid(String adappid) {
        this.adappid = adappid;
    }
    public String getAdposid() {
        return adposid;
    }
    public void setAdposid(String adposid) {
        this.adposid = adposid;
    }
    public String getAdbrandid() {
        return adbrandid;
    }
    public void setAdbrandid(String adbrandid) {
        this.adbrandid = adbrandid;
    }
    public String getPackageName() {
        return packageName;
    }
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
