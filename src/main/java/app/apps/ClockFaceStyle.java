/*
 * Holds the look of one clock face: its size, padding, corner radius, colour pattern and the
 * styles of its hour and minute hands, plus the ClockStyleSource it belongs to. Every field is
 * final and set once by the constructor.
 */
package app.apps;

import dralalio.launcher.ataglance.ClockHandStyle;
import dralalio.launcher.ataglance.clock.VerticalClockView;

public final class ClockFaceStyle extends TypedItem {

    public final int radius;
    public final VerticalClockView.ColorPattern colorPattern;
    public final int width;
    public final ClockHandStyle hourHand;
    public final int height;
    public final int padding;
    public final ClockHandStyle minuteHand;
    public final ClockStyleSource owner;

    @Override
    public final int getType() {
        return 74;
    }


    public ClockFaceStyle(ClockStyleSource owner, int width, int height, int padding, int radius, VerticalClockView.ColorPattern colorPattern, ClockHandStyle hourHand, ClockHandStyle minuteHand) {
        this.owner = owner;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.radius = radius;
        this.colorPattern = colorPattern;
        this.hourHand = hourHand;
        this.minuteHand = minuteHand;
    }
}
