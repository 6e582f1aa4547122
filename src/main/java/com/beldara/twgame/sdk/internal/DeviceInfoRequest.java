/*
 * Gson model of device and client details. Each value is held as a String and serialized under the
 * capitalized key in its SerializedName annotation. Callers fill it through setters, and the class
 * does no validation, formatting or defaulting of its own.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.annotations.SerializedName;

/**
 * All fourteen fields start out null. Gson skips null fields when serializing unless it is
 * configured to keep them, so unset values are left out of the JSON rather than sent as empty
 * strings.
 */
public class DeviceInfoRequest {
    @SerializedName("Company")
    public String company;
    @SerializedName("Device")
    public String device;
    @SerializedName("OS")
    public String os;
    @SerializedName("OSVer")
    public String osVer;
    @SerializedName("IMEI")
    public String imei;
    @SerializedName("ICCID")
    public String iccid;
    @SerializedName("Lang")
    public String lang;
    @SerializedName("MAC")
    public String mac;
    @SerializedName("BarVer")
    public String barVer;
    /**
     * The annotation sets the JSON key, not the field name: here the key ends in a capital ID
     * while the field is camel case.
     */
    @SerializedName("GameBarID")
    public String gameBarId;
    /**
     * Renaming a field does not change the JSON as long as its SerializedName annotation stays the
     * same.
     */
    @SerializedName("ReChange")
    public String reChange;
    @SerializedName("AuthToken")
    public String authToken;
    @SerializedName("Resolution")
    public String resolution;
    @SerializedName("InstallID")
    public String installId;

    /**
     * The getters and setters read and write the fields directly, so null and empty strings pass
     * through unchanged.
     */
    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getOsVer() {
        return osVer;
    }

    public void setOsVer(String osVer) {
        this.osVer = osVer;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getBarVer() {
        return barVer;
    }

    public void setBarVer(String barVer) {
        this.barVer = barVer;
    }

    public String getGameBarId() {
        return gameBarId;
    }

    public void setGameBarId(String gameBarId) {
        this.gameBarId = gameBarId;
    }

    public String getReChange() {
        return reChange;
    }

    public void setReChange(String reChange) {
        this.reChange = reChange;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getInstallId() {
        return installId;
    }

    public void setInstallId(String installId) {
        this.installId = installId;
    }
}
