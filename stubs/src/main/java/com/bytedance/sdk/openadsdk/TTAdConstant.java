package com.bytedance.sdk.openadsdk;

/** Ad SDK stand-in: the constants the project uses. */
public class TTAdConstant {
    public enum RitScenes { CUSTOMIZE_SCENES }
}
