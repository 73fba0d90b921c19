/*
 * build returns the builder's single config, not a copy.
 */
package com.bytedance.sdk.openadsdk;

/** Ad SDK stand-in: the app's settings for TTAdSdk.init. */
public class TTAdConfig {
    String appId, appName;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();
        public Builder appId(String appId) { config.appId = appId; return this; }
        public Builder appName(String appName) { config.appName = appName; return this; }
        public TTAdConfig build() { return config; }
    }
}
