/*
 * Holds six String values with getters and setters only. No constructor is declared, so Java
 * supplies the no-argument one, and every field starts as null. There is no toString override, so
 * printing an instance shows Object's default class-and-hash form.
 */
package com.valvotor.dinggangshixi.Bean;

public class Sxjh {
    private String xn1;
    private String yxb;
    private String jhnr;
    private String title;
    /**
     * The attachment path and attachment name are stored separately. Nothing here keeps them
     * consistent with each other.
     */
    private String attachment_path;
    private String attachment_name;

    public String getAttachment_name() {
        return attachment_name;
    }

    public void setAttachment_name(String attachment_name) {
        this.attachment_name = attachment_name;
    }

    public String getAttachment_path() {
        return attachment_path;
    }

    public void setAttachment_path(String attachment_path) {
        this.attachment_path = attachment_path;
    }

    public String getJhnr() {
        return jhnr;
    }

    public void setJhnr(String jhnr) {
        this.jhnr = jhnr;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getXn1() {
        return xn1;
    }

    public void setXn1(String xn1) {
        this.xn1 = xn1;
    }

    public String getYxb() {
        return yxb;
    }

    public void setYxb(String yxb) {
        this.yxb = yxb;
    }
}
