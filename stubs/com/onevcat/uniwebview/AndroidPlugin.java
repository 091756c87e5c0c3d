// Stand-in for UniWebView's plug-in activity, which is Unity's player activity: like the engine's
// player activity, it makes itself UnityPlayer.currentActivity when it is created.
package com.onevcat.uniwebview;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

public class AndroidPlugin extends Activity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer.currentActivity = this;
    }
}
