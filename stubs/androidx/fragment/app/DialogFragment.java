/* Stand-in for the support library's DialogFragment, on the platform's android.app.DialogFragment:
   S0 shows it under the tag L. */
package androidx.fragment.app;

import android.app.FragmentManager;

public class DialogFragment extends android.app.DialogFragment {
    /** The tag; null until the dialog is shown. */
    public String L;

    public void S0(FragmentManager manager, String tag) {
        L = tag;
        show(manager, tag);
    }
}
