// Stand-in for the Unity engine's player view: the engine is a host program and is not rebuilt here.
// It is a plain, empty view that lets UnityPlayerActivity run.
package com.unity3d.player;

import android.content.Context;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) {
        super(context);
    }
}
