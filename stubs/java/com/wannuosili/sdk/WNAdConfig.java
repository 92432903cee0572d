// Stand-in for the Wannuosili ad SDK's config: the builder only, its values are not used.
package com.wannuosili.sdk;

import android.content.Context;

public class WNAdConfig {

    public static class Builder {
        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setContext(Context context) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public WNAdConfig build() {
            return new WNAdConfig();
        }
    }
}
