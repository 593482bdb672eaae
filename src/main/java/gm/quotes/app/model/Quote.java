/*
 * Serializable quote record whose identity is quoteDocId alone: equals and hashCode use only that
 * field, so two Quotes with different text but the same id are equal, and two with null ids are
 * equal too.
 */
package gm.quotes.app.model;

import app.ralnelor.goodmorning.R;

import java.io.Serializable;
import java.util.Objects;

public class Quote implements Serializable {

    public String quoteDocId;

    public boolean isFavorite;

    public int textColor;
    public String category;
    public String quote;
    public String finalQuoteText;
    public String imageName;
    public String author;
    public String lang;
    public long likes;

    public Quote(String q, String a) {
        quote = q;
        author = a;
        // This is a color resource id, not a color value; it must be resolved through a Context's
        // resources to get the actual color.
        textColor = R.color.goldenText;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Quote.class != o.getClass()) return false;
        Quote quote = (Quote) o;
        return Objects.equals(quoteDocId, quote.quoteDocId);
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps the one value in an array, so a null id hashes to 31 and equal ids
        // always give equal hashes, as equals requires.
        return Objects.hash(quoteDocId);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Quote{");
        sb.append("quoteDocId='").append(quoteDocId).append('\'');
        sb.append(", quote='").append(quote).append('\'');
        sb.append(", finalQuoteText='").append(finalQuoteText).append('\'');
        // The ig, created, imageGroup and isSeen entries print fixed values (null, 0, false)
        // rather than any field.
        sb.append(", ig='").append((String) null).append('\'');
        sb.append(", imageName='").append(imageName).append('\'');
        sb.append(", author='").append(author).append('\'');
        sb.append(", created=").append(0);
        sb.append(", imageGroup='").append((String) null).append('\'');
        sb.append(", lang='").append(lang).append('\'');
        sb.append(", isSeen=").append(false);
        sb.append(", isFavorite=").append(isFavorite);
        sb.append(", textColor=").append(textColor);
        sb.append(", category='").append(category).append('\'');
        sb.append(", likes=").append(likes);
        sb.append('}');
        return sb.toString();
    }

}
