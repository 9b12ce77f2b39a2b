/*
 * Wraps a FormatDescriptor as a FormatComponent and forwards title and options lookups to it.
 * Equality compares the wrapped descriptors through IdComparator, and the hash code is the
 * descriptor's own.
 */
package app.apps;

public final class BasicFormatStructure implements FormatComponent {

    public final FormatDescriptor structure;

    public BasicFormatStructure(FormatDescriptor structure) {
        this.structure = structure;
    }

    @Override
    public FormatTitle getTitle() {
        return structure.getTitle();
    }

    @Override
    public FormatOptions getOptions() {
        return structure.getOptions();
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument or any object of another type falls through and returns false.
        if (obj instanceof BasicFormatStructure) {
            FormatDescriptor another = ((BasicFormatStructure) obj).structure;
            return IdComparator.areEqual(structure, another);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return structure.hashCode();
    }

    @Override
    public String toString() {
        return "BasicFormatStructure(" + structure + ")";
    }
}
