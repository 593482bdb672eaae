/*
 * Tests the quote screen, ViewActivity with its ViewFragment, which a tap on a grid category opens
 * with that category's quotes. openQuote starts a new main screen and hands ViewActivity a
 * parcelled copy of the started intent, so every call builds a fresh quote screen and resets the
 * viewController, view and fragment fields. menu() looks the fragment up again because moving
 * between quotes can replace it. The tests check fonts, text sizes, backgrounds, likes written to
 * the document store, drags, stickers and frames, save and share through the media store, ads and
 * feedback. Seeds and storage images must be written before openQuote, while the screens start.
 */
package app.ralnelor.goodmorning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Parcel;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ralnelor.goodmorning.quoteview.ViewFragment;
import app.ralnelor.goodmorning.util.ViewUtils;

import com.google.firebase.firestore.FirebaseFirestore;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ViewScreenTest extends AppTest {
    ActivityController<ViewActivity> viewController;
    ViewActivity view;
    ViewFragment fragment;

    /** Opens the first quote of the category at a grid position, as a tap there does. */
    public void openQuote(int position) {
        // Each call launches a new MainActivity and stores it in main, so a test can open several
        // quotes in turn.
        tapCategory(startMain(), position);
    }

    public void tapCategory(MainActivity main, int position) {
        main.categoryGrid.getChildAt(position).performClick();
        // The system hands the screen a copy of the intent, as a device does across processes.
        Parcel parcel = Parcel.obtain();
        // Writing the intent to a parcel and reading it back makes the Category extra a
        // deserialized copy, so the quote screen shares no objects with the grid.
        shadowOf(main).getNextStartedActivity().writeToParcel(parcel, 0);
        // The read position is reset to the start; otherwise createFromParcel would read past the
        // data just written.
        parcel.setDataPosition(0);
        viewController = Robolectric.buildActivity(ViewActivity.class, Intent.CREATOR.createFromParcel(parcel)).setup();
        view = viewController.get();
        idle();
        fragment = (ViewFragment) view.getFragmentManager().findFragmentById(android.R.id.content);
    }

    public void menu(int id) {
        // Menu ids are plain numbers: 0 opens feedback, 1 goes to the previous quote and 2 to the
        // next, and both stop at the ends.
        shadowOf(view).clickMenuItem(id);
        idle();
        // Moving to another quote can put a new fragment in place, so the field is looked up
        // again.
        fragment = (ViewFragment) view.getFragmentManager().findFragmentById(android.R.id.content);
    }

    public void tap(int id) {
        view.findViewById(id).performClick();
        idle();
    }

    public void touch(View target, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and event time are both now, and the last argument 0 is the meta state; x and y are
        // relative to the target view.
        target.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Taps a view and waits past the double-tap timeout. */
    public void singleTap(View target) {
        // Down and up at the same point, followed by an idle that lets the double-tap timeout
        // pass, count as a single tap.
        touch(target, MotionEvent.ACTION_DOWN, 5, 5);
        touch(target, MotionEvent.ACTION_UP, 5, 5);
        idle();
    }

    public Set<Integer> localBackgrounds() {
        Set<Integer> colors = new HashSet<>();
        // b1 to b26 are the bundled backgrounds; a set of their colours lets a test accept
        // whichever one is shown.
        for (int i = 1; i <= 26; i++) {
            colors.add(localColor("b" + i));
        }
        return colors;
    }

    public JSONObject stored(String collection) {
        // The tests read the result as a JSON object keyed by document id, for example q1.
        return FirebaseFirestore.getInstance(view).get(collection).l();
    }

    /** Entry 7, which the next media store insert makes, open for writing as on a device. */
    public ByteArrayOutputStream mediaEntry() {
        ShadowContentResolver resolver = shadowOf(view.getContentResolver());
        resolver.setNextDatabaseIdForInserts(6);
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Registering a stream for that URI captures what share writes there, so the bytes can be
        // checked as a PNG.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 7), written);
        return written;
    }

    public static View pickerCell(int position) {
        // The picker dialog's first custom child is a GridView, and its cells are counted in child
        // order.
        GridView grid = (GridView) ((ViewGroup) dialog().findViewById(android.R.id.custom)).getChildAt(0);
        return grid.getChildAt(position);
    }

    @Test
    public void theQuoteShowsInItsLanguageFontWithItsAuthorAndASizeByLength() throws Exception {
        seed(SEED);
        openQuote(1);
        assertEquals("Rise and shine\n\n\t\tAnn", fragment.quoteText.getText().toString());
        assertEquals(view.getResources().getFont(R.font.berkshireswash_font), fragment.quoteText.getTypeface());
        float sp = view.getResources().getDisplayMetrics().scaledDensity;
        // textSizeForLength gives a size in sp, so it is scaled by scaledDensity before comparing
        // with the pixel size from getTextSize.
        assertEquals(ViewUtils.textSizeForLength(9, view) * sp, fragment.quoteText.getTextSize(), 0.5);

        // Position 0 is Night, a Hindi quote with no author, shown in the Hindi font.
        openQuote(0);
        assertEquals("Shubh ratri", fragment.quoteText.getText().toString());
        assertEquals(view.getResources().getFont(R.font.hi_baloo_font), fragment.quoteText.getTypeface());
    }

    @Test
    public void gujaratiAndSanskritQuotesUseTheirAssetFonts() throws Exception {
        seed("{categories: {g: {category: 'g', title: 'G', ig: 'b', ig_last: 1, srNo: 1},"
                + "s: {category: 's', title: 'S', ig: 'b', ig_last: 1, srNo: 2}},"
                + "quotes: {q1: {quote: 'A Gujarati quote that is longer than forty letters', lang: 'gu', category: 'g'},"
                + "q2: {quote: 'Sanskrit', lang: 'sa', category: 's'}}}");
        openQuote(0);
        Typeface gujarati = fragment.quoteText.getTypeface();
        float sp = view.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(ViewUtils.textSizeForLength(8, view) * sp, fragment.quoteText.getTextSize(), 0.5);
        openQuote(1);
        Typeface sanskrit = fragment.quoteText.getTypeface();
        // Five distinct typefaces in the set show the Gujarati and Sanskrit fonts differ from each
        // other, from the default and from the two resource fonts.
        Set<Typeface> fonts = new HashSet<>(List.of(gujarati, sanskrit, Typeface.DEFAULT,
                view.getResources().getFont(R.font.berkshireswash_font), view.getResources().getFont(R.font.hi_baloo_font)));
        assertEquals(5, fonts.size());
    }

    @Test
    public void theBackgroundComesFromStorageOrElseALocalOne() throws Exception {
        seed(SEED);
        // Morning's ig is b and its ig_last is 1, which makes categories/b/b1.jpg the storage
        // background its quotes use.
        storageImage("categories/b/b1.jpg");
        openQuote(1);
        assertEquals(STORAGE_COLOR, color(fragment.backgroundImage));

        // Without the file, any one of the bundled b1 to b26 may show.
        new File(storage, "categories/b/b1.jpg").delete();
        openQuote(1);
        assertTrue(localBackgrounds().contains(color(fragment.backgroundImage)));

        storageImage("categories/b/b1.jpg");
        // Offline, the storage file is not used even though it exists again.
        offline();
        openQuote(1);
        assertTrue(localBackgrounds().contains(color(fragment.backgroundImage)));
    }

    @Test
    public void likeAndUnlikeAreCountedAndStoredNeverBelowZero() throws Exception {
        seed("{categories: {c: {category: 'c', title: 'C', ig: 'b', ig_last: 1, srNo: 1}},"
                + "quotes: {q1: {quote: 'Liked before', lang: 'en', category: 'c', likes: 0, isFavorite: true}}}");
        openQuote(0);
        // A favourite starts with the red heart even at 0 likes.
        assertEquals("red", fragment.likeImage.getTag());
        tap(R.id.likeViewButton);
        assertEquals("white", fragment.likeImage.getTag());
        // Unliking at 0 stores 0, not -1, and clears isFavorite.
        assertEquals(0, stored("quotes").getJSONObject("q1").getLong("likes"));
        assertFalse(stored("quotes").getJSONObject("q1").getBoolean("isFavorite"));

        tap(R.id.likeViewButton);
        // Liking again gives 1, and a third tap brings the count back to 0.
        assertEquals(1, fragment.quote.likes);
        assertEquals(1, stored("quotes").getJSONObject("q1").getLong("likes"));
        assertTrue(stored("quotes").getJSONObject("q1").getBoolean("isFavorite"));
        tap(R.id.likeViewButton);
        assertEquals(0, stored("quotes").getJSONObject("q1").getLong("likes"));
    }

    @Test
    public void theMenuMovesThroughTheCategorysQuotesAndALikeStaysShown() throws Exception {
        seed(SEED);
        openQuote(1);
        // On the first quote, menu 1 stays put; menu 2 moves to q2, and on the last quote menu 2
        // stays put again.
        menu(1);
        assertEquals("Rise and shine\n\n\t\tAnn", fragment.quoteText.getText().toString());
        menu(2);
        assertEquals("Another morning", fragment.quoteText.getText().toString());
        assertEquals("q2", view.currentItem.quoteDocId);
        tap(R.id.likeViewButton);
        menu(2);
        assertEquals("q2", fragment.quote.quoteDocId);
        menu(1);
        assertEquals("q1", view.currentItem.quoteDocId);
        // After going back and forth, q2 still shows its like: the red heart and a count of 1.
        menu(2);
        assertEquals("red", fragment.likeImage.getTag());
        assertEquals(1, fragment.quote.likes);
    }

    @Test
    public void aLikeShowsWhenTheCategoryIsOpenedAgainFromTheGrid() throws Exception {
        seed(SEED);
        openQuote(1);
        tap(R.id.likeViewButton);
        view.finish();
        // The main screen is brought back to the front, as after leaving the quote screen, before
        // the category is tapped again.
        main.pause().stop().restart().start().resume();
        idle();
        tapCategory(main.get(), 1);
        // The like made on the earlier quote screen shows in the newly parcelled category.
        assertEquals("red", fragment.likeImage.getTag());
        assertEquals(1, fragment.quote.likes);
    }

    @Test
    public void afterTheScreenIsMadeAgainTheMenuGoesOnFromTheQuoteShown() throws Exception {
        // The ids are not in sorted order, while the test steps through First, Second, Third, so
        // the expected order is the seed's.
        seed("{categories: {d: {category: 'dawn', title: 'Dawn', ig: 'b', ig_last: 1, srNo: 1}},"
                + "quotes: {qd7: {quote: 'First', lang: 'en', category: 'dawn'}, qd2: {quote: 'Second', lang: 'en', category: 'dawn'},"
                + "qd9: {quote: 'Third', lang: 'en', category: 'dawn'}, qd1: {quote: 'Fourth', lang: 'en', category: 'dawn'}}}");
        openQuote(0);
        menu(2);
        menu(2);
        tap(R.id.likeViewButton);
        // recreate rebuilds the activity, so view is read again; the menu then goes on from Third,
        // the quote that was shown, and its like remains.
        viewController.recreate();
        view = viewController.get();
        menu(1);
        assertEquals("Second", fragment.quoteText.getText().toString());
        menu(2);
        assertEquals("Third", fragment.quoteText.getText().toString());
        assertEquals("red", fragment.likeImage.getTag());
    }

    @Test
    public void theMessageBoxTogglesAndTapsSelectThenEdit() throws Exception {
        seed(SEED);
        openQuote(1);
        // The quote has focus first; opening the message box moves focus to the message.
        assertTrue(fragment.isQuoteFocused);
        tap(R.id.addMessage);
        assertEquals(View.VISIBLE, fragment.addTextLayout.getVisibility());
        assertTrue(fragment.isMessageFocused);
        assertFalse(fragment.isQuoteFocused);

        singleTap(fragment.quoteText);
        assertTrue(fragment.isQuoteFocused);
        assertFalse(fragment.isMessageFocused);
        singleTap(fragment.messageInput);
        assertTrue(fragment.isMessageFocused);
        // The first tap on the message only selects it, with the soft keyboard off; a second
        // single tap turns soft input on.
        assertFalse("the first tap only selects", fragment.messageInput.getShowSoftInputOnFocus());
        singleTap(fragment.messageInput);
        assertTrue("the second tap opens the keyboard", fragment.messageInput.getShowSoftInputOnFocus());

        tap(R.id.addMessage);
        assertEquals(View.GONE, fragment.addTextLayout.getVisibility());
    }

    @Test
    public void stickersAndFramesArePickedShownAndHidden() throws Exception {
        seed(SEED);
        // The storage sticker2 becomes picker cell 1, after the bundled sticker1 in cell 0.
        storageImage("stickers/sticker2.png");
        openQuote(1);
        tap(R.id.addSticker);
        assertEquals(STORAGE_COLOR, color(pickerCell(1).findViewById(R.id.stickerThumbnail)));
        assertEquals(localColor("sticker1"), color(pickerCell(0).findViewById(R.id.stickerThumbnail)));
        pickerCell(1).performClick();
        idle();
        assertEquals(View.VISIBLE, fragment.stickerLayout.getVisibility());
        assertEquals(STORAGE_COLOR, color(fragment.stickerImage));
        // The sticker label is green while a sticker shows and turns white again when a second tap
        // hides it.
        assertEquals(Color.GREEN, fragment.addStickerText.getCurrentTextColor());
        tap(R.id.addSticker);
        assertEquals(View.GONE, fragment.stickerLayout.getVisibility());
        assertEquals(Color.WHITE, fragment.addStickerText.getCurrentTextColor());

        tap(R.id.addFrame);
        // Picking frame cell 0 shows a frame; a second tap on the frame button hides it.
        pickerCell(0).performClick();
        idle();
        assertEquals(View.VISIBLE, fragment.frameImage.getVisibility());
        assertNotNull(fragment.frameImage.getDrawable());
        tap(R.id.addFrame);
        assertEquals(View.GONE, fragment.frameImage.getVisibility());
    }

    @Test
    public void styleAndColoursGoToTheSelectedTextAndTheBackground() throws Exception {
        seed(SEED);
        storageImage("categories/bl/bl1.jpg");
        openQuote(1);
        // Style steps here are one dp each, unlike the create screen's 10 px steps.
        float dp = view.getResources().getDisplayMetrics().density;
        float size = fragment.quoteText.getTextSize();
        tap(R.id.textStyle);
        CreateScreenTest.styleButton(1);
        assertEquals(size + dp, fragment.quoteText.getTextSize(), 0.5);
        CreateScreenTest.styleButton(2);
        assertEquals(size, fragment.quoteText.getTextSize(), 0.5);
        // The style sheet stays open after a button press, so it is dismissed before the next
        // dialog opens.
        dialog().dismiss();

        tap(R.id.textColor);
        CreateScreenTest.pickPreset(3);
        // With no message shown, colours go to the quote text.
        assertEquals(view.getColor(R.color.presetRed), fragment.quoteText.getCurrentTextColor());
        tap(R.id.addMessage);
        tap(R.id.textStyle);
        CreateScreenTest.styleButton(0);
        assertEquals(view.getResources().getFont(R.font.berkshireswash_font), fragment.messageInput.getTypeface());
        dialog().dismiss();
        tap(R.id.textColor);
        ViewGroup custom = (ViewGroup) dialog().findViewById(android.R.id.custom);
        LinearLayout sliders = (LinearLayout) ((ViewGroup) custom.getChildAt(0)).getChildAt(1);
        ((SeekBar) sliders.getChildAt(1)).setProgress(0x80);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0xFFE58035, fragment.messageInput.getCurrentTextColor());
        assertEquals(view.getColor(R.color.presetRed), fragment.quoteText.getCurrentTextColor());

        tap(R.id.bgColorPicker);
        CreateScreenTest.pickPreset(4);
        // The background colour picker sets a ColorDrawable behind the background image.
        assertEquals(view.getColor(R.color.presetBlue), ((ColorDrawable) fragment.backgroundImage.getBackground()).getColor());
        tap(R.id.bgColorPicker);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("the picker starts from the quote's colour", view.getColor(R.color.presetRed),
                ((ColorDrawable) fragment.backgroundImage.getBackground()).getColor());

        tap(R.id.bgPicker);
        CreateScreenTest.pickBackground(3);
        assertEquals(localColor("b3"), color(fragment.backgroundImage));
        tap(R.id.bgPicker);
        // Position 27 is the storage image bl1, one past the 26 bundled backgrounds.
        CreateScreenTest.pickBackground(27);
        assertEquals(STORAGE_COLOR, color(fragment.backgroundImage));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void at360dpButtonLabelsFitAndDragsKeepTheQuoteMessageAndStickerOnTheCard() throws Exception {
        seed(SEED);
        openQuote(1);
        for (int id : new int[] {R.id.textStyle, R.id.textColor, R.id.bgPicker, R.id.bgColorPicker, R.id.addSticker,
                R.id.addFrame, R.id.addMessage, R.id.likeViewButton, R.id.shareviewButton, R.id.saveViewButton, R.id.backButton}) {
            ViewGroup button = view.findViewById(id);
            TextView label = (TextView) button.getChildAt(button.getChildCount() - 1);
            assertEquals(label.getText() + " on one line", 1, label.getLineCount());
        }
        tap(R.id.addMessage);
        // The sticker is made visible directly, without picking one, so it can be dragged.
        fragment.stickerLayout.setVisibility(View.VISIBLE);
        idle();
        for (View dragged : new View[] {fragment.quoteText, fragment.messageInput, fragment.stickerImage}) {
            if (dragged != fragment.stickerImage) {
                // The quote and the message are selected with a single tap before dragging; the
                // sticker is dragged as it is.
                singleTap(dragged);
            }
            touch(dragged, MotionEvent.ACTION_DOWN, 10, 10);
            // A huge move clamps the margins so the view's far edge meets viewRoot's, for example
            // leftMargin equals viewRoot width minus the view's width.
            touch(dragged, MotionEvent.ACTION_MOVE, 100000, 100000);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dragged.getLayoutParams();
            assertEquals(fragment.viewRoot.getWidth() - dragged.getWidth(), params.leftMargin);
            assertEquals(fragment.viewRoot.getHeight() - dragged.getHeight(), params.topMargin);
            // A huge negative move clamps both margins to 0.
            touch(dragged, MotionEvent.ACTION_MOVE, -100000, -100000);
            assertEquals(0, params.leftMargin);
            assertEquals(0, params.topMargin);
            touch(dragged, MotionEvent.ACTION_UP, -100000, -100000);
        }
    }

    @Test
    public void saveWritesAPngWithItsMediaRowAndLogsTheEvent() throws Exception {
        seed(SEED);
        openQuote(1);
        tap(R.id.saveViewButton);
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "2131820579").listFiles();
        // Exactly one png is written in that folder, and the media row's _data points at it.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        ShadowContentResolver.InsertStatement row = shadowOf(view.getContentResolver()).getInsertStatements().get(0);
        assertEquals(saved[0].getAbsolutePath(), row.getContentValues().getAsString("_data"));
        assertEquals("Saved successfully ", ShadowToast.getTextOfLatestToast());
        // The save is also reported as an analytics event, found through the FirebaseAnalytics log
        // tag.
        assertTrue(logged("FirebaseAnalytics", "event quote_saved"));
    }

    @Test
    public void aPictureThatCannotBeWrittenIsNeitherReportedSavedNorShared() throws Exception {
        seed(SEED);
        openQuote(1);
        // A file where the picture folder belongs keeps the save from writing.
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        new File(dcim, "2131820579").createNewFile();
        tap(R.id.saveViewButton);
        assertEquals(view.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
        // A failed save logs no quote_saved event.
        assertFalse(logged("FirebaseAnalytics", "event quote_saved"));

        // Reset so that the toast checked next can only come from the share.
        ShadowToast.reset();
        // No media entry can be written.
        tap(R.id.shareviewButton);
        // Share fails as well: no chooser starts and the same save_failed toast shows.
        assertNull(shadowOf(view).getNextStartedActivity());
        assertEquals(view.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareShowsTheLoadedInterstitialThenSharesAndBackCloses() throws Exception {
        seed(SEED);
        // Position 0 is Night, so the shared event carries q3, Night and hi.
        openQuote(0);
        assertNotNull(fragment.adView);
        assertNotNull(fragment.interstitialAd);
        // The stream is registered before sharing so the PNG that share writes can be read back.
        ByteArrayOutputStream png = mediaEntry();
        tap(R.id.shareviewButton);
        ShadowContentResolver.InsertStatement row = shadowOf(view.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getUri());
        // Share inserts a media row with a relative path under DCIM rather than writing a file of
        // its own.
        assertEquals("DCIM/2131820579", row.getContentValues().getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        Intent chooser = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 7), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // Characters 1 to 3 of the written bytes spell PNG.
        assertEquals("PNG", png.toString().substring(1, 4));
        assertTrue(logged("FirebaseAnalytics", "event quote_shared Bundle[{quote_doc_id=q3, quote_category=Night, lang=hi}]"));
        // Sharing leaves the screen open; only back finishes it.
        assertFalse(view.isFinishing());

        tap(R.id.backButton);
        assertTrue(view.isFinishing());
    }

    @Test
    public void aTestDeviceLoadsNoAdsButStillShares() throws Exception {
        seed(SEED);
        // Setting firebase.test.lab to true in system settings marks the device as a test device,
        // and then neither the banner nor the interstitial is loaded.
        Settings.System.putString(context().getContentResolver(), "firebase.test.lab", "true");
        openQuote(1);
        assertNull(fragment.adView);
        assertNull(fragment.interstitialAd);
        mediaEntry();
        tap(R.id.shareviewButton);
        assertNull("none is loaded after sharing either", fragment.interstitialAd);
        // Share still opens the chooser without an ad.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(view).getNextStartedActivity().getAction());
    }

    @Test
    public void feedbackIsStoredWithTheQuoteAndTheUserThanked() throws Exception {
        seed(SEED);
        openQuote(1);
        // Menu item 0 opens the feedback dialog, whose first custom child is the details field.
        shadowOf(view).clickMenuItem(0);
        idle();
        EditText details = (EditText) ((ViewGroup) dialog().findViewById(android.R.id.custom)).getChildAt(0);
        details.setText("Lovely quote");
        press(DialogInterface.BUTTON_POSITIVE);
        JSONObject feedback = stored("feedback");
        // The feedback document's id is not known in advance, so the first key is taken.
        JSONObject doc = feedback.getJSONObject(feedback.keys().next());
        assertEquals("Lovely quote", doc.getString("details"));
        // The quote on screen, q1, is stored with the feedback.
        assertEquals("q1", doc.getString("quoteDocId"));
        assertEquals("Feedback submitted. Thank you.", ShadowToast.getTextOfLatestToast());
    }
}
