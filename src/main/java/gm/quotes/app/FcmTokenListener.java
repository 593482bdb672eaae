/*
 * Completion callback for a String task: when p reports false it logs the failure message with the
 * task's k and returns; otherwise it fills the msg_token_fmt string resource with the result from
 * l and logs that.
 */
package gm.quotes.app;

import app.ralnelor.goodmorning.MainActivity;
import app.ralnelor.goodmorning.R;

import d.d.b.b.m.c_2;
import d.d.b.b.m.h_2;

public class FcmTokenListener implements c_2<String> {
    public final MainActivity activity;

    public FcmTokenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(h_2<String> task) {
        if (!task.p()) {
            h.a.a_2.d_5.a("Fetching FCM registration token failed " + task.k());
            return;
        }
        // Get new FCM registration token
        String token = task.l();
        // Log
        String msg = activity.getString(R.string.msg_token_fmt, token);
        h.a.a_2.d_5.a(msg);
    }
}
