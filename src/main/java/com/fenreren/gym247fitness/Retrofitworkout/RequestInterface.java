/*
 * An empty @Url, as Workout passes, requests the base URL itself, query included.
 */
package com.fenreren.gym247fitness.Retrofitworkout;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface RequestInterface {
    @GET
    Call<JSONResponse> getJSON(@Url String url);
}
