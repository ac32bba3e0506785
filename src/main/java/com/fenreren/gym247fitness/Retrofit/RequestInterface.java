/*
 * Declares the members list request, whose relative path Retrofit resolves against the base URL of
 * the Retrofit that creates it.
 */
package com.fenreren.gym247fitness.Retrofit;

import retrofit2.Call;
import retrofit2.http.GET;

public interface RequestInterface {

    /**
     * Every member of the gym, with only the name (column 5) and mobile (column 9) of the member
     * table flagged.
     */
    @GET("api/json/select/?t=member&f=0,0,0,0,0,1,0,0,0,1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0")
    Call<JSONResponse> getJSON();
}
