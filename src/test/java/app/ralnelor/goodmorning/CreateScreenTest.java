/*
 * Tests the create screen, which the main screen's create button opens. Each test starts from a
 * seeded MainActivity with storage already granted and the CreateFragment shown, then taps toolbar
 * buttons and works the dialogs they open. The static helpers walk the latest AlertDialog's custom
 * view by child position, so they depend on the layout order of the style sheet, the background
 * list and the colour dialog; ViewScreenTest reuses them. Results are read from the colours of
 * drawn views, text size and typeface, started intents, media store inserts and toasts.
 */
package app.ralnelor.goodmorning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.ralnelor.goodmorning.quoteview.CreateFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class CreateScreenTest extends AppTest {
    MainActivity activity;
    EditText text;

    @Before
    public void openCreateScreen() throws Exception {
        seed(SEED);
        // Storage is granted before start, so no permission dialog is left as the latest dialog
        // when the helpers later call dialog().
        grantStorage();
        activity = startMain();
        activity.findViewById(R.id.createButton).performClick();
        idle();
        // editText exists only once the create fragment is shown, so it is looked up after the tap
        // and the idle.
        text = activity.findViewById(R.id.editText);
    }

    public void tap(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The n-th button of the text style sheet: the font, bigger, smaller. */
    public static void styleButton(int n) {
        // The first child of the custom container holds the buttons in the order font, bigger,
        // smaller.
        ViewGroup buttons = (ViewGroup) dialog().findViewById(android.R.id.custom);
        ((ViewGroup) buttons.getChildAt(0)).getChildAt(n).performClick();
        idle();
    }

    /** Clicks an item of the background picker: 0 is the gallery, then the backgrounds. */
    public static void pickBackground(int position) {
        ListView list = (ListView) ((ViewGroup) dialog().findViewById(android.R.id.custom)).getChildAt(0);
        // Position 0 opens the gallery; the bundled backgrounds follow from 1, so 3 gives b3, and
        // 27, one past b26, gives the storage image in the test below.
        list.performItemClick(null, position, position);
        idle();
    }

    /** Clicks a preset swatch of the colour dialog. */
    public static void pickPreset(int n) {
        ViewGroup custom = (ViewGroup) dialog().findViewById(android.R.id.custom);
        LinearLayout content = (LinearLayout) custom.getChildAt(0);
        ((ViewGroup) content.getChildAt(0)).getChildAt(n).performClick();
        idle();
    }

    @Test
    public void opensOnB16WithABorderedFieldAndBackReturnsToTheGrid() {
        // The create fragment occupies android.R.id.content; after back there is no fragment there
        // and the grid shows the two seeded categories again.
        assertTrue(activity.getFragmentManager().findFragmentById(android.R.id.content) instanceof CreateFragment);
        assertEquals(localColor("b16"), color((ImageView) activity.findViewById(R.id.viewBackground)));
        // While the field has focus its background is a bordered GradientDrawable; moving focus to
        // editText2 swaps it for a ColorDrawable of colour 0.
        assertTrue(text.getBackground() instanceof GradientDrawable);
        activity.findViewById(R.id.editText2).requestFocus();
        assertEquals(0, ((ColorDrawable) text.getBackground()).getColor());

        tap(R.id.backButton);
        assertNull(activity.getFragmentManager().findFragmentById(android.R.id.content));
        assertNull(activity.findViewById(R.id.editText));
        assertEquals(2, activity.categoryGrid.getChildCount());
    }

    @Test
    public void theStyleSheetSetsTheFontAndSizeOfTheTypedText() {
        text.setText("My own words");
        float size = text.getTextSize();
        tap(R.id.textStyle);
        styleButton(1);
        // Each bigger press adds 10 px and each smaller press takes 10 px off, so one up and two
        // down end 10 below the start.
        assertEquals(size + 10, text.getTextSize(), 0.01);
        styleButton(2);
        styleButton(2);
        assertEquals(size - 10, text.getTextSize(), 0.01);

        styleButton(0);
        // The font button changes only the typeface; the typed text stays.
        assertEquals(activity.getResources().getFont(R.font.berkshireswash_font), text.getTypeface());
        assertEquals("My own words", text.getText().toString());
    }

    @Test
    public void aPresetColourIsSetAndACustomOneRefused() {
        tap(R.id.textColor);
        // Swatch 4 is presetBlue; pressing the positive button on a second colour dialog
        // afterwards leaves the text blue.
        pickPreset(4);
        assertEquals(activity.getColor(R.color.presetBlue), text.getCurrentTextColor());
        tap(R.id.textColor);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getColor(R.color.presetBlue), text.getCurrentTextColor());
    }

    @Test
    public void anImageFromTheGalleryBecomesTheBackground() {
        tap(R.id.bgPicker);
        pickBackground(0);
        // Position 0 starts a get-content request for a result instead of changing the background.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        ImageView background = activity.findViewById(R.id.viewBackground);
        assertEquals(localColor("b16"), color(background));
        // Robolectric decodes a picked image as a blank bitmap, which replaces b16.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        idle();
        // A BitmapDrawable that no longer draws b16 shows the picked image was decoded and set.
        assertNotEquals(localColor("b16"), color(background));
        assertTrue(background.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void aListedBackgroundOrStorageImageBecomesTheBackground() throws Exception {
        // Written before the picker opens, so the storage image can appear at position 27.
        storageImage("categories/bl/bl1.jpg");
        ImageView background = activity.findViewById(R.id.viewBackground);
        tap(R.id.bgPicker);
        pickBackground(3);
        assertEquals(localColor("b3"), color(background));
        tap(R.id.bgPicker);
        pickBackground(27);
        assertEquals(STORAGE_COLOR, color(background));
    }

    @Test
    public void saveWritesAPngToTheGallery() throws Exception {
        // With storage granted in setup, save writes straight into the Hello Morning Quotes folder
        // under DCIM.
        tap(R.id.saveViewButton);
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "Hello Morning Quotes").listFiles();
        assertEquals(1, saved.length);
        // Only the hm_ prefix, digits and the .png extension are checked.
        assertTrue(saved[0].getName().matches("hm_\\d+\\.png"));
        // Bytes 1 to 3 of a PNG file spell PNG in ASCII, after the leading 0x89 byte.
        assertEquals("PNG", new String(Files.readAllBytes(saved[0].toPath()), 1, 3, StandardCharsets.US_ASCII));
        ShadowContentResolver.InsertStatement row =
                shadowOf(activity.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getUri());
        // The media row points at the file just written through its _data column.
        assertEquals(saved[0].getAbsolutePath(), row.getContentValues().getAsString("_data"));
        assertEquals("Saved successfully ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPictureThatCannotBeWrittenIsNeitherReportedSavedNorShared() throws Exception {
        // A file where the picture folder belongs keeps both from writing.
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // mkdirs comes first because createNewFile fails when the parent folder is missing.
        dcim.mkdirs();
        // A plain file under the folder's name means the folder cannot be used; save then shows
        // save_failed and share starts no activity.
        new File(dcim, "Hello Morning Quotes").createNewFile();
        tap(R.id.saveViewButton);
        assertEquals(activity.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
        tap(R.id.shareviewButton);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareOffersTheImageAndText() throws Exception {
        tap(R.id.shareviewButton);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The real send intent is carried inside the chooser as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is served through the app's own content provider authority, not as a file
        // path.
        assertEquals("app.ralnelor.goodmorning.provider", image.getAuthority());
        try (InputStream png = activity.getContentResolver().openInputStream(image)) {
            byte[] signature = new byte[4];
            png.read(signature);
            // Reading the first four bytes back through the provider checks that the shared file
            // is a PNG; ISO-8859-1 maps byte 0x89 one to one to char U+0089.
            assertEquals("\u0089PNG", new String(signature, StandardCharsets.ISO_8859_1));
        }
        assertEquals(activity.getString(R.string.quoteShareText), send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
