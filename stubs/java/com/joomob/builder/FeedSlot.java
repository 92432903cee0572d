// Stand-in for the Joomob ad SDK's feed slot: the builder only, its values are not used.
package com.joomob.builder;

import android.content.Context;

public class FeedSlot {

    public static class Builder {
        public Builder(Context context, String slotId) {
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public FeedSlot build() {
            return new FeedSlot();
        }
    }
}
