/*
 * Describes one school and caches a pinyin form of its name, xxmc, so that lists of schools can be
 * sorted by that form through Comparable. The cache is filled by the constructors that take xxmc,
 * and refreshed by getPinyin, setPinyin and setXxdm, each through PinyinConverter.convertToPinyin.
 * setXxmc does not refresh it. Because of that, after a name change or after the no-argument
 * constructor, getPinyin or setPinyin must run before sorting or printing for the cached value to
 * match the current name.
 */
package com.valvotor.dinggangshixi.Bean;

import com.valvotor.dinggangshixi.util.DebugLog;
import com.valvotor.dinggangshixi.util.PinyinConverter;

public class Schoolinfo implements Comparable<Schoolinfo> {
    private String xxdm;
    private String xxmc;
    private String interfaceurl;
    private String valids;
    private String valide;
    private String state;
    private String isxqer;
    private String seqnumber;
    /**
     * Cached value derived from xxmc. It is never assigned from outside directly; only the code in
     * this class recomputes it.
     */
    private String pinyin;   //汉语拼音
    /**
     * Not set by any constructor, so it is null until setServiceUrl is called.
     */
    private String serviceUrl;

    public Schoolinfo() {
    }

    /**
     * Sets only the name and its pinyin. Every other field, including xxdm, is left null.
     */
    public Schoolinfo(String xxmc) {
        this.xxmc = xxmc;
        pinyin = PinyinConverter.convertToPinyin(xxmc);
    }

    /**
     * Computes the pinyin after assigning all eight values. serviceUrl is not a parameter and
     * stays null.
     */
    public Schoolinfo(String xxdm, String xxmc, String interfaceurl, String valids, String valide, String state, String isxqer, String seqnumber) {
        this.xxdm = xxdm;
        this.xxmc = xxmc;
        this.interfaceurl = interfaceurl;
        this.valids = valids;
        this.valide = valide;
        this.state = state;
        this.isxqer = isxqer;
        this.seqnumber = seqnumber;

        pinyin = PinyinConverter.convertToPinyin(xxmc);
    }

    /**
     * Compares this object's cached pinyin with a fresh conversion of the other school's name,
     * using String.compareTo, which orders by UTF-16 code units. For example, "bei" against "bao"
     * gives a positive result ('e' is after 'a'), so "bei" sorts later. If this object's cache is
     * null, the call on it throws NullPointerException.
     */
    @Override
    public int compareTo(Schoolinfo schoolinfo) {
        return pinyin.compareTo(PinyinConverter.convertToPinyin(schoolinfo.xxmc));
    }

    /* get & set */

    public String getInterfaceurl() {
        return interfaceurl;
    }

    public void setInterfaceurl(String interfaceurl) {
        this.interfaceurl = interfaceurl;
    }

    public String getIsxqer() {
        return isxqer;
    }

    public void setIsxqer(String isxqer) {
        this.isxqer = isxqer;
    }

    /**
     * Recomputes the pinyin on every call and overwrites the cache, so the result always reflects
     * the current xxmc. This also brings the value printed by toString up to date.
     */
    public String getPinyin() {
        pinyin = PinyinConverter.convertToPinyin(xxmc);
        return pinyin;
    }

    /**
     * Takes no argument: it logs the current name through DebugLog.logVerbose and then recomputes
     * the cache from it.
     */
    public void setPinyin() {
        DebugLog.logVerbose(xxmc);
        pinyin = PinyinConverter.convertToPinyin(xxmc);
    }

    public String getSeqnumber() {
        return seqnumber;
    }

    public void setSeqnumber(String seqnumber) {
        this.seqnumber = seqnumber;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getValide() {
        return valide;
    }

    public void setValide(String valide) {
        this.valide = valide;
    }

    public String getValids() {
        return valids;
    }

    public void setValids(String valids) {
        this.valids = valids;
    }

    public String getXxdm() {
        return xxdm;
    }

    /**
     * Refreshes the pinyin from whatever xxmc holds at that moment before storing the new code. A
     * later setXxmc leaves that value stale.
     */
    public void setXxdm(String xxdm) {
        pinyin = PinyinConverter.convertToPinyin(xxmc);
        this.xxdm = xxdm;
    }

    public String getXxmc() {
        return xxmc;
    }

    /**
     * Changes only the name, leaving the cached pinyin as it was. Call setPinyin or getPinyin
     * afterwards before relying on compareTo.
     */
    public void setXxmc(String xxmc) {
        this.xxmc = xxmc;
    }

    /**
     * Prints the cached pinyin as stored, which can lag behind xxmc after setXxmc.
     */
    @Override
    public String toString() {
        return "Schoolinfo{" +
                "xxdm='" + xxdm + '\'' +
                ", xxmc='" + xxmc + '\'' +
                ", interfaceurl='" + interfaceurl + '\'' +
                ", valids='" + valids + '\'' +
                ", valide='" + valide + '\'' +
                ", state='" + state + '\'' +
                ", isxqer='" + isxqer + '\'' +
                ", seqnumber='" + seqnumber + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", serviceUrl='" + serviceUrl + '\'' +
                '}';
    }
}
