/*
 * Runs the first screen. It builds the grid and the create button, then starts anonymous sign-in,
 * a messaging-token request and the storage-permission check side by side. Categories reach the
 * grid only through onSignInResult once sign-in yields a user, and onResume reloads them after
 * that. The permission path goes from the explanation dialog in checkStoragePermission to
 * onRequestPermissionsResult, and then back to the check, guided by settingsOpened.
 */
package app.ralnelor.goodmorning;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ralnelor.goodmorning.quoteview.CategoryAdapter;
import app.ralnelor.goodmorning.quoteview.CreateFragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;

import gm.quotes.app.CancelClickListener;
import gm.quotes.app.DismissClickListener;
import gm.quotes.app.ExitClickListener;
import gm.quotes.app.FcmTokenListener;
import gm.quotes.app.OpenSettingsListener;
import gm.quotes.app.PermissionRequestListener;
import gm.quotes.app.SignInListener;
import gm.quotes.app.data.DataHelper;

/**
 * The category grid and the way to the create screen; at start it signs in, fetches the message
 * token and asks for storage permission.
 */
public class MainActivity extends ComponentActivity implements CategoryAdapter.CategoryListener {
    public static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * When true, the next onResume clears it and runs checkStoragePermission once; later resumes
     * don't check again until it is set anew.
     */
    public boolean settingsOpened = false;
    public FirebaseAuth auth;
    public RecyclerView categoryGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        categoryGrid = findViewById(R.id.categoryGrid);
        // The create screen is added over the whole content, not in place of it, and put on the
        // back stack, so onBackPressed can pop it to return to the grid.
        findViewById(R.id.createButton).setOnClickListener(v -> getFragmentManager().beginTransaction()
                .add(android.R.id.content, new CreateFragment()).addToBackStack(null).commit());

        auth = FirebaseAuth.getInstance();
        auth.signInAnonymously().addOnCompleteListener(d.d.b.b.m.j.a, new SignInListener(this));
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(d.d.b.b.m.j.a, new FcmTokenListener(this));
        // Runs without waiting for sign-in or the token, so the permission dialog can appear while
        // the categories are still loading.
        checkStoragePermission();
    }

    /**
     * The categories are read once signed in; without a user nothing is loaded.
     */
    public static void onSignInResult(MainActivity activity, d.d.d.q.p user) {
        if (user == null) {
            h.a.a_2.d_5.a("Not signed in, categories not loaded");
            return;
        }
        // The activity serves as both the category listener and the context; the helper sets a new
        // adapter on the grid when the data arrives.
        new DataHelper(activity, activity, activity.categoryGrid).loadCategories();
    }

    /**
     * Explains and asks for storage permission while it is missing.
     */
    public void checkStoragePermission() {
        if (checkSelfPermission(STORAGE) != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(this).setTitle("Storage permission")
                    .setMessage("Quote cards are saved to your gallery, which needs storage permission.")
                    .setPositiveButton("Allow", new PermissionRequestListener(this))
                    .setNegativeButton("Not now", new DismissClickListener(this)).show();
        }
    }

    /**
     * Refused for good, the permission can only be given in the app's settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 is handled, and the length check skips the empty arrays that an
        // interrupted request returns. A refusal with no rationale to show means the system dialog
        // won't appear again, so the settings route is offered.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED
                && !shouldShowRequestPermissionRationale(STORAGE)) {
            new AlertDialog.Builder(this).setTitle("Storage permission")
                    .setMessage("Storage permission was refused. You can allow it in the app's settings.")
                    .setPositiveButton("Open settings", new OpenSettingsListener(this))
                    .setNegativeButton("Cancel", new CancelClickListener(this)).show();
        }
    }

    /**
     * Once the grid is shown, it is read again on return, so likes made meanwhile show.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is only set once categories have loaded, so a resume before sign-in finishes
        // loads nothing and leaves that first load to onSignInResult.
        if (categoryGrid.getAdapter() != null) {
            new DataHelper(this, this, categoryGrid).loadCategories();
        }
        if (settingsOpened) {
            settingsOpened = false;
            checkStoragePermission();
        }
    }

    /**
     * Leaves the create screen, or asks before leaving the app.
     */
    @Override
    public void onBackPressed() {
        // popBackStackImmediate returns true only when it removed an entry, such as the create
        // screen, so the exit prompt appears only on the bare grid.
        if (getFragmentManager().popBackStackImmediate()) {
            return;
        }
        new AlertDialog.Builder(this).setMessage("Do you want to exit?")
                .setPositiveButton("Exit", new ExitClickListener(this))
                .setNegativeButton("Cancel", new CancelClickListener(this)).show();
    }
}
