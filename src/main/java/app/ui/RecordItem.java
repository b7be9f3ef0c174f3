/*
 * Plain mutable holder for one list row's title, date, duration and file path strings; each starts
 * null.
 */
package app.ui;

public class RecordItem {
    public String title;
    public String date;
    public String duration;
    public String filePath;
}
