package app.apps;

import dralalio.launcher.R;

public final class ClockStyleable {
    public static final int[] MINIMALIST_TEXT_CLOCK_VIEW = R.styleable.MinimalistTextClockView;
}
