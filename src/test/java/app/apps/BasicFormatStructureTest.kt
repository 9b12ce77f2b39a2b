/*
 * Checks that BasicFormatStructure instances compare by the FormatDescriptor they wrap: the same
 * title and options mean equal objects with equal hashes.
 */
package app.apps

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class BasicFormatStructureTest {
    @Test
    fun equalByDescriptorValue() {
        val title = object : FormatTitle {}
        val options = object : FormatOptions {}
        val structure = BasicFormatStructure(FormatDescriptor(title, options))
        val same = BasicFormatStructure(FormatDescriptor(title, options))
        assertEquals(structure, same)
        assertEquals(structure.hashCode(), same.hashCode())
        // A new anonymous FormatOptions differs by identity, and a bare descriptor never equals
        // the structure wrapping it.
        assertNotEquals(structure, BasicFormatStructure(FormatDescriptor(title, object : FormatOptions {})))
        assertNotEquals(structure, FormatDescriptor(title, options))
    }
}
