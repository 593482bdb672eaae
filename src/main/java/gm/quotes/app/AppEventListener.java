/*
 * Implements c_2 with a callback that does nothing; the constructor ignores its GmApp.
 */
package gm.quotes.app;

import app.ralnelor.goodmorning.GmApp;

import d.d.b.b.a.x.b_2;
import d.d.b.b.a.x.c_2;

public class AppEventListener implements c_2 {
    public AppEventListener(GmApp gmApp) {
    }

    @Override
    public void a(b_2 status) {
    }
}
