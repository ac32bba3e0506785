/*
 * onCreateView inflates the subclass's layout and calls load. load reads the server address and
 * codes from the MyPrefs preferences, puts the whole request, query included, into Retrofit's base
 * URL, and enqueues the subclass's call with this fragment as its callback. A missing body is
 * routed through onFailure, so error statuses and network failures end the same way. load runs
 * from onCreateView, so every new view, including one rebuilt when the fragment comes back, starts
 * a new request.
 */
package com.fenreren.gym247fitness.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A screen that loads the flagged columns of one table of the gym's API as measure does (only
 * the signed-in member's rows if ofMember): a progress dialog while it loads, the response
 * handed to show, and the failure's message (an error status's too) in a toast, all dropped
 * once the member has left the screen, as the dialog has gone with the old activity's window
 * when the screen is turned. A layout that is a RecyclerView gets a vertical list.
 */
public abstract class TableScreen<T> extends Fragment implements Callback<T> {

    private final int layout;
    private final String table;
    private final String flags;
    private final boolean ofMember;
    /**
     * The dialog of the latest load; each new load replaces it.
     */
    private ProgressDialog pd;

    protected TableScreen(int layout, String table, String flags, boolean ofMember) {
        this.layout = layout;
        this.table = table;
        this.flags = flags;
        this.ofMember = ofMember;
    }

    /** Creates the call through the screen's own RequestInterface. */
    protected abstract Call<T> call(Retrofit retrofit);

    protected abstract void show(T response);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layout, container, false);
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).setLayoutManager(new LinearLayoutManager(getContext()));
        }
        load();
        return view;
    }

    private void load() {
        SharedPreferences sharedPref = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        String link = sharedPref.getString("url", "http://www.member-portal.example") + "/api/json/select/?c="
                + sharedPref.getString("ccode", null) + "&t=" + table + "&f=" + flags;
        if (ofMember) {
            // Adds a filter on MMBRCODE so the server returns only the rows of the stored member
            // code.
            link += "&ft1=1&fc1=MMBRCODE&fv1=" + sharedPref.getString("mcode", null);
        }
        pd = new ProgressDialog(getContext());
        // Not cancelable, so it stays until a callback dismisses it.
        pd.setCancelable(false);
        pd.setMessage("Loading");
        pd.show();
        // Retrofit accepts a base URL only if its path ends in /, which the select/ before the
        // query satisfies.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(link)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        call(retrofit).enqueue(this);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.body() == null) {
            // An error status leaves the body null. HttpException gives it a message such as HTTP
            // 404 Not Found, which onFailure shows.
            onFailure(call, new HttpException(response));
        } else if (getView() != null) {
            pd.dismiss();
            show(response.body());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Logged even when the view is gone. String.valueOf turns a missing message into the text
        // null for both the log and the toast.
        Log.d("Error", String.valueOf(t.getMessage()));
        if (getView() != null) {
            pd.dismiss();
            Toast.makeText(getContext(), String.valueOf(t.getMessage()), Toast.LENGTH_LONG).show();
        }
    }
}
