package com.valdedor.skinwalkers;

/**
 * Constants for the skinwalkers mod.
 */
public class Tags {

    public static final String VERSION = "V1";

    private Tags() {

    }

}
