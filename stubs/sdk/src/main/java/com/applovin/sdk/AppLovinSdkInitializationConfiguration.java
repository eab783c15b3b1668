// Stand-in for the AppLovin MAX SDK, used only to let the app run (not the real SDK).
package com.applovin.sdk;

import android.content.Context;

/** The stand-in reaches no server, so the key and mediation provider are not kept. */
public class AppLovinSdkInitializationConfiguration {

    public static Builder builder(String sdkKey, Context context) {
        return new Builder();
    }

    public static class Builder {
        public Builder setMediationProvider(String mediationProvider) {
            return this;
        }

        public AppLovinSdkInitializationConfiguration build() {
            return new AppLovinSdkInitializationConfiguration();
        }
    }
}
