/*
 * Immutable shadow description; NONE, with every field zero, stands for no shadow.
 */
package app.apps;

import java.util.Objects;

// A text shadow's colour, blur radius and offset, equal by value
public final class TextShadow {
    public static final TextShadow NONE = new TextShadow(0, 0f, 0f, 0f);

    public final int color;
    public final float radius;
    public final float dx;
    public final float dy;

    public TextShadow(int color, float radius, float dx, float dy) {
        this.color = color;
        this.radius = radius;
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TextShadow)) {
            return false;
        }
        TextShadow other = (TextShadow) obj;
        // Fields compare with ==, so shadows differing only in radius are unequal;
        // TextShadowPainter relies on this to spot NONE.
        return color == other.color && radius == other.radius && dx == other.dx && dy == other.dy;
    }

    @Override
    public int hashCode() {
        return Objects.hash(color, radius, dx, dy);
    }
}
