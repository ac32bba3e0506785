/*
 * Shows the signed-in member's exercises in a list. TableScreen requests columns 0,1,1,1,1,1 of
 * the workout table, filtered to the member's code, and show copies the response array into a new
 * ArrayList for the Retrofitworkout adapter. getJSON("") sends the request to TableScreen's link
 * as it stands.
 */
package com.fenreren.gym247fitness.fragments;

import android.support.v7.widget.RecyclerView;

import com.fenreren.gym247fitness.R;
import com.fenreren.gym247fitness.Retrofitworkout.DataAdapter;
import com.fenreren.gym247fitness.Retrofitworkout.JSONResponse;
import com.fenreren.gym247fitness.Retrofitworkout.RequestInterface;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * The signed-in member's workout: name, sets, reps, weight and rest.
 */
public class Workout extends TableScreen<JSONResponse> {

    public Workout() {
        super(R.layout.fragment_list, "workout", "0,1,1,1,1,1", true);
    }

    @Override
    protected Call<JSONResponse> call(Retrofit retrofit) {
        return retrofit.create(RequestInterface.class).getJSON("");
    }

    @Override
    protected void show(JSONResponse response) {
        ((RecyclerView) getView()).setAdapter(new DataAdapter(new ArrayList<>(Arrays.asList(response.getAndroid()))));
    }
}
