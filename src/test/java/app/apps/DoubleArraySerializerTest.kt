/*
 * Checks that DoubleArraySerializer.INSTANCE turns a DoubleArray into a JSON number list and back
 * without loss, and that it reads an empty list as an empty array.
 */
package app.apps

import kotlinx.serialization.json.Json
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class DoubleArraySerializerTest {
    @Test
    fun roundTripsThroughJson() {
        val values = DoubleArray(12) { it * 1.5 }
        val text = Json.encodeToString(DoubleArraySerializer.INSTANCE, values)
        // The encoded text must match the joinToString output exactly, so no spaces are allowed.
        assertEquals(values.joinToString(",", "[", "]"), text)
        assertArrayEquals(values, Json.decodeFromString(DoubleArraySerializer.INSTANCE, text) as DoubleArray, 0.0)
        assertEquals(0, (Json.decodeFromString(DoubleArraySerializer.INSTANCE, "[]") as DoubleArray).size)
    }
}
