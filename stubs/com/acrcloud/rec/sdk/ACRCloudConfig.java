// Stand-in for the ACRCloud recognition SDK's client settings.
package com.acrcloud.rec.sdk;

import android.content.Context;

public class ACRCloudConfig {
    /**
     * This stub has only the local mode, while the ACRCloud SDK's enum also has remote and
     * combined modes.
     */
    public enum ACRCloudRecMode {
        REC_MODE_LOCAL
    }

    public IACRCloudListener acrcloudListener;
    public Context context;
    public String dbPath;
    public String host;
    public String accessKey;
    public String accessSecret;
    public ACRCloudRecMode reqMode;
}
