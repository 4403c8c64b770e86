/*
 * Plain mutable bean for the values typed on the registration screens; every field starts as null
 * or false and is filled through the setters in whatever order the screens call them. Being
 * Serializable, it can travel whole in an intent extra, password included, from one screen to the
 * next.
 */
package com.fenraro.myseaapp.persistence;

import java.io.Serializable;

/**
 * Data of an e-mail registration, collected over the two registration screens and passed between
 * them as the "registration" extra.
 */
public class Registration implements Serializable {
    /**
     * Fixed, so a serialized instance is checked against this value instead of one computed from
     * the class shape.
     */
    private static final long serialVersionUID = 1L;

    private String name;
    private String surname;
    private String email;
    private String password;
    private String locale;
    private String country;
    /**
     * Both flags stay false unless a screen sets them, so an untouched checkbox and an explicit
     * "no" look the same.
     */
    private boolean news;
    private boolean company;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public boolean isNews() {
        return news;
    }

    public void setNews(boolean news) {
        this.news = news;
    }

    public boolean isCompany() {
        return company;
    }

    public void setCompany(boolean company) {
        this.company = company;
    }
}
