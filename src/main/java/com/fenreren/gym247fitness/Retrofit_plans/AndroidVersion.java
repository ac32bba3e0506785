/*
 * Carries one plan row as three strings set by Gson. The getters return them unchanged, so
 * planamount keeps its decimal text and any reformatting falls to the code that shows it.
 */
package com.fenreren.gym247fitness.Retrofit_plans;

/**
 * One plan. Gson fills each field from the JSON key of the same name; planamount arrives as a
 * decimal string such as "1500.000".
 */
public class AndroidVersion {

    private String planname;
    private String pckgname;
    private String planamount;

    public String getPlanname() {
        return planname;
    }

    public String getPckgname() {
        return pckgname;
    }

    public String getPlanamount() {
        return planamount;
    }
}
