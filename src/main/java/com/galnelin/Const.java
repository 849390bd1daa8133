package com.galnelin;

/**
 * Every sender and receiver compares this code, so it must stay the same for all of them.
 */
public class Const {
    public static final int CLIENT_ACTIVITY_CODE = 3344;

    /** The server address: the Java system property server.url, else the code's own host. */
    public static String serverUrl() {
        return System.getProperty("server.url", "https://api.example/");
    }

    /** The main API (ApiService). */
    public static String apiUrl() {
        return serverUrl() + "api/";
    }

    /** The messenger API (MessengerApiService, VkConnectApiService). */
    public static String messengerUrl() {
        return serverUrl();
    }

    /** The messenger's WebSocket on the same host and port. */
    public static String webSocketUrl() {
        return serverUrl().replaceFirst("^http", "ws") + "connection/websocket?format=protobuf";
    }
}
