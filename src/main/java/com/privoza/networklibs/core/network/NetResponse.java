package com.privoza.networklibs.core.network;

/**
 * The JSON envelope of every answer of the content server:
 * {"status": 200, "message": "OK", "data": {...}}.
 */
public class NetResponse<T> {
    private int status;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
