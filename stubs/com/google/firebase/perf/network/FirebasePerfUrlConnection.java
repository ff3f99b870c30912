// Stands in for Firebase Performance's FirebasePerfUrlConnection: hands the connection back unwrapped.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
