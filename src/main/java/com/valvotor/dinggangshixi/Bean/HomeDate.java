/*
 * Holds a notice id, a title and a creation date, all as strings, with getters, setters, a no-arg
 * constructor and a toString of the three.
 */
package com.valvotor.dinggangshixi.Bean;

public class HomeDate {
    private String schoolNoticeId;
    private String title;
    /**
     * Kept as text; no date parsing happens in this class.
     */
    private String createDate;

    /**
     * Arguments follow field order.
     */
    public HomeDate(String schoolNoticeId, String title, String createDate) {
        this.schoolNoticeId = schoolNoticeId;
        this.title = title;
        this.createDate = createDate;
    }

    public HomeDate() {

    }

    public String getCreateDate() {
        return createDate;
    }

    public String getSchoolNoticeId() {
        return schoolNoticeId;
    }

    public String getTitle() {
        return title;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setSchoolNoticeId(String schoolNoticeId) {
        this.schoolNoticeId = schoolNoticeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "HomeDate{" +
                "schoolNoticeId='" + schoolNoticeId + '\'' +
                ", title='" + title + '\'' +
                ", createDate='" + createDate + '\'' +
                '}';
    }
}
