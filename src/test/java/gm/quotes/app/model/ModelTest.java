/*
 * Checks two model rules under Robolectric. Two Quote objects are equal, with equal hash codes,
 * when their quoteDocId values match even though their text and author differ, and they are
 * unequal once the ids differ. UiSettings picks its textStyle and maxTextSize from the language
 * code, checked for each language after adjustTextSize(20).
 */
package gm.quotes.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.ralnelor.goodmorning.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelTest {

    @Test
    public void quoteIdentityIsItsDocumentIdAlone() {
        Quote a = new Quote("Rise and shine", "Anon");
        Quote b = new Quote("Something else", null);
        a.quoteDocId = "q1";
        b.quoteDocId = "q1";
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        b.quoteDocId = "q2";
        assertNotEquals(a, b);
    }

    @Test
    public void textStyleAndSizeFollowTheLanguage() {
        String[] langs = {"sa", "gu", "hi", "en", "fr"};
        int[] styles = {R.style.HindiTeko, R.style.HindiTeko, R.style.HindiRanga, R.style.BerkshireSwash,
                R.style.BerkshireSwash};
        int[] sizes = {22, 22, 22, 20, 20};
        for (int i = 0; i < langs.length; i++) {
            UiSettings settings = new UiSettings(langs[i], null);
            settings.adjustTextSize(20);
            // The language code is the failure message, so a failing row names itself.
            assertEquals(langs[i], styles[i], settings.textStyle);
            assertEquals(langs[i], sizes[i], settings.maxTextSize);
        }
    }
}
