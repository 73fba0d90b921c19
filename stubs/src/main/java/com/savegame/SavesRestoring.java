package com.savegame;

import android.content.Context;
import android.util.Log;

/** Stand-in for outside code that a repackager put into SplashActivity. It only logs that it ran. */
public class SavesRestoring {
    public static void DoSmth(Context context) {
        Log.d("SavesRestoring", "DoSmth ran");
    }
}
