/*
 * Per-language text settings: the constructor picks a text style resource from the language code,
 * and adjustTextSize stores a maximum size, raised for some languages. langCode must not be null,
 * since a switch on a null String throws NullPointerException.
 */
package gm.quotes.app.model;

import android.content.Context;

import app.ralnelor.goodmorning.R;

public class UiSettings {

    public Boolean color;
    public int maxTextSize;
    public Boolean trim;
    public String langCode;
    public int textStyle;
    public Context context;

    public UiSettings(String lang, Context context) {
        this.langCode = lang;
        this.context = context;
        h.a.a_2.b_2 log = h.a.a_2.d_5;
        log.a("setting textStyle for " + this.langCode);
        // sa and gu share HindiTeko and hi gets HindiRanga; any other code, for example "fr",
        // falls through to BerkshireSwash like en.
        switch (langCode) {
            case "sa":
                textStyle = R.style.HindiTeko;
                break;
            case "hi":
                textStyle = R.style.HindiRanga;
                break;
            case "gu":
                textStyle = R.style.HindiTeko;
                break;
            case "en":
            default:
                textStyle = R.style.BerkshireSwash;
        }
        log.a("textStyle set to " + textStyle);
    }


    public void adjustTextSize(int maxTextSize) {
        this.maxTextSize = maxTextSize;
        switch (langCode) {
            case "sa":
            case "hi":
            case "gu":
                // For example adjustTextSize(20) leaves maxTextSize at 22 for "hi" but at 20 for
                // "en".
                this.maxTextSize += 2;
                break;
            case "en":
            default:
                break;
        }
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("UiSettings{");
        sb.append("color=").append(color);
        sb.append(", maxTextSize=").append(maxTextSize);
        sb.append(", trim=").append(trim);
        sb.append(", langCode='").append(langCode).append('\'');
        // typeface, textDuration and textColor print fixed values (null, 2000, 0), not fields;
        // color and trim are Boolean objects, so unset ones print null.
        sb.append(", typeface=").append((String) null);
        sb.append(", textDuration=").append(2000);
        sb.append(", textColor=").append(0);
        sb.append('}');
        return sb.toString();
    }
}
