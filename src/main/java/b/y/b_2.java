/*
 * Writes fields into a Parcel as size, id and data records, and reads them back by scanning to a
 * requested id. p reserves a size slot and notes its offset in d_5; the next p first calls a,
 * which overwrites that slot with the measured length, so a must also run after the last field. On
 * reading, i hops from record to record by size and leaves the parcel just past the matching id,
 * where the typed readers take the data.
 */
package b.y;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

/**
 * Reads and writes fields to a Parcel.
 * Each field is written as its size, its id and then its data.
 */
public class b_2 extends a_2 {
    public final Parcel e;
    public final int f;
    /**
     * Maps a field id to the parcel offset of that record's size slot.
     */
    public final SparseIntArray d_5 = new SparseIntArray();
    public final String h;
    public final int g;
    /**
     * i is the id being written (-1 before any); j is where the next unread record starts; k is
     * the id of the last record read.
     */
    public int i = -1, j = 0, k = -1;

    @Override
    public a_2 b() {
        // While j still equals f nothing has been scanned, so the child runs to g; otherwise it
        // ends at j, the end of the current record.
        int len = j == f ? g : j;
        return new b_2(e, e.dataPosition(), len, h + "  ", a, b, c);
    }

    @Override
    public <T extends Parcelable> T l() {
        return e.readParcelable(b_2.class.getClassLoader());
    }

    public b_2(Parcel p, int start, int end, String tag, b.f.a_2<String, Method> getters,
            b.f.a_2<String, Method> setters, b.f.a_2<String, Class> types) {
        super(getters, setters, types);
        e = p;
        f = start;
        g = end;
        j = start;
        h = tag;
    }

    public b_2(Parcel p) {
        this(p, p.dataPosition(), p.dataSize(), "", new b.f.a_2<String, Method>(), new b.f.a_2<String, Method>(),
                new b.f.a_2<String, Class>());
    }

    @Override
    public void p(int fieldId) {
        a();
        i = fieldId;
        d_5.put(fieldId, e.dataPosition());
        e.writeInt(0);//put any number now and change it later
        e.writeInt(fieldId);
    }

    @Override
    public void a() {
        int head = i;
        if (head >= 0) {
            head = d_5.get(head);
            int tail = e.dataPosition();
            // The size counts the size int and the id as well, e.g. one int field gives 12 bytes,
            // which is what i adds to j to reach the next record.
            int size = tail - head;
            e.setDataPosition(head);
            e.writeInt(size);
            e.setDataPosition(tail);
        }
    }

    /** skip to a given field number, returning false if not found */
    @Override
    public boolean i(int fieldId) {
        while (j < g) {
            if (k == fieldId) {
                return true;
            }
            // Gives up when the wanted id's decimal text sorts before the current id's, e.g.
            // seeking 3 after reading 5.
            if (String.valueOf(fieldId).compareTo(String.valueOf(k)) < 0) {
                return false;
            }
            e.setDataPosition(j);
            int size = e.readInt();
            k = e.readInt();
            j += size;
        }
        return k == fieldId;
    }

    @Override
    public boolean f() {
        return e.readInt() != 0;
    }

    @Override
    public byte[] g() {
        byte[] ba;
        int len = e.readInt();
        if (len < 0) {
            ba = null;
        } else {
            ba = new byte[len];
            e.readByteArray(ba);
        }
        return ba;
    }

    @Override
    public CharSequence h() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(e);
    }

    @Override
    public int j() {
        return e.readInt();
    }

    @Override
    public String n() {
        return e.readString();
    }

    @Override
    public void q(boolean value) {
        e.writeInt(value ? 1 : 0);
    }

    @Override
    public void r(byte[] b) {
        if (b != null) {
            e.writeInt(b.length);
            e.writeByteArray(b);
        } else {
            e.writeInt(-1);
        }
    }

    @Override
    public void s(CharSequence cs) {
        TextUtils.writeToParcel(cs, e, 0);
    }

    @Override
    public void t(int val) {
        e.writeInt(val);
    }

    @Override
    public void u(Parcelable parcelable) {
        e.writeParcelable(parcelable, 0);
    }

    @Override
    public void v(String val) {
        e.writeString(val);
    }

}
