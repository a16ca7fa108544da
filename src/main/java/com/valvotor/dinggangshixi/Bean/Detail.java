/*
 * Holds an id, an rq string and a zt status string, with getters, setters and a toString of all
 * three; the no-arg constructor leaves them null.
 */
package com.valvotor.dinggangshixi.Bean;

public class Detail {
    private String id;
    private String rq;
    private String zt;// 状态

    public Detail(String id, String rq, String zt) {
        this.id = id;
        this.rq = rq;
        this.zt = zt;
    }

    public Detail() {

    }

    public String getId() {
        return id;
    }

    public String getRq() {
        return rq;
    }

    public String getZt() {
        return zt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRq(String rq) {
        this.rq = rq;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }

    @Override
    public String toString() {
        return "Detail{" +
                "id='" + id + '\'' +
                ", rq='" + rq + '\'' +
                ", zt='" + zt + '\'' +
                '}';
    }
}
