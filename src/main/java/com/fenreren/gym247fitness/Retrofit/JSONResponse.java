package com.fenreren.gym247fitness.Retrofit;

public class JSONResponse {

    /**
     * Gson fills this from the JSON key "item"; it stays null if that key is absent.
     */
    private AndroidVersion[] item;

    public AndroidVersion[] getAndroid() {
        return item;
    }
}
