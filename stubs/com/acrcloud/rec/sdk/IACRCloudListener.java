// Stand-in for the ACRCloud recognition SDK's listener interface.
package com.acrcloud.rec.sdk;

public interface IACRCloudListener {
    void onResult(String result);

    void onVolumeChanged(double volume);
}
