/*
 * Carries one measurement row as nineteen strings, from the date to the height. Gson sets the
 * private fields by reflection, so the class needs no setters or constructor. Every getter hands
 * its field back unchanged, and nothing is parsed, checked or converted here, so number and date
 * formats are those of the server.
 */
package com.fenreren.gym247fitness.Retrofit_measure;

/**
 * One measurement record. Gson fills each field from the JSON key of the same name; the server
 * sends only the columns that were asked for, so the others stay null.
 */
public class AndroidVersion {

    private String msmtdate;
    private String weight;
    /**
     * chest1 and chest2, like abs1 and abs2, are read from separate JSON keys, so a row can carry
     * one without the other.
     */
    private String chest1;
    private String abs1;
    private String waist;
    private String thigh;
    private String neck;
    private String shoulder;
    private String chest2;
    private String forearms;
    private String biceps;
    private String wrist;
    private String abs2;
    private String hip;
    private String calves;
    private String ankles;
    private String blood;
    private String sugar;
    private String height;

    public String getMsmtdate() {
        return msmtdate;
    }

    public String getWeight() {
        return weight;
    }

    public String getChest1() {
        return chest1;
    }

    public String getAbs1() {
        return abs1;
    }

    public String getWaist() {
        return waist;
    }

    public String getThigh() {
        return thigh;
    }

    public String getNeck() {
        return neck;
    }

    public String getShoulder() {
        return shoulder;
    }

    public String getChest2() {
        return chest2;
    }

    public String getForearms() {
        return forearms;
    }

    public String getBiceps() {
        return biceps;
    }

    public String getWrist() {
        return wrist;
    }

    public String getAbs2() {
        return abs2;
    }

    public String getHip() {
        return hip;
    }

    public String getCalves() {
        return calves;
    }

    public String getAnkles() {
        return ankles;
    }

    public String getBlood() {
        return blood;
    }

    public String getSugar() {
        return sugar;
    }

    public String getHeight() {
        return height;
    }
}
