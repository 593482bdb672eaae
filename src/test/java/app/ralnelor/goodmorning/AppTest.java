/*
 * Sets up each Robolectric screen test on its own data. seed() writes a JSON seed file and a fresh
 * storage folder into temporary files and points the app at them through two system properties.
 * startMain() then launches MainActivity as the launcher does, so seed() has to run first for the
 * properties to be in place at launch. The helpers advance the main looper, reach the latest
 * dialog, and reduce any drawable to the colour of its centre pixel, so tests compare images by
 * colour. restoreSettings() puts the two properties back after every test, so one test's data does
 * not leak into the next.
 */
package app.ralnelor.goodmorning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Properties;

/**
 * Starts the app on data of the test's own: a seed for the document store and a storage folder.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** Night (srNo 1) has a storage image; Morning (srNo 2) has none and two quotes. */
    public static final String SEED = "{categories: {"
            + "c1: {category: 'morning', title: 'Morning', ig: 'b', ig_last: 1, language: 'en', srNo: 2},"
            + "c2: {category: 'night', title: 'Night', ig: 'b', ig_last: 1, catImg: 'night.png', language: 'hi', srNo: 1}},"
            + "quotes: {q1: {quote: 'Rise and shine', author: 'Ann', lang: 'en', category: 'morning', likes: 0},"
            + "q2: {quote: 'Another morning', lang: 'en', category: 'morning'},"
            + "q3: {quote: 'Shubh ratri', lang: 'hi', category: 'night', likes: 4}}}";
    /**
     * Fill colour of every storageImage; a view that draws this colour is showing an image read
     * from the storage folder.
     */
    public static final int STORAGE_COLOR = 0xFF102030;

    /** The settings as the run began, which tests that seed data of their own change. */
    public static final Properties SETTINGS = (Properties) System.getProperties().clone();

    /**
     * TemporaryFolder removes the seed file and storage folder after each test, so storage images
     * never carry over between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    public File storage;
    /**
     * Kept after startMain so tests can later drive the main activity's lifecycle, for example
     * pause and resume it.
     */
    public ActivityController<MainActivity> main;

    public Context context() {
        return RuntimeEnvironment.getApplication();
    }

    @After
    public void restoreSettings() {
        // Only the two keys seed() sets are restored; a key that was absent at the start is
        // cleared rather than set, so a later test without a seed falls back to the run's own
        // settings.
        for (String key : new String[] {"goodmorning.store.seed", "goodmorning.storage.dir"}) {
            if (SETTINGS.containsKey(key)) {
                System.setProperty(key, SETTINGS.getProperty(key));
            } else {
                System.clearProperty(key);
            }
        }
    }

    /**
     * Each call makes a new seed file and a new, empty storage folder. The log is cleared so
     * logged() only sees lines written after this seed.
     */
    public void seed(String json) throws IOException {
        File seed = tmp.newFile();
        Files.write(seed.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("goodmorning.store.seed", seed.getPath());
        storage = tmp.newFolder();
        System.setProperty("goodmorning.storage.dir", storage.getPath());
        ShadowLog.clear();
    }

    /** A one-colour image at a storage path. */
    public void storageImage(String path) throws IOException {
        File file = new File(storage, path);
        // mkdirs creates nested folders, so a path such as categories/b/b1.jpg can be written in
        // one call.
        file.getParentFile().mkdirs();
        // PNG at quality 100 is lossless, so the stored image keeps exactly STORAGE_COLOR whatever
        // extension the path has, .jpg or .png.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(STORAGE_COLOR);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public void offline() {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to any code that asks
        // ConnectivityManager.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    public void grantStorage() {
        // Granting up front keeps MainActivity from showing its permission explanation dialog,
        // which backAsksBeforeLeaving relies on.
        shadowOf((Application) context()).grantPermissions(MainActivity.STORAGE);
    }

    /** Starts the app as the launcher does. */
    public MainActivity startMain() {
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        // Fails early if the launcher entry is not MainActivity, so no test runs against the wrong
        // screen.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs the activity through create, start, resume and becoming visible before the
        // looper is idled.
        main = Robolectric.buildActivity(MainActivity.class, launch).setup();
        idle();
        return main.get();
    }

    public static void idle() {
        // Runs main-looper tasks due within the next five seconds, which covers delayed callbacks
        // such as the double-tap timeout that singleTap waits out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    public static AlertDialog dialog() {
        // Returns null when no dialog has been shown, which tests use to check that none appeared.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    public static void press(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    /** The colour in the middle of what a drawable draws, or 0 for none. */
    public static int color(Drawable drawable) {
        // 0 is also the value of a transparent pixel, so a drawable that draws nothing at its
        // centre cannot be told apart from null.
        if (drawable == null) {
            return 0;
        }
        // Drawing into an 8x8 bitmap and reading pixel (4,4) samples the middle; a one-colour
        // image stretched to these bounds gives back its fill, for example 0xFF102030 for a
        // storage image.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 8, 8);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(4, 4);
    }

    public static int color(ImageView view) {
        return color(view.getDrawable());
    }

    public int localColor(String name) {
        Context c = context();
        // Looks a bundled drawable up by name, such as b16, so tests can compare against local
        // backgrounds; getIdentifier gives 0 for an unknown name and getDrawable then fails.
        return color(c.getDrawable(c.getResources().getIdentifier(name, "drawable", c.getPackageName())));
    }

    public static boolean logged(String tag, String text) {
        // String.valueOf keeps a null message from failing the search, and the substring match
        // lets a prefix such as the token line match whatever value follows it.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> String.valueOf(log.msg).contains(text));
    }
}
