/*
 * Copies a value from a query result or a piece of text into a shared ObjectHolder, and always
 * returns UnitValue.
 */
package app.apps;

import android.database.Cursor;

import java.io.ByteArrayInputStream;

// Reads the "data15" blob of a contact row, or a text value, into the target holder
public final class ContactDataReader implements ValueFunction {
    public final int kind;
    public final ObjectHolder target;

    public ContactDataReader(ObjectHolder target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object it) {
        // Kind 0 expects a Cursor. Any other kind casts the argument to CharSequence, so passing a
        // Cursor there throws ClassCastException.
        switch (this.kind) {
            case 0:
                Cursor c = (Cursor) it;
                // Only the first row is read. An empty cursor leaves target.value unchanged.
                if (c.moveToFirst()) {
                    int columnIndex = c.getColumnIndex("data15");
                    byte[] data = c.isNull(columnIndex) ? null : c.getBlob(columnIndex);
                    // A null blob column also leaves target.value untouched, so callers can tell
                    // "no data" from an empty stream.
                    if (data != null) {
                        target.value = new ByteArrayInputStream(data);
                    }
                }
                break;
            default:
                target.value = ((CharSequence) it).toString();
                break;
        }
        return UnitValue.INSTANCE;
    }
}
