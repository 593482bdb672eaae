/* Stand-in for the feedback-form library (d.c.a.d_2.a_2): a dialog with a text field; Submit hands the
   text to the listener a_3. */
package d.c.a.d_2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

public class a_2 extends AlertDialog {

    public interface a_3 {
        void a(String feedbackDetails);
    }

    public a_2(Context context, a_3 listener) {
        super(context);
        EditText details = new EditText(context);
        details.setHint("Your feedback");
        setTitle("Feedback");
        setView(details);
        setButton(DialogInterface.BUTTON_POSITIVE, "Submit",
                (dialog, which) -> listener.a(details.getText().toString()));
    }
}
