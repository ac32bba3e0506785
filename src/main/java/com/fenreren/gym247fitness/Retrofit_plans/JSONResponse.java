package com.fenreren.gym247fitness.Retrofit_plans;

public class JSONResponse {

    private AndroidVersion[] item;

    public AndroidVersion[] getAndroid() { return item; }
}
