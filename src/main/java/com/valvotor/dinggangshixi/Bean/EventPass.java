/*
 * Pairs a tag string with a PassXg value, with getters, setters and a toString that prints both.
 */
package com.valvotor.dinggangshixi.Bean;

public class EventPass {
    // 标识
    private String tag;
    /**
     * Read and written through getPassXg and setPassXg; toString embeds this value's own toString.
     */
    private PassXg mPassXg;

    public EventPass(String tag, PassXg mPassXg) {
        this.tag = tag;
        this.mPassXg = mPassXg;
    }

    public EventPass() {

    }

    public PassXg getPassXg() {
        return mPassXg;
    }

    public String getTag() {
        return tag;
    }

    public void setPassXg(PassXg mPassXg) {
        this.mPassXg = mPassXg;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "EventPass{" +
                "tag='" + tag + '\'' +
                ", mPassXg=" + mPassXg +
                '}';
    }
}
