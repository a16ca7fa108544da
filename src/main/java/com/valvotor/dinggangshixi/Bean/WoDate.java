/*
 * Describes one menu entry as a title, a String id and an int tpId, with getters and setters and
 * no other behaviour.
 */
package com.valvotor.dinggangshixi.Bean;

//我的常用类
public class WoDate {
    private String title; //标题名字
    private String id;  //标题Url
    /**
     * Being a primitive int, it defaults to 0 after the no-argument constructor, never to null.
     */
    private int tpId;  //该标题对应的图片id

    public WoDate() {
    }

    public WoDate(String title, String id, int tpId) {
        this.title = title;
        this.id = id;
        this.tpId = tpId;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getTpId() {
        return tpId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTpId(int tpId) {
        this.tpId = tpId;
    }
}
