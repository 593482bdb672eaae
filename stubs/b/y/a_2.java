/* Stand-in for the support library's VersionedParcel (b.y.a_2): the abstract base that b.y.b_2 fills in. */
package b.y;

import android.os.Parcelable;

import java.lang.reflect.Method;

public abstract class a_2 {
    public final b.f.a_2<String, Method> a;
    public final b.f.a_2<String, Method> b;
    public final b.f.a_2<String, Class> c;

    public a_2(b.f.a_2<String, Method> getters, b.f.a_2<String, Method> setters, b.f.a_2<String, Class> types) {
        a = getters;
        b = setters;
        c = types;
    }

    /** Closes the field being written. */
    public abstract void a();

    /** A sub-parcel that reads on from here. */
    public abstract a_2 b();

    public abstract boolean f();

    public abstract byte[] g();

    public abstract CharSequence h();

    /** Moves to a field, false when it is absent. */
    public abstract boolean i(int fieldId);

    public abstract int j();

    public abstract <T extends Parcelable> T l();

    public abstract String n();

    /** Starts a field. */
    public abstract void p(int fieldId);

    public abstract void q(boolean value);

    public abstract void r(byte[] value);

    public abstract void s(CharSequence value);

    public abstract void t(int value);

    public abstract void u(Parcelable value);

    public abstract void v(String value);
}
