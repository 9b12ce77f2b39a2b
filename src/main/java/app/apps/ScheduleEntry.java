/*
 * Read accessors for a schedule entry's ids, clock fields, times, durations and text, plus setters
 * for title, subtitle and config.
 */
package app.apps;

public interface ScheduleEntry {

    /**
     * Unlike getId, this variant can return null.
     */
    Long getNullableId();

    int getId();

    int getHour();

    long getOffset();

    int getSecond();

    long getTimestamp();

    long getDuration();

    int getMinute();

    ScheduleConfig getConfig();

    String getLabel();

    String getName();

    String getSummary();

    long getEndTime();

    void setSubtitle(String value);

    long getStartTime();

    long getLength();

    void setTitle(String value);

    String getDescription();

    void setConfig(ScheduleConfig config);
}
