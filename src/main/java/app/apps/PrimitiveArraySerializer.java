/*
 * Base for kotlinx.serialization serializers of primitive arrays, built on a list descriptor of
 * the element serializer. serialize announces the size, then hands the elements to writeContent.
 * deserialize starts from an empty array's builder, passes each decoded index to readElement, and
 * builds the trimmed array at the end; subclasses supply the array-specific parts.
 */
package app.apps;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

// Serializes a primitive array as a list of its elements
public abstract class PrimitiveArraySerializer implements KSerializer {
    public final SerialDescriptor descriptor;

    public PrimitiveArraySerializer(KSerializer elementSerializer) {
        this.descriptor = SerialDescriptorsKt.listSerialDescriptor(elementSerializer.getDescriptor());
    }

    public abstract Object toBuilder(Object array);

    public abstract void writeContent(CompositeEncoder encoder, Object array, int size);

    public abstract void readElement(CompositeDecoder decoder, int index, Object builder);

    public abstract Object emptyArray();

    public abstract int collectionSize(Object array);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // The size goes to beginCollection before any element is written.
        int size = collectionSize(value);
        CompositeEncoder composite = encoder.beginCollection(descriptor, size);
        writeContent(composite, value, size);
        composite.endStructure(descriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        // toBuilder must return a PrimitiveArrayBuilder or this cast throws; starting from an
        // empty array means zero decoded elements build an empty array.
        PrimitiveArrayBuilder builder = (PrimitiveArrayBuilder) toBuilder(emptyArray());
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Indices are passed on as decoded; the loop ends only on DECODE_DONE.
        for (int index = composite.decodeElementIndex(descriptor);
                index != CompositeDecoder.DECODE_DONE;
                index = composite.decodeElementIndex(descriptor)) {
            readElement(composite, index, builder);
        }
        // Closes the collection begun above before the array is built.
        composite.endStructure(descriptor);
        return builder.build();
    }
}
