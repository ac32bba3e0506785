/*
 * Holds one member profile record as eight unchecked strings, with a plain getter and setter for
 * each. Gson fills them from a JSONResponse item in this package, or the all-fields constructor
 * sets them. Any key that the response lacks stays null, so callers must handle null for every
 * field.
 */
package com.fenreren.gym247fitness.RetrofitProfile;

public class AndroidVersion  {

    /**
     * Gson matches each field to the JSON key spelled exactly like it, so renaming a field stops
     * it being filled unless the response key changes too.
     */
    private String mmbrname;
    private String mmbrphone;
    private String mmbrmobile;
    private String mmbremail;
    private String mmbraddress;
    private String mmbrdob;
    private String mmbrdoa;
    private String bgrpname;


    /**
     * Arguments bind in declaration order, and all eight are strings. Swapping two of them still
     * compiles but stores each value in the wrong field.
     */
    public AndroidVersion(String mmbrname, String mmbrphone, String mmbrmobile, String mmbremail, String mmbraddress, String mmbrdob, String mmbrdoa, String bgrpname) {

        this.mmbrname = mmbrname;
        this.mmbrphone = mmbrphone;
        this.mmbrmobile = mmbrmobile;
        this.mmbremail = mmbremail;
        this.mmbraddress = mmbraddress;
        this.mmbrdob = mmbrdob;
        this.mmbrdoa = mmbrdoa;
        this.bgrpname = bgrpname;

    }

    public String getMmbrname() {
        return mmbrname;
    }

    public void setMmbrname(String mmbrname) {
        this.mmbrname = mmbrname;
    }

    public String getMmbrphone() {
        return mmbrphone;
    }

    public void setMmbrphone(String mmbrphone) {
        this.mmbrphone = mmbrphone;
    }

    public String getMmbrmobile() {
        return mmbrmobile;
    }

    public void setMmbrmobile(String mmbrmobile) {
        this.mmbrmobile = mmbrmobile;
    }

    public String getMmbremail() {
        return mmbremail;
    }

    public void setMmbremail(String mmbremail) {
        this.mmbremail = mmbremail;
    }

    public String getMmbraddress() {
        return mmbraddress;
    }

    public void setMmbraddress(String mmbraddress) {
        this.mmbraddress = mmbraddress;
    }

    public String getMmbrdob() {
        return mmbrdob;
    }

    public void setMmbrdob(String mmbrdob) {
        this.mmbrdob = mmbrdob;
    }

    public String getMmbrdoa() {
        return mmbrdoa;
    }

    public void setMmbrdoa(String mmbrdoa) {
        this.mmbrdoa = mmbrdoa;
    }

    public String getBgrpname() {
        return bgrpname;
    }

    public void setBgrpname(String bgrpname) {
        this.bgrpname = bgrpname;
    }
}
