/*
 * Mutable data holder for an app's initialisation settings: app and package name, channel and
 * version strings, and a map of ad positions, each described by a nested AtmAdPos with an enable
 * flag, a function id, an ad type and timing and count limits. Only getters and setters are
 * present, so no value is checked or defaulted beyond Java's field defaults.
 */
package com.c2d8.e7b8.bean;

import java.util.Map;

public class AtmInitParam {
    private String appName;
    private String pkgName;
    private String channels;
    private String versions;
    /**
     * Keyed by a String per ad position; it is null until setAds is called, and getAds hands back
     * this same map, so changes made through it show up here.
     */
    private Map<String, AtmAdPos> ads;

    /**
     * Each field keeps its Java default (null, false or 0) until its setter runs, so an entry
     * built without setEnable(true) reports false from isEnable.
     */
    public static class AtmAdPos{
        private String desc;
        private boolean enable;
        private String funcId;
        private int adType;
        /**
         * initDelay and showInterval are longs and showLimit an int; no unit or range is enforced
         * here, and each reads as zero when unset.
         */
        private long initDelay;
        private long showInterval;
        private int showLimit;
        public String getDesc() {
            return desc;
        }
        public void setDesc(String desc) {
            this.desc = desc;
        }
        public boolean isEnable() {
            return enable;
        }
        public void setEnable(boolean enable) {
            this.enable = enable;
        }
        public String getFuncId() {
            return funcId;
        }
        public void setFuncId(String funcId) {
            this.funcId = funcId;
        }
        public int getAdType() {
            return adType;
        }
        public void setAdType(int adType) {
            this.adType = adType;
        }
        public long getInitDelay() {
            return initDelay;
        }
        public void setInitDelay(long initDelay) {
            this.initDelay = initDelay;
        }
        public long getShowInterval() {
            return showInterval;
        }
        public void setShowInterval(long showInterval) {
            this.showInterval = showInterval;
        }
        public int getShowLimit() {
            return showLimit;
        }
        public void setShowLimit(int showLimit) {
            this.showLimit = showLimit;
        }
    }

    public String getAppName() {
        return appName;
    }
    public void setAppName(String appName) {
        this.appName = appName;
    }
    public String getPkgName() {
        return pkgName;
    }
    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }
    public String getChannels() {
        return channels;
    }
    public void setChannels(String channels) {
        this.channels = channels;
    }
    public String getVersions() {
        return versions;
    }
    public void setVersions(String versions) {
        this.versions = versions;
    }
    public Map<String, AtmAdPos> getAds() {
        return ads;
    }
    /**
     * Stores the caller's map reference itself, not a copy.
     */
    public void setAds(Map<String, AtmAdPos> ads) {
        this.ads = ads;
    }

}
