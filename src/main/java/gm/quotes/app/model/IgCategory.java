/*
 * Serializable holder with public fields and no constructor, so every field starts at 0 or null
 * until set, and toString prints each under its own name. No serialVersionUID is declared, so Java
 * derives one from the class shape and any field change alters it.
 */
package gm.quotes.app.model;

import java.io.Serializable;

public class IgCategory implements Serializable {

    public int count;
    public String title;
    public String category;
    public String prefix;
    public int start;
    public int end;
    public int srNo;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("IgCategory{");
        sb.append("count=").append(count);
        sb.append(", title='").append(title).append('\'');
        sb.append(", category='").append(category).append('\'');
        sb.append(", prefix='").append(prefix).append('\'');
        sb.append(", start=").append(start);
        sb.append(", end=").append(end);
        sb.append(", srNo=").append(srNo);
        sb.append('}');
        return sb.toString();
    }
}
