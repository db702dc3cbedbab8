package com.privoza.networklibs;

/**
 * Settings of the network library: the base URL of the content server and whether requests are
 * logged. Set once by the Application before the first request.
 */
public class NetworkConfig {
    private static String endpoint;
    private static boolean debug;

    public static void init(String endpoint, boolean debug) {
        NetworkConfig.endpoint = endpoint;
        NetworkConfig.debug = debug;
    }

    public static String getEndpoint() {
        return endpoint;
    }

    public static boolean isDebug() {
        return debug;
    }
}
