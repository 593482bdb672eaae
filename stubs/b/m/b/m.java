/* Stand-in for the support library's Fragment (b.m.b.m), on the platform's android.app.Fragment:
   each machine-named hook is called from the platform callback that it stands for. */
package b.m.b;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class m extends Fragment {
    /** The arguments, set before e0 runs. */
    public Bundle t_2;

    /** onCreateView */
    public View e0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onActivityCreated: runs after e0. */
    public void V(Bundle savedInstanceState) {
    }

    /** onAttach */
    public void Y(Context context) {
    }

    /** onResume */
    public void q0() {
    }

    public Activity u() {
        return getActivity();
    }

    public Context x() {
        return getContext();
    }

    public FragmentManager w() {
        // Gives the platform FragmentManager, not the library's.
        return getFragmentManager();
    }

    public String P(int resId) {
        return getString(resId);
    }

    public void M0(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Y(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read only here, so t_2 is still null during Y; the library's arguments are
        // readable from creation.
        t_2 = getArguments();
        return e0(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        V(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        q0();
    }
}
