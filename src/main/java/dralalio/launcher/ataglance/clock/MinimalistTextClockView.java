/*
 * Draws a large background string whose outline has a horizontal band cut through its middle, with
 * a row of smaller text segments laid out inside that band. recalculateLayout measures both texts,
 * builds the cut outline and records the content size that onMeasure reports.
 * updateSegmentSpacing, run from onSizeChanged and the two text setters, turns the current width
 * into segmentSpacing and innerContentWidth, which onDraw uses to centre the row. Each paint gets
 * the dark or light shadow according to its own colour, through updateShadows.
 */
package dralalio.launcher.ataglance.clock;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.apps.IdComparator;
import app.apps.ClockViewCompanion;
import app.apps.ResourceColors;
import app.apps.TextShadow;
import app.apps.TextShadowPainter;
import app.apps.ClockDefaults;
import app.apps.ColorContrast;

import dralalio.launcher.R;

import java.util.List;

public final class MinimalistTextClockView extends View {
    public static final ClockViewCompanion Companion = new ClockViewCompanion();

    /**
     * Starts as ClockDefaults.EMPTY_LIST; onDraw draws the segments left to right in list order.
     */
    public List<String> innerTextSegments;

    public float minSegmentSpacing;

    public float maxSegmentSpacing;

    /**
     * Sum of the ink-bound widths of all segments, set by recalculateLayout and read by
     * updateSegmentSpacing.
     */
    public float innerTextWidth;

    /**
     * Gap inserted between neighbouring segments in onDraw; updateSegmentSpacing derives it from
     * the view width.
     */
    public float segmentSpacing;

    public String backgroundText;

    /**
     * Unpadded size that onMeasure reports; recalculateLayout updates it and contentHeight only
     * when the layout params use WRAP_CONTENT.
     */
    public float contentWidth;

    public float contentHeight;

    public final Paint backgroundPaint;

    public TextShadow lightTextShadow;

    /**
     * Full width of the segment row, segments plus gaps, used by onDraw to centre the row on the
     * view.
     */
    public float innerContentWidth;

    public final Paint innerPaint;

    public TextShadow backgroundShadow;

    public final TextShadow darkTextShadow;

    /**
     * Bounds of the sample string "12345" in innerPaint, so the band height and the row's vertical
     * centring do not depend on the actual segment text.
     */
    public final Rect sampleTextBounds;

    public final Rect backgroundTextBounds;

    /**
     * Outline of the background text, centred on the origin, with the band already removed.
     */
    public final Path backgroundTextPath;

    public final Path gapPath;

    public TextShadow innerShadow;

    /**
     * Extra height added above and below the sample text height when sizing the cut band.
     */
    public float innerTextPaddingVertical;

