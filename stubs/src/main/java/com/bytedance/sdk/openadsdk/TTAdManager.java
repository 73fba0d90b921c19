package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Ad SDK stand-in: makes the object that ads are requested from. */
public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
