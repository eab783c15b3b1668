// Stand-in for the AppLovin MAX SDK, used only to let the app run (not the real SDK).
package com.applovin.mediation;

/**
 * The real MaxError also offers getMessage and getCode, but this stub has neither.
 */
public class MaxError {
    private final String message;

    public MaxError(String message) {
        this.message = message;
    }
}
