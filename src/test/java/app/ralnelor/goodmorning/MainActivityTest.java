/*
 * Tests the category grid screen: sign-in and token logging at start, the order and images of the
 * category cells, cell recycling, opening a category's quotes, the storage permission flow and the
 * exit dialog. Most tests seed AppTest.SEED and read the grid by child position. Because the grid
 * is ordered by srNo, position 0 is Night and position 1 is Morning.
 */
package app.ralnelor.goodmorning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gm.quotes.app.FcmTokenListener;
import gm.quotes.app.SignInListener;
import gm.quotes.app.model.Category;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class MainActivityTest extends AppTest {

    public static TextView label(MainActivity activity, int position) {
        // Child positions follow the grid's order, which is by srNo, not the seed's key order.
        return activity.categoryGrid.getChildAt(position).findViewById(R.id.gridBox);
    }

    public static ImageView image(MainActivity activity, int position) {
        return activity.categoryGrid.getChildAt(position).findViewById(R.id.gridImage);
    }

    /** The README's start: the launcher starts the app on the data in stubs/ or the settings' data. */
    @Test
    public void theLauncherStartsTheAppOnTheShippedData() {
        // No seed here, so the app runs on the properties as the run began; the only check is that
        // some categories appear.
        MainActivity activity = startMain();
        assertTrue(activity.categoryGrid.getChildCount() > 0);
    }

    @Test
    public void startSignsInLogsTheTokenAndShowsCategoriesBySrNo() throws Exception {
        seed(SEED);
        storageImage("categories/night.png");
        MainActivity activity = startMain();

        assertNotNull(activity.auth.f);
        // The token line is matched only by its prefix because the token itself varies.
        assertTrue(logged("GoodMorning", "FCM registration token: "));
        assertEquals(2, activity.categoryGrid.getChildCount());
        // Labels are the title followed by srNo in brackets; Night comes first even though it is
        // c2 in the seed.
        assertEquals("Night (1)", label(activity, 0).getText().toString());
        assertEquals("Morning (2)", label(activity, 1).getText().toString());
        assertEquals("from storage", STORAGE_COLOR, color(image(activity, 0)));
        // Morning names no catImg and no file exists under categories/b, so its cell shows the
        // bundled b1.
        assertEquals("categories/b/b1.jpg is missing", localColor("b1"), color(image(activity, 1)));
    }

    @Test
    public void offlineTheGridShowsLocalImages() throws Exception {
        seed(SEED);
        storageImage("categories/night.png");
        offline();
        MainActivity activity = startMain();
        // Offline, Night's storage image is not used either, and its cell shows the bundled b1.
        assertEquals(localColor("b1"), color(image(activity, 0)));
    }

    @Test
    public void anEmptySeedShowsNoCategories() throws Exception {
        seed("{}");
        // An empty object has neither categories nor quotes, and the grid stays empty instead of
        // failing.
        assertEquals(0, startMain().categoryGrid.getChildCount());
    }

    @Test
    public void failedSignInLoadsNothingAndAFailedTokenIsLogged() throws Exception {
        seed(SEED);
        MainActivity activity = startMain();
        // The adapter is cleared first, so the null check below shows the failed sign-in did not
        // set a new one.
        activity.categoryGrid.setAdapter((ListAdapter) null);
        // The same failed result is handed to both listeners.
        d.d.b.b.m.e0<String> failed = new d.d.b.b.m.e0<String>().setException(new IllegalStateException("offline"));
        new SignInListener(activity).a(failed);
        new FcmTokenListener(activity).a(failed);
        idle();
        assertNull(activity.categoryGrid.getAdapter());
        // A failed token lookup is logged under the GoodMorning tag.
        assertTrue(logged("GoodMorning", "Fetching FCM registration token failed"));
    }

    @Test
    public void aRecycledCellClearsItsImageRequest() throws Exception {
        seed(SEED);
        storageImage("categories/night.png");
        MainActivity activity = startMain();
        ImageView image = image(activity, 0);
        // The cell's image view carries its request in its tag, which is read before the grid is
        // rebound.
        d.b.a.q.b_2 request = (d.b.a.q.b_2) image.getTag();

        RecyclerView grid = activity.categoryGrid;
        ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
        // Measuring at the current size and laying out again makes the grid rebind its cells at
        // once, without waiting for a frame.
        grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(grid.getHeight(), View.MeasureSpec.EXACTLY));
        grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
        assertEquals("the cell is bound again", image, image(activity, 0));
        // Rebinding the same view cleared its old request and left the tag empty until a new one
        // is made.
        assertTrue(request.cleared);
        assertNull("its new image request is still to come", image.getTag());
    }

    @Test
    public void tappingACategoryOpensItsQuotes() throws Exception {
        seed(SEED);
        MainActivity activity = startMain();
        // Position 1 is Morning; its quotes travel in the intent's serialized Category, q1 first.
        activity.categoryGrid.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewActivity.class.getName(), intent.getComponent().getClassName());
        Category category = (Category) intent.getSerializableExtra("Category");
        assertEquals("Morning", category.title);
        assertEquals("Rise and shine", category.quotes.get(0).quote);
    }

    @Test
    public void storagePermissionIsExplainedAskedForThenOfferedInSettings() throws Exception {
        seed(SEED);
        MainActivity activity = startMain();
        // Without the permission, start shows an explanation dialog whose positive button asks for
        // it with request code 100.
        press(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertEquals(MainActivity.STORAGE, request.requestedPermissions[0]);

        // A denial is reported by hand; it leads to a second dialog whose positive button opens
        // the app's details settings with request code 101.
        activity.onRequestPermissionsResult(100, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        idle();
        press(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, settings.requestCode);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.getAction());
        assertEquals("package:app.ralnelor.goodmorning", settings.intent.getData().toString());
        assertTrue(activity.settingsOpened);

        // Coming back from settings clears settingsOpened and shows the explanation again; its
        // negative button closes it.
        main.pause().resume();
        idle();
        assertFalse(activity.settingsOpened);
        assertTrue("asked again on return", dialog().isShowing());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        seed(SEED);
        grantStorage();
        MainActivity activity = startMain();
        // Storage is granted, so no dialog was shown and dialog() returns null.
        assertNull("no permission dialog once granted", dialog());

        activity.onBackPressed();
        press(DialogInterface.BUTTON_NEGATIVE);
        // The negative button keeps the activity running; the positive one finishes it.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
