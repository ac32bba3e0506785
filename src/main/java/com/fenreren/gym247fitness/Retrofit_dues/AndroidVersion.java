/*
 * Holds one dues record as three strings: a date in the "/Date(millis)/" form, a status name and
 * an amount with trailing ".000". DataAdapter in this package turns each record into the text of
 * one row.
 */
package com.fenreren.gym247fitness.Retrofit_dues;

public class AndroidVersion {

    private String duesdate;
    private String statname;
    private String duesamt;

    public AndroidVersion(String duesdate, String statname, String duesamt) {
        this.duesdate = duesdate;
        this.statname = statname;
        this.duesamt = duesamt;
    }

    public String getDuesdate() {
        return duesdate;
    }

    public void setDuesdate(String duesdate) {
        this.duesdate = duesdate;
    }

    public String getStatname() {
        return statname;
    }

    public void setStatname(String statname) {
        this.statname = statname;
    }

    public String getDuesamt() {
        return duesamt;
    }

    public void setDuesamt(String duesamt) {
        this.duesamt = duesamt;
    }
}
