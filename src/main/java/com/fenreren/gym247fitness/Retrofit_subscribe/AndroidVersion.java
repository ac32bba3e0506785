/*
 * Plain holder for one row of nine string fields. Each field is filled through the constructor or
 * its own setter and read back through a matching getter. There is no logic, checking or
 * conversion, so a value such as startdate stays the text it was given.
 */
package com.fenreren.gym247fitness.Retrofit_subscribe;

public class AndroidVersion {

    /**
     * No field carries a name annotation, so a reflective JSON binder such as Gson matches each
     * field to a key with exactly the same name.
     */
    private String statname;

    private String startdate;
    private String planname;
    private String prgmname;
    private String btchname;
    private String clssname;
    private String intrname;
    private String stffname;
    private String cgryname;


    /**
     * All nine parameters are String, so arguments passed in the wrong order still compile and
     * land in the wrong fields. They go in declaration order, statname first and cgryname last,
     * and nulls are stored as given.
     */
    public AndroidVersion(String  statname, String startdate, String planname, String prgmname, String btchname, String clssname, String intrname, String stffname, String cgryname) {

        this.statname=statname;
        this.startdate = startdate;
        this.planname = planname;
        this.prgmname = prgmname;
        this.btchname = btchname;
        this.clssname = clssname;
        this.intrname = intrname;
        this.stffname = stffname;
        this.cgryname = cgryname;
    }



    public String getStatname() {
        return statname;
    }

    public void setStatname(String statname) {
        this.statname = statname;
    }


    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getPlanname() {
        return planname;
    }

    public void setPlanname(String planname) {
        this.planname = planname;
    }

    public String getPrgmname() {
        return prgmname;
    }

    public void setPrgmname(String prgmname) {
        this.prgmname = prgmname;
    }


    public String getBtchname() {
        return btchname;
    }

    public void setBtchname(String btchname) {
        this.btchname = btchname;
    }

    public String getClssname() {
        return clssname;
    }

    public void setClssname(String clssname) {
        this.clssname = clssname;
    }

    public String getIntrname() {
        return intrname;
    }

    public void setIntrname(String intrname) {
        this.intrname = intrname;
    }

    public String getStffname() {
        return stffname;
    }

    public void setStffname(String stffname) {
        this.stffname = stffname;
    }

    public String getCgryname() {
        return cgryname;
    }

    public void setCgryname(String cgryname) {
        this.cgryname = cgryname;
    }
}
