/*
 * Holds the channel, version, app key and app secret handed to each tracker's initialize. Builder
 * defaults the channel to "no-channel" and the version to an empty string, while a config made
 * with the plain constructor leaves all four fields null.
 */
package com.dalnotra.easyuse.statistics.config;

/**
 * 全局配置定义
 */
public class StatisticsConfig {
    public String channel = null;
    /**
     * UmengTracker reads appKey, channel and appSecret, but not version.
     */
    public String version = null;
    public String appKey = null;
    public String appSecret = null;

    public StatisticsConfig() {
    }

    public static class Builder {
        public String channel = "no-channel";
        public String version = "";
        public String appKey = null;
        public String appSecret = null;

        public Builder() {
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        public Builder setAppKey(String key) {
            this.appKey = key;
            return this;
        }

        public Builder setAppSecret(String secret) {
            this.appSecret = secret;
            return this;
        }

        /**
         * Copies the current builder values, so later setter calls on the same builder do not
         * change a config already built.
         */
        public StatisticsConfig build() {
            StatisticsConfig config = new StatisticsConfig();
            config.channel = this.channel;
            config.version = this.version;
            config.appKey = this.appKey;
            config.appSecret = this.appSecret;
            return config;
        }
    }

    public String getChannel() {
        return this.channel;
    }

    public String getVersion() {
        return this.version;
    }

    public String getAppKey() {
        return this.appKey;
    }

    public String getAppSecret() {
        return this.appSecret;
    }

}
