/*
 * Writes a parcel by hand and checks that l1 reads it into a zzcii. A field header is one int with
 * the field id in the low 16 bits and the size in the high 16 bits. Alternatively the high bits
 * are 0xFFFF and a separate size int follows. begin writes that long form with a zero size
 * placeholder, and end patches it. The test also checks that an unknown field is skipped and that
 * a field running past the object's declared size is refused.
 */
package sg.sybebex.app;

import android.os.Parcel;
import com.google.android.gms.internal.l1;
import com.google.android.gms.internal.zzcii;
import com.google.android.gms.internal.zzcix;
import com.google.android.gms.internal.zzcnl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {
    private static int begin(Parcel p, int id) {
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        // Returns the position just after the size int, where the payload starts.
        return p.dataPosition();
    }

    private static void end(Parcel p, int start) {
        int end = p.dataPosition();
        // The size placeholder sits 4 bytes before the payload. For example, if begin returned 8
        // and the payload ends at 24, the int at 4 becomes 16.
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    @Test
    public void readsTheValuesAndSkipsUnknownFields() {
        Parcel p = Parcel.obtain();
        int object = begin(p, 20293);
        // Short-form header: field 1 with size 4, followed by the int 7 that becomes version.
        p.writeInt(4 << 16 | 1);
        p.writeInt(7);
        int s = begin(p, 2);
        p.writeString("sg.sybebex.app");
        end(p, s);
        int o = begin(p, 4);
        new zzcnl("property").writeToParcel(p, 0);
        end(p, o);
        p.writeInt(8 << 16 | 5);
        p.writeLong(123456789012L);
        p.writeInt(4 << 16 | 6);
        p.writeInt(1);
        // Field 99 of size 4 maps to no asserted value. The reader must skip its 4 bytes, or field
        // 12 would be read from the wrong place.
        p.writeInt(4 << 16 | 99);
        p.writeInt(5);
        int e = begin(p, 12);
        new zzcix("expired").writeToParcel(p, 0);
        end(p, e);
        p.writeInt(8 << 16 | 11);
        p.writeLong(60000L);
        end(p, object);
        p.setDataPosition(0);

        zzcii v = (zzcii) new l1().createFromParcel(p);
        assertEquals(7, v.version);
        assertEquals("sg.sybebex.app", v.packageName);
        // Fields never written stay null.
        assertNull(v.origin);
        assertEquals("property", v.property.name);
        assertEquals(123456789012L, v.creationTimestamp);
        assertTrue(v.active);
        assertEquals("expired", v.expiredEvent.name);
        assertEquals(60000L, v.timeToLive);
        assertNull(v.timedOutEvent);
        assertEquals(3, ((zzcii[]) new l1().newArray(3)).length);
    }

    @Test
    public void objectOverrunningItsSizeIsRefused() {
        Parcel p = Parcel.obtain();
        // This object declares only 4 bytes, but its content is a 12-byte field (header plus
        // long), so reading past the object's end must throw.
        p.writeInt(4 << 16 | 20293);
        p.writeInt(8 << 16 | 5);
        p.writeLong(1L);
        p.setDataPosition(0);
        assertThrows(IllegalStateException.class, () -> new l1().createFromParcel(p));
    }
}
