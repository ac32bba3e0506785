package com.fenreren.gym247fitness.Retrofitworkout;

public class JSONResponse {

    private AndroidVersion[] item;

    public AndroidVersion[] getAndroid() { return item; }
}
