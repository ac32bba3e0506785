/*
 * Declares one GET call taking its full URL per call.
 */
package com.fenreren.gym247fitness.Retrofit_measure;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface RequestInterface {


    @GET
    Call<JSONResponse> getJSON(@Url String url);
}
