// Stand-in for com.google.android.gms.ads.admanager.AdManagerAdRequest of play-services-ads (Google
// Mobile Ads SDK). Holds the custom targeting the app adds; getCustomTargeting gives it back as a
// Bundle (a single value as String, a list as ArrayList<String>).
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class AdManagerAdRequest {

    private final Bundle mCustomTargeting;

    private AdManagerAdRequest(Builder builder) {
        mCustomTargeting = new Bundle(builder.mCustomTargeting);
    }

    public Bundle getCustomTargeting() {
        return new Bundle(mCustomTargeting);
    }

    public static final class Builder {
        private final Bundle mCustomTargeting = new Bundle();

        public Builder() {
        }

        /** A later call with the same key replaces the earlier value. */
        public Builder addCustomTargeting(String key, String value) {
            mCustomTargeting.putString(key, value);
            return this;
        }

        public Builder addCustomTargeting(String key, List<String> values) {
            mCustomTargeting.putStringArrayList(key, values == null ? null : new ArrayList<>(values));
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
