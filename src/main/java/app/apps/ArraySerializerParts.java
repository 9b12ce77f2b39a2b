/*
 * Holds four public final references, an array kind, element descriptor, element serializer and
 * type info, each assigned once by the constructor.
 */
package app.apps;

public final class ArraySerializerParts {
   public final ArrayKind data;
   public final ElementDescriptor descriptor;
   public final ElementSerializer serializer;
   public final TypeInfo typeInfo;

   public ArraySerializerParts(ArrayKind data, ElementDescriptor descriptor, ElementSerializer serializer, TypeInfo typeInfo) {
      this.data = data;
      this.descriptor = descriptor;
      this.serializer = serializer;
      this.typeInfo = typeInfo;
   }
}
