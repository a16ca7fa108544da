/*
 * Declares eleven private String fields, with resultSet among them held as plain text, and has
 * only a no-argument constructor with no getters or setters.
 */
package com.valvotor.dinggangshixi.Bean;

public class LoginUser {
    private String userid;
    private String type;
    private String flag;
    private String tocken;
    private String xxdm;
    private String msg;
    private String xxmc;
    private String fieldid;
    private String fieldname;
    private String content;
    private String resultSet;

    public LoginUser() {
    }
}
