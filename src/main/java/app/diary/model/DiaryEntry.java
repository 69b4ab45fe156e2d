/*
 * Holds one diary reading: its text and float forms, picker indices, the split date and time
 * parts, and the derived fever label.
 */
package app.diary.model;

public class DiaryEntry {

    public String celsiusText = "";
    public int celsiusIndex;
    public float celsius;
    public String dateText;
    public String dateTime = "";
    public int day;
    public String fahrenheitText = "";
    public int fahrenheitIndex;
    public float fahrenheit;
    public String feverStatus = "";
    public int hour;
    public int month;
    public String monthName = "";
    public String name = "";
    public int pulseIndex;
    public float pulse;
    public String pulseText = "";
    /**
     * rowId and tags, like dateText, start null, and insertReading trims all three, so each must
     * be set first.
     */
    public String rowId;
    public String tags;
    public String timeText = "";
    public int year;
}
