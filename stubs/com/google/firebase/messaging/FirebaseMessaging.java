/* Stand-in for the messaging service: no server; the registration token is made on this device. */
package com.google.firebase.messaging;

import java.util.UUID;

public class FirebaseMessaging {
    /**
     * New each process; the library's token persists across restarts.
     */
    private static final String token = UUID.randomUUID().toString();

    public static FirebaseMessaging getInstance() {
        return new FirebaseMessaging();
    }

    public d.d.b.b.m.e0<String> getToken() {
        return new d.d.b.b.m.e0<String>().setResult(token);
    }
}
