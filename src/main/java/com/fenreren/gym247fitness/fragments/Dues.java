/*
 * Shows the dues table in a list: TableScreen requests columns 0,1,1,1 for the signed-in member
 * only, and show copies the response array into the Retrofit_dues adapter. The fragment manager
 * needs a public no-argument constructor to rebuild a fragment, so these settings are fixed in it
 * rather than passed in.
 */
package com.fenreren.gym247fitness.fragments;

import android.support.v7.widget.RecyclerView;

import com.fenreren.gym247fitness.R;
import com.fenreren.gym247fitness.Retrofit_dues.DataAdapter;
import com.fenreren.gym247fitness.Retrofit_dues.JSONResponse;
import com.fenreren.gym247fitness.Retrofit_dues.RequestInterface;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * The signed-in member's dues: date, amount and status.
 */
public class Dues extends TableScreen<JSONResponse> {

    public Dues() {
        super(R.layout.fragment_list, "dues", "0,1,1,1", true);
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
