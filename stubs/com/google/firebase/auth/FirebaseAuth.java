/* Stand-in for the sign-in service: no server; anonymous sign-in succeeds at once with a new user, who
   is then the current user f. */
package com.google.firebase.auth;

import d.d.d.q.p;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    /** The current user, null until signed in. */
    public p f;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public d.d.b.b.m.e0<Object> signInAnonymously() {
        // Always a new user; the library reuses a signed-in anonymous one.
        f = new p();
        return new d.d.b.b.m.e0<>().setResult(f);
    }
}
