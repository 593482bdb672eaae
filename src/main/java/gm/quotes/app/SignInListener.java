/*
 * Completion callback for a sign-in task: it logs the outcome, takes the user from the activity's
 * auth.f when p reports success, otherwise logs k. Either way it calls
 * MainActivity.onSignInResult, with a null user on failure.
 */
package gm.quotes.app;

import app.ralnelor.goodmorning.MainActivity;

import d.d.b.b.m.c_2;
import d.d.b.b.m.h_2;
import d.d.d.q.p;

public class SignInListener implements c_2 {
    public final MainActivity activity;

    public SignInListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(h_2 task) {
        h.a.a_2.b_2 log = h.a.a_2.d_5;
        log.a("signInAnonymously onCompleteListener");
        p user = null;
        if (task.p()) {
            log.a("signInAnonymously:success");
            user = activity.auth.f;
        } else {
            log.a("signInAnonymously:Failed");
            log.d(task.k());
        }
        MainActivity.onSignInResult(activity, user);
    }
}
