/*
 * Shows a list fetched over HTTP. onCreate inflates the screen and finds the RecyclerView,
 * initViews gives it a vertical linear layout, and loadJSON queues one request whose reply becomes
 * a new adapter. On Android, Retrofit runs these callbacks on the main thread, so they can touch
 * views directly. When the activity is destroyed, the "MyPrefs" preferences file is wiped unless
 * its "checkbox" value is present and differs from "false".
 */
package com.fenreren.gym247fitness.Retrofit;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import com.fenreren.gym247fitness.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Retro extends AppCompatActivity {

    private RecyclerView recyclerView;
    private DataAdapter adapter;
    private ArrayList<AndroidVersion> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retro);
        recyclerView = findViewById(R.id.card_recycler_view);
        initViews();

    }

    private void initViews(){
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        loadJSON();
    }

    private void loadJSON(){
        // The base URL comes from the "url" preference, with the default used when it is absent.
        // Because onDestroy can clear that file, a later launch may fall back to the default.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getSharedPreferences("MyPrefs", MODE_PRIVATE).getString("url", "https://gym.example"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RequestInterface requestInterface = retrofit.create(RequestInterface.class);
        Call<JSONResponse> call = requestInterface.getJSON();
        call.enqueue(new Callback<JSONResponse>() {
            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {

                JSONResponse jsonResponse = response.body();
                // An error status comes without a body, and shows as a failure.
                if (jsonResponse == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // Copies the parsed array into a fresh list for a fresh adapter. A reply without
                // an "item" array gives an empty list, not an error.
                data = new ArrayList<>(Arrays.asList(jsonResponse.getAndroid()));
                adapter = new DataAdapter(data);
                recyclerView.setAdapter(adapter);

            }

            @Override
            public void onFailure(Call<JSONResponse> call, Throwable t) {
                // String.valueOf turns a null message into the text "null" instead of throwing.
                Log.d("Error",String.valueOf(t.getMessage()));
                Toast.makeText(Retro.this,String.valueOf(t.getMessage()), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        String checkbox = prefs.getString("checkbox", null);

        // Objects.equals accepts null, so an absent "checkbox" and the value "false" both lead to
        // the wipe. clear removes every key, including "url", and commit writes the change before
        // returning.
        if (Objects.equals(checkbox, "false") || Objects.equals(checkbox, null)) {

        SharedPreferences.Editor mEdit = getSharedPreferences("MyPrefs",Context.MODE_PRIVATE).edit();

        mEdit.remove("MyPrefs");
        mEdit.clear();
        mEdit.commit();
        }
    }
}
