/*
 * Holds a response with a message, an integer code and a nested version record, plus the type of
 * that nested record. Two separate fields, vresionInfo and versionInfo, share that nested type,
 * and each has its own getter and setter, so a value stored through one pair is never visible
 * through the other. No accessor validates or converts anything: the version record keeps every
 * value exactly as set, with ints defaulting to 0 and strings to null.
 */
package com.tallafen.banmacang.bean;

public class AppUpDataBean {

    private String msg;
    /**
     * Independent of versionInfo below despite the matching type, so callers must read the same
     * field that the producer filled.
     */
    private VresionInfoBean vresionInfo;
    private int code;
    private VresionInfoBean versionInfo;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public VresionInfoBean getVresionInfo() {
        return vresionInfo;
    }

    public void setVresionInfo(VresionInfoBean vresionInfo) {
        this.vresionInfo = vresionInfo;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public VresionInfoBean getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(VresionInfoBean versionInfo) {
        this.versionInfo = versionInfo;
    }

    /**
     * One version record. versionsCode is an int while minCode is a String, so comparing the two
     * needs a parse by the caller, and a null or non-numeric minCode has to be handled there.
     */
    public static class VresionInfoBean {

        private int versionsId;
        private int versionsType;
        private String versionsNumber;
        private int versionsCode;
        private String minCode;
        /**
         * Stays 0 when never set, and this class gives no meaning to any value.
         */
        private int forcedUpdate;
        private String timeStamp;
        private String updateTime;
        private String downloadUrl;
        private String versionsState;

        public int getVersionsId() {
            return versionsId;
        }

        public void setVersionsId(int versionsId) {
            this.versionsId = versionsId;
        }

        public int getVersionsType() {
            return versionsType;
        }

        public void setVersionsType(int versionsType) {
            this.versionsType = versionsType;
        }

        public String getVersionsNumber() {
            return versionsNumber;
        }

        public void setVersionsNumber(String versionsNumber) {
            this.versionsNumber = versionsNumber;
        }

        public int getVersionsCode() {
            return versionsCode;
        }

        public void setVersionsCode(int versionsCode) {
            this.versionsCode = versionsCode;
        }

        public String getMinCode() {
            return minCode;
        }

        public void setMinCode(String minCode) {
            this.minCode = minCode;
        }

        public int getForcedUpdate() {
            return forcedUpdate;
        }

        public void setForcedUpdate(int forcedUpdate) {
            this.forcedUpdate = forcedUpdate;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getVersionsState() {
            return versionsState;
        }

        public void setVersionsState(String versionsState) {
            this.versionsState = versionsState;
        }
    }
}
