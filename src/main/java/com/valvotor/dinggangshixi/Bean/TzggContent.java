/*
 * Holds the title, creation date and text of one notice as three Strings, with setters to change
 * them and a toString for printing. The date is kept as text and is never parsed here.
 */
package com.valvotor.dinggangshixi.Bean;

// 公告详情
public class TzggContent {
    private String title;
    /**
     * Stored as given. No format is enforced, so sorting by this field compares text, not dates.
     */
    private String createDate;
    private String notice;

    public TzggContent() {
    }

    /**
     * Argument order is title, createDate, notice. All three are Strings, so a swapped pair still
     * compiles.
     */
    public TzggContent(String title, String createDate, String notice) {
        this.title = title;
        this.createDate = createDate;
        this.notice = notice;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getNotice() {
        return notice;
    }

    public String getTitle() {
        return title;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prints the whole notice text, so the output length follows the length of the notice.
     */
    @Override
    public String toString() {
        return "TzggContent{" +
                "title='" + title + '\'' +
                ", createDate='" + createDate + '\'' +
                ", notice='" + notice + '\'' +
                '}';
    }
}
