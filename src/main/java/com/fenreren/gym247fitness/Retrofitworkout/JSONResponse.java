/*
 * getAndroid returns item, which starts empty rather than null.
 */
package com.fenreren.gym247fitness.Retrofitworkout;

public class JSONResponse {

    private AndroidVersion[] item = new AndroidVersion[0];

    public AndroidVersion[] getAndroid() { return item; }
}
