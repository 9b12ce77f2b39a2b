/*
 * Holds the kotlinx.serialization built-in Double serializer, fetched once through the Double
 * companion.
 */
package app.apps;

import kotlin.jvm.internal.DoubleCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class DoubleSerializers {
    public static final KSerializer serializer = BuiltinSerializersKt.serializer(DoubleCompanionObject.INSTANCE);
}
