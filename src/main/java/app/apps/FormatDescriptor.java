/*
 * An immutable pair of a FormatTitle and FormatOptions, compared field by field.
 */
package app.apps;

import java.util.Objects;

// A title and options, equal by value
public final class FormatDescriptor {
    private final FormatTitle title;
    private final FormatOptions options;

    public FormatDescriptor(FormatTitle title, FormatOptions options) {
        this.title = title;
        this.options = options;
    }

    public FormatTitle getTitle() {
        return title;
    }

    public FormatOptions getOptions() {
        return options;
    }

    @Override
    public boolean equals(Object obj) {
        // Objects.equals lets either part be null: two descriptors with null titles and equal
        // options are equal; an object of any other class never is.
        return obj instanceof FormatDescriptor
                && Objects.equals(title, ((FormatDescriptor) obj).title)
                && Objects.equals(options, ((FormatDescriptor) obj).options);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal descriptors hash alike.
        return Objects.hash(title, options);
    }
}
