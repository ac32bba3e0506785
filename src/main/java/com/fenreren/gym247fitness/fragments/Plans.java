/*
 * Shows every plan in a list: TableScreen requests the first three columns of the plans table with
 * no member filter, since ofMember is false, and show copies the response array into the
 * Retrofit_plans adapter. show runs only while the view exists, and its cast needs fragment_list's
 * root to be a RecyclerView.
 */
package com.fenreren.gym247fitness.fragments;

import android.support.v7.widget.RecyclerView;

import com.fenreren.gym247fitness.R;
import com.fenreren.gym247fitness.Retrofit_plans.DataAdapter;
import com.fenreren.gym247fitness.Retrofit_plans.JSONResponse;
import com.fenreren.gym247fitness.Retrofit_plans.RequestInterface;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * The gym's plans: name, package and amount.
 */
public class Plans extends TableScreen<JSONResponse> {

    public Plans() {
        super(R.layout.fragment_list, "plans", "1,1,1", false);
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
