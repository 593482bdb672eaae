/*
 * Callback for submitted feedback text: it logs the text, passes it with the activity's
 * currentItem to submitFeedback on a new DataHelper built from the activity alone (other arguments
 * null), then shows a short thank-you toast.
 */
package gm.quotes.app;

import android.widget.Toast;

import app.ralnelor.goodmorning.ViewActivity;

import gm.quotes.app.data.DataHelper;

public class FeedbackSubmitListener implements d.c.a.d_2.a_2.a_3 {
    public final ViewActivity activity;

    public FeedbackSubmitListener(ViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String feedback_details) {
        h.a.a_2.b_2 log = h.a.a_2.d_5;
        log.a("Form submitted with feedback");
        log.a(feedback_details);
        new DataHelper(null, activity, null).submitFeedback(feedback_details, activity.currentItem);
        Toast.makeText(activity, "Feedback submitted. Thank you.", Toast.LENGTH_SHORT).show();
    }
}
