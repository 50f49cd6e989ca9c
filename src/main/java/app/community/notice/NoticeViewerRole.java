/*
 * Row types for the notice list: notice rows report VIEWER and the writer row reports WRITER.
 */
package app.community.notice;

public enum NoticeViewerRole {
    VIEWER,
    WRITER
}
