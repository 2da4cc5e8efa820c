// Stand-in for HMS ML Kit's MLCnIcrCaptureConfig, which no registry serves.
package com.huawei.hms.mlplugin.card.icr.cn;

public class MLCnIcrCaptureConfig {
    private MLCnIcrCaptureConfig() {
    }

    public static class Factory {
        public Factory setFront(boolean front) {
            return this;
        }

        public Factory setRemote(boolean remote) {
            return this;
        }

        public MLCnIcrCaptureConfig create() {
            return new MLCnIcrCaptureConfig();
        }
    }
}