    public MinimalistTextClockView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);

        this.backgroundText = "";
        this.innerTextSegments = ClockDefaults.EMPTY_LIST;

        backgroundPaint = new Paint();
        backgroundPaint.setTextAlign(Paint.Align.CENTER);
        backgroundPaint.setAntiAlias(true);

        innerPaint = new Paint();
        innerPaint.setAntiAlias(true);

        backgroundShadow = TextShadow.NONE;
        innerShadow = TextShadow.NONE;
        lightTextShadow = TextShadow.NONE;
        darkTextShadow = TextShadow.NONE;

        sampleTextBounds = new Rect();
        backgroundTextBounds = new Rect();
        backgroundTextPath = new Path();
        gapPath = new Path();

        // The view is drawn on its own layer.
        setLayerType(LAYER_TYPE_HARDWARE, null);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MinimalistTextClockView, 0, 0);
        try {
            // The text colour is shared by both paints, so both start with the same colour; the
            // theme colour is the fallback.
            int themeColor = ResourceColors.resolveThemeColor(context, R.attr.onWallpaperColor, null, 6);
            // A textColor attribute overrides the theme colour; either way both paints start with
            // the same colour until setColors changes them.
            int color = typedArray.getColor(R.styleable.MinimalistTextClockView_textColor, themeColor);
            backgroundPaint.setColor(color);
            innerPaint.setColor(color);
            backgroundPaint.setTextSize(typedArray.getDimension(R.styleable.MinimalistTextClockView_backgroundTextSize, typedArray.getResources().getDimension(R.dimen.minimalist_clock_default_background_text_size)));
            innerPaint.setTextSize(typedArray.getDimension(R.styleable.MinimalistTextClockView_innerTextSize, typedArray.getResources().getDimension(R.dimen.minimalist_clock_default_inner_text_size)));
            innerTextPaddingVertical = typedArray.getDimension(R.styleable.MinimalistTextClockView_innerTextPaddingVertical, typedArray.getResources().getDimension(R.dimen.minimalist_clock_default_inner_text_padding_vertical));
        } finally {
            typedArray.recycle();
        }

        int shadowColor = ResourceColors.getColor(context, R.color.shadow);
        // A zero shadow colour resource disables the shadow instead of building one.
        TextShadow textShadow = (shadowColor != 0)
                ? new TextShadow(shadowColor, getResources().getInteger(R.integer.shadow_radius), getResources().getInteger(R.integer.shadow_dx), getResources().getInteger(R.integer.shadow_dy))
                : TextShadow.NONE;
        setLightClockTextShadow(textShadow);

        // Runs last because it needs the text sizes read from the attributes.
        recalculateLayout();
    }

    private void setLightClockTextShadow(TextShadow shadow) {
        this.lightTextShadow = shadow;
        updateShadows();
    }

    /**
     * Remeasures all text and rebuilds the cut outline; callers changing the text or the paints
     * must call it before updateSegmentSpacing, which reads innerTextWidth and
     * backgroundTextBounds.
     */
    public final void recalculateLayout() {
        innerPaint.getTextBounds("12345", 0, 5, sampleTextBounds);

        float innerTextWidth = 0f;
        for (String segment : innerTextSegments) {
            Rect bounds = new Rect();
            innerPaint.getTextBounds(segment, 0, segment.length(), bounds);
            innerTextWidth += bounds.width();
        }
        this.innerTextWidth = innerTextWidth;

        backgroundPaint.getTextBounds(backgroundText, 0, backgroundText.length(), backgroundTextBounds);

        float totalInnerWidth = innerTextWidth + (innerTextSegments.size() - 1) * minSegmentSpacing;
        float bgWidth = backgroundTextBounds.width();
        float finalTotalWidth;
        // With density 2 and a 300px background text, a row of at least 300 + 2*80 = 460px is used
        // as is; a narrower row takes the background width, plus 2*32 = 64px for exactly two
        // segments or 160px for three or more.
        if (totalInnerWidth >= bgWidth + 2 * (40 * getContext().getResources().getDisplayMetrics().density)) {
            finalTotalWidth = totalInnerWidth;
        } else if (innerTextSegments.size() < 2) {
            finalTotalWidth = backgroundTextBounds.width();
        } else if (innerTextSegments.size() == 2) {
            finalTotalWidth = backgroundTextBounds.width() + 16 * getContext().getResources().getDisplayMetrics().density * 2;
        } else {
            finalTotalWidth = backgroundTextBounds.width() + 40 * getContext().getResources().getDisplayMetrics().density * 2;
        }

        float contentHeight = backgroundTextBounds.height();

        backgroundTextPath.rewind();
        // Centre alignment puts the text horizontally on x = 0, and a baseline of -exactCenterY
        // moves the text bounds so they are vertically centred on y = 0, matching the translation
        // in onDraw.
        backgroundPaint.getTextPath(backgroundText, 0, backgroundText.length(), 0f, -backgroundTextBounds.exactCenterY(), backgroundTextPath);

        // The band is 8dp wider than the text, so it runs 4dp past each end and cuts the whole
        // width cleanly.
        float gapWidth = backgroundTextBounds.width() + 8 * getContext().getResources().getDisplayMetrics().density;

        // Cut a horizontal band out of the background text where the inner segments are drawn
        gapPath.rewind();
        gapPath.addRect(-gapWidth / 2, -(sampleTextBounds.height() / 2f + innerTextPaddingVertical),
                gapWidth / 2, sampleTextBounds.height() / 2f + innerTextPaddingVertical, Path.Direction.CW);

        backgroundTextPath.op(gapPath, Path.Op.DIFFERENCE);

        ViewGroup.LayoutParams lp = getLayoutParams();
        // Under WRAP_CONTENT a size change needs a new measure pass; otherwise the current size is
        // kept and only a redraw is requested.
        if (lp != null && (lp.width == ViewGroup.LayoutParams.WRAP_CONTENT || lp.height == ViewGroup.LayoutParams.WRAP_CONTENT)) {
            if (finalTotalWidth != this.contentWidth || contentHeight != this.contentHeight) {
                this.contentWidth = finalTotalWidth;
                this.contentHeight = contentHeight;
                requestLayout();
                return;
            }
        }
        invalidate();
    }

    public final String getBackgroundText() {
        return backgroundText;
    }

    public final List<String> getInnerTextSegments() {
        return this.innerTextSegments;
    }

    public final void setColors(int bgColor, int textColor) {
        // Skips the shadow update and the redraw when neither colour changes.
        if (backgroundPaint.getColor() == bgColor && innerPaint.getColor() == textColor) {
            return;
        }
        backgroundPaint.setColor(bgColor);
        innerPaint.setColor(textColor);
        updateShadows();
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float spaceX = getWidth() - getPaddingLeft() - getPaddingRight();
        float spaceY = getHeight() - getPaddingTop() - getPaddingBottom();

        int checkpoint = canvas.save();
        canvas.translate((spaceX / 2) + getPaddingLeft(), (spaceY / 2) + getPaddingTop());

        canvas.drawPath(backgroundTextPath, backgroundPaint);

        if (innerTextSegments.isEmpty()) {
            canvas.restoreToCount(checkpoint);
            return;
        }

        float currentX = 0f;
        // Moves the origin to the left end of the centred row; the vertical shift places the
        // sample text bounds on y = 0, the middle of the cut band.
        canvas.translate(-innerContentWidth / 2, -sampleTextBounds.exactCenterY());
        try {
            for (String segment : innerTextSegments) {
                canvas.drawText(segment, currentX, 0f, innerPaint);
                // innerPaint keeps the default left alignment, so each segment starts at currentX
                // and the next one starts after its advance width plus the gap.
                currentX += innerPaint.measureText(segment) + segmentSpacing;
            }
        } finally {
            // Restores the canvas as it was given, so the foreground and scroll bars draw unshifted.
            canvas.restoreToCount(checkpoint);
        }
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        // Content size is rounded up and padding added, then raised to the suggested minimum
        // before resolving against the parent's spec.
        int w = (int) Math.ceil(contentWidth);
        w += getPaddingStart();
        w += getPaddingEnd();
        w = Math.max(w, getSuggestedMinimumWidth());
        int finalW = resolveSizeAndState(w, widthSpec, 0);

        int h = (int) Math.ceil(contentHeight);
        h += getPaddingTop();
        h += getPaddingBottom();
        h = Math.max(h, getSuggestedMinimumHeight());
        int finalH = resolveSizeAndState(h, heightSpec, 0);

        setMeasuredDimension(finalW, finalH);
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // Spacing depends on the actual width, so it is recomputed on every size change, including
        // the first layout.
        updateSegmentSpacing(width);
    }

    public final void setBackgroundText(String text) {
        this.backgroundText = text;
        recalculateLayout();
        // Before the first layout getWidth() is 0, so this returns early and onSizeChanged fills
        // in the spacing later.
        updateSegmentSpacing(getWidth());
    }

    public final void setInnerTextSegments(List<String> segments) {
        this.innerTextSegments = segments;
        recalculateLayout();
        updateSegmentSpacing(getWidth());
    }

    /**
     * Chooses darkTextShadow when a paint's colour counts as dark and lightTextShadow otherwise,
     * then applies it only when it differs from the shadow stored for that paint.
     */
    public final void updateShadows() {
        TextShadow oldBgShadow = this.backgroundShadow;
        int bgColor = backgroundPaint.getColor();
        TextShadow bgShadow = ColorContrast.fromColor(bgColor).isDark() ? this.darkTextShadow : this.lightTextShadow;

        if (!IdComparator.areEqual(bgShadow, oldBgShadow)) {
            TextShadowPainter.applyShadow(backgroundPaint, bgShadow);
            this.backgroundShadow = bgShadow;
        }

        TextShadow oldInnerShadow = this.innerShadow;
        int innerColor = innerPaint.getColor();
        TextShadow innerShad = ColorContrast.fromColor(innerColor).isDark() ? this.darkTextShadow : this.lightTextShadow;

        if (!IdComparator.areEqual(innerShad, oldInnerShadow)) {
            TextShadowPainter.applyShadow(innerPaint, innerShad);
            this.innerShadow = innerShad;
        }

        invalidate();
    }

    // Spreads the inner segments so that they span at least the gap in the background text
    public final void updateSegmentSpacing(int totalWidth) {
        if (totalWidth <= 0) {
            return;
        }

        // Only the padded interior is shared out between the segments.
        int availableWidth = totalWidth - getPaddingLeft() - getPaddingRight();

        float totalInnerWidth = this.innerTextWidth + (innerTextSegments.size() - 1) * this.minSegmentSpacing;
        float minInnerWidth = backgroundTextBounds.width() + 2 * (40 * getContext().getResources().getDisplayMetrics().density);

        if (!(totalInnerWidth >= minInnerWidth)) {
            if (innerTextSegments.size() < 2) {
                this.segmentSpacing = 0f;
            } else if (innerTextSegments.size() == 2) {
                float target = backgroundTextBounds.width() + 16 * getContext().getResources().getDisplayMetrics().density * 2;
                // For two segments the gap fills the row out to the wrap width: with target 364
                // and segments 100 and 120 wide, spacing is (364 - 220) / 1 = 144.
                this.segmentSpacing = (totalInnerWidth <= target)
                        ? (target - innerTextWidth) / (innerTextSegments.size() - 1)
                        : this.minSegmentSpacing;
            } else {
                // Three or more segments spread across the background width plus 40dp on each
                // side, but never beyond the available width.
                this.segmentSpacing = (Math.min(backgroundTextBounds.width() + 40 * getContext().getResources().getDisplayMetrics().density * 2, availableWidth) - innerTextWidth) / (innerTextSegments.size() - 1);
            }
        } else {
            // A row already wider than the band uses the minimum gap when it overflows the view;
            // otherwise it spreads to fill the view, with each gap capped at maxSegmentSpacing.
            this.segmentSpacing = (totalInnerWidth > availableWidth)
                    ? minSegmentSpacing
                    : Math.min((availableWidth - innerTextWidth) / (innerTextSegments.size() - 1), maxSegmentSpacing);
        }

        // With one segment the gap term is zero, so the row is just that segment's width.
        this.innerContentWidth = this.innerTextWidth + (innerTextSegments.size() - 1) * this.segmentSpacing;
    }
}
