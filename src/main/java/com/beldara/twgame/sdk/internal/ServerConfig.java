/*
 * Holds the build flags and the host bases that ApiService puts in front of request paths.
 */
package com.beldara.twgame.sdk.internal;

public class ServerConfig {

    public static final boolean debugMode = false;
    public static final boolean stagingMode = false;

    public static final int minApiLevel = 18;

    public static final String sdkVersion = "3.2.2";

    public static final String apiHost = "https://api.sdk.example";
    public static final String apiStageHost = "https://apistage.sdk.example";
    public static final String billingHost = "https://billing.sdk.example";
    public static final String billingStageHost = "https://billingstage.sdk.example";


    /**
     * The system property twgame.server, when set, points both bases at that server (the local
     * stand-in in stubs/sdkserver); without it the hosts above stay.
     */
    public static final String serverProperty = "twgame.server";

    public static String getApiBaseUrl() {
        // Staging hosts are chosen only when debugMode and stagingMode are both true. With
        // debugMode false, as set here, both getters return the production hosts whatever
        // stagingMode is, unless the system property twgame.server names a server for both.
        return System.getProperty(serverProperty, debugMode ? stagingMode ? apiStageHost : apiHost : apiHost);
    }

    public static final String getBillingBaseUrl() {
        return System.getProperty(serverProperty, debugMode ? stagingMode ? billingStageHost : billingHost : billingHost);
    }
}
