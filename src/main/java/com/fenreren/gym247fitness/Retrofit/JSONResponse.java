package com.fenreren.gym247fitness.Retrofit;

public class JSONResponse {

    /**
     * Gson fills this from the JSON key "item"; it stays empty if that key is absent.
     */
    private AndroidVersion[] item = new AndroidVersion[0];

    public AndroidVersion[] getAndroid() {
        return item;
    }
}
