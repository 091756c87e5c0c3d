// Stand-in for the ACRCloud recognition SDK's client. Recognition needs the microphone and the
// SDK's fingerprint engine, which are not rebuilt: this client only checks and keeps its config.
package com.acrcloud.rec.sdk;

import java.io.File;

public class ACRCloudClient {
    private ACRCloudConfig config;

    public boolean initWithConfig(ACRCloudConfig config) {
        this.config = config;
        return usable();
    }

    public boolean startRecognize() {
        return usable();
    }

    public void cancel() {
        config = null;
    }

    public void release() {
        config = null;
    }

    private boolean usable() {
        return config != null && config.acrcloudListener != null && config.context != null
                && config.dbPath != null && new File(config.dbPath).isDirectory();
    }
}
