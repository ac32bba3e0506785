/*
 * Carries one exercise row as five strings set by Gson and returned unchanged, so sets, reps,
 * weight and rest are never parsed as numbers here, and a key the server leaves out stays null.
 */
package com.fenreren.gym247fitness.Retrofitworkout;

/**
 * One exercise of the member's workout. Gson fills each field from the JSON key of the same name.
 */
public class AndroidVersion {

    private String name;
    private String sets;
    private String reps;
    private String weight;
    private String rest;

    public String getName() {
        return name;
    }

    public String getSets() {
        return sets;
    }

    public String getReps() {
        return reps;
    }

    public String getWeight() {
        return weight;
    }

    public String getRest() {
        return rest;
    }
}
