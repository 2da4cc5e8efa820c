/*
 * Carries an update check result: platform strings, an is_update value, a title, client parameters
 * and an ApkInfo with a note, size, URL, version and close settings. ApkInfo answers isClose from
 * one of two separate values, chosen by the bMineLayout switch. That switch therefore has to be
 * set before isClose is asked.
 */
package net.gartario.kqd.webscoket.bean;

import java.io.Serializable;

public class CheckUpdateBean implements Serializable {
    private String android;
    private ApkInfo apkinfo;
    /**
     * Reuses ClientConfigBean's parameter type, and has no setter here.
     */
    private ClientConfigBean.CliParam cliparam;
    private String ios;
    private int is_update;
    private String title;

    public static final class ApkInfo {
        /**
         * Defaults to false, so isClose reads showCloseServer until setbMineLayout(true) is
         * called.
         */
        private boolean bMineLayout;
        private String note;
        private int showCloseApp;
        private int showCloseServer;
        /**
         * Boxed, so the size may be null.
         */
        private Integer size;
        private int times;
        private String url;
        private String version;

        public boolean isClose() {
            // Returns true only when the selected value equals 1. With bMineLayout false and
            // showCloseServer 1 it returns true whatever showCloseApp holds. Any other number,
            // including 0 or 2, gives false.
            if (!this.bMineLayout ? this.showCloseServer == 1 : this.showCloseApp == 1) {
                return true;
            }
            return false;
        }

        public String getNote() {
            return this.note;
        }

        public Integer getSize() {
            return this.size;
        }

        public int getTimes() {
            return this.times;
        }

        public String getUrl() {
            return this.url;
        }

        public String getVersion() {
            return this.version;
        }

        /**
         * Writes showCloseApp only, so it changes isClose only while bMineLayout is true.
         * showCloseServer has no setter.
         */
        public void setClose(int i) {
            this.showCloseApp = i;
        }

        public void setNote(String str) {
            this.note = str;
        }

        public void setSize(Integer num) {
            this.size = num;
        }

        public void setUrl(String str) {
            this.url = str;
        }

        public void setVersion(String str) {
            this.version = str;
        }

        public void setbMineLayout(boolean z) {
            this.bMineLayout = z;
        }
    }

    public String getAndroid() {
        return this.android;
    }

    public ApkInfo getApkinfo() {
        return this.apkinfo;
    }

    public ClientConfigBean.CliParam getCliparam() {
        return this.cliparam;
    }

    public String getIos() {
        return this.ios;
    }

    public int getIs_update() {
        return this.is_update;
    }

    public String getTitle() {
        return this.title;
    }

    public void setAndroid(String str) {
        this.android = str;
    }

    public void setApkinfo(ApkInfo apkInfo) {
        this.apkinfo = apkInfo;
    }

    public void setIos(String str) {
        this.ios = str;
    }

    public void setIs_update(int i) {
        this.is_update = i;
    }

    public void setTitle(String str) {
        this.title = str;
    }
}
