/*
 * Writes ids 1, 3 and 5 into a Parcel through b_2, holding 7, a nested a_2 with "inner", and true,
 * then rewinds and reads them with a new b_2. Each written id must be found in order with its
 * value, while ids 2 and 6, never written, must be reported absent.
 */
package b.y;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VersionedParcelTest {

    @Test
    public void fieldsReadBackByIdIncludingASubParcel() {
        Parcel parcel = Parcel.obtain();
        b_2 out = new b_2(parcel);
        out.p(1);
        out.t(7);
        out.p(3);
        a_2 child = out.b();
        child.p(1);
        child.v("inner");
        child.a();
        out.p(5);
        out.q(true);
        out.a();

        // Rewinds to the start so the reading b_2 sees what the writer put down.
        parcel.setDataPosition(0);
        b_2 in = new b_2(parcel);
        assertTrue(in.i(1));
        assertEquals(7, in.j());
        assertFalse("field 2 was never written", in.i(2));
        assertTrue(in.i(3));
        a_2 sub = in.b();
        assertTrue(sub.i(1));
        assertEquals("inner", sub.n());
        assertTrue(in.i(5));
        assertTrue(in.f());
        assertFalse(in.i(6));
        parcel.recycle();
    }
}
