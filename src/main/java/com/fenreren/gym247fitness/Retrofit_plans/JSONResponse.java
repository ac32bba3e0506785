/*
 * getAndroid returns item, which starts as an empty array, not null.
 */
package com.fenreren.gym247fitness.Retrofit_plans;

public class JSONResponse {

    private AndroidVersion[] item = new AndroidVersion[0];

    public AndroidVersion[] getAndroid() { return item; }
}
