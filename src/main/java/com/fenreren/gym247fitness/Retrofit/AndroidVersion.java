/*
 * Holds a member's name and mobile number as plain strings. Gson fills these fields from JSON keys
 * spelled exactly as the field names, or the constructor sets them.
 */
package com.fenreren.gym247fitness.Retrofit;

public class AndroidVersion {

    private String mmbrname;
    private String mmbrmobile;

    public AndroidVersion(String mmbrname, String mmbrmobile) {
        this.mmbrname = mmbrname;
        this.mmbrmobile = mmbrmobile;
    }

    public String getMmbrname() {
        return mmbrname;
    }

    public void setMmbrname(String mmbrname) {
        this.mmbrname = mmbrname;
    }

    public String getMmbrmobile() {
        return mmbrmobile;
    }

    public void setMmbrmobile(String mmbrmobile) {
        this.mmbrmobile = mmbrmobile;
    }
}
