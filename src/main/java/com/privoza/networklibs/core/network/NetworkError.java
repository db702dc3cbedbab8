package com.privoza.networklibs.core.network;

/** Why a request failed: the HTTP status (-1 when no answer came) and a message. */
public class NetworkError {
    private final int statusCode;
    private final String message;

    public NetworkError(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
