// Stand-in for the Start.io (StartApp) SDK, used only to let the app run (not the real SDK).
package com.startapp.sdk.adsbase;

/** What the listeners receive: the ad that loaded or was shown. */
public abstract class Ad {
}
