/*
 * Serializable data holder for a group of quotes; the constructor sets only categoryName and
 * title, so count, igName, igLast, quotes, language, srNo and catImage stay 0 or null until
 * assigned directly.
 */
package gm.quotes.app.model;

import java.io.Serializable;
import java.util.List;

public class Category implements Serializable {

    public String categoryName;
    public int count;
    public String igName;
    public int igLast;
    public String title;
    public List<Quote> quotes;
    public String language;
    public int srNo;
    public String catImage;

    public Category(String categoryName, String title) {
        this.categoryName = categoryName;
        this.title = title;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Category{");
        sb.append("category='").append(categoryName).append('\'');
        sb.append(", count=").append(count);
        sb.append(", ig='").append(igName).append('\'');
        sb.append(", ig_last=").append(igLast);
        sb.append(", title='").append(title).append('\'');
        sb.append(", quotes=").append(quotes);
        sb.append(", language='").append(language).append('\'');
        sb.append(", srNo=").append(srNo);
        sb.append(", catImg='").append(catImage).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
