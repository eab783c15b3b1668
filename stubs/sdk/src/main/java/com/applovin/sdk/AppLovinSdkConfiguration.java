// Stand-in for the AppLovin MAX SDK, used only to let the app run (not the real SDK).
package com.applovin.sdk;

/** What the SDK hands its initialisation listener; the app reads nothing from it. */
public class AppLovinSdkConfiguration {
}
