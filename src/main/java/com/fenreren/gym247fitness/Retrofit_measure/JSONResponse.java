package com.fenreren.gym247fitness.Retrofit_measure;

public class JSONResponse {

    /**
     * Gson fills this from the JSON key "item"; it stays empty if the response lacks that key.
     */
    private AndroidVersion[] item = new AndroidVersion[0];

    public AndroidVersion[] getAndroid() {
        return item;
    }
}
