/*
 * Holds one guidance text read from tbOrientacao, unchangeable once built.
 */
package com.QuameRen.NMRKWorld;

/**
 * One guidance entry of the guidance database.
 */
public class Orientacao {

    private String orientac;

    public Orientacao(String orientac) {
        this.orientac = orientac;
    }

    public String getOrientac() {
        return orientac;
    }
}
