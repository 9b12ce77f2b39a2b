/*
 * Immutable pairing of one EntryKey with one EntryValue.
 */
package app.apps;

// Simple pair
public final class KeyValuePair {
        public final EntryKey key;
        public final EntryValue value;

        public KeyValuePair(EntryKey key, EntryValue value) {
            this.key = key;
            this.value = value;
        }
    }
