/*
 * Converts double arrays to and from kotlinx.serialization composite elements for the
 * PrimitiveArraySerializer base, sharing one INSTANCE built on DoubleSerializers.serializer.
 * Encoding writes values by index through writeContent; decoding fills a DoubleArrayBuilder, where
 * readElement appends each decoded value after a capacity check.
 */
package app.apps;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class DoubleArraySerializer extends PrimitiveArraySerializer {
   public static final DoubleArraySerializer INSTANCE = new DoubleArraySerializer(DoubleSerializers.serializer);
   
   @Override
   public final Object toBuilder(Object array) {
      double[] values = (double[])array;
      DoubleArrayBuilder builder = new DoubleArrayBuilder();
      // The builder takes the given array itself, not a copy, and position equals its length, so
      // appends follow the existing values.
      builder.data = values;
      builder.position = values.length;
      builder.ensureCapacity(10);
      return builder;
   }

   @Override
   public final void writeContent(CompositeEncoder encoder, Object array, int size) {
      double[] values = (double[])array;

      // Only the first size values are written; a size above the array length throws
      // ArrayIndexOutOfBoundsException.
      for(int index = 0; index < size; ++index) {
         encoder.encodeDoubleElement(this.descriptor, index, values[index]);
      }

   }

   @Override
   public final void readElement(CompositeDecoder decoder, int index, Object builderObject) {
      DoubleArrayBuilder builder = (DoubleArrayBuilder)builderObject;
      double value = decoder.decodeDoubleElement(descriptor, index);
      // make room for one more element before appending
      ArrayBuilderSupport.checkCapacity(builder);
      // Post-increment stores, then advances: position 3 writes data[3] and becomes 4.
      builder.data[builder.position++] = value;
   }

   @Override
   public final Object emptyArray() {
      return new double[0];
   }

   @Override
   public final int collectionSize(Object array) {
      return ((double[])array).length;
   }

   public DoubleArraySerializer(KSerializer elementSerializer) {
      super(elementSerializer);
   }
}
