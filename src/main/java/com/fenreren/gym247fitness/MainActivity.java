package com.fenreren.gym247fitness;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.fenreren.gym247fitness.Retrofit.Retro;
import com.fenreren.gym247fitness.fragments.Profile;
import com.fenreren.gym247fitness.fragments.measure;

/**
 * The launcher screen: one button per screen above the one fragment that is shown, Profile first.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener,
        Profile.OnFragmentInteractionListener, measure.OnFragmentInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.profile).setOnClickListener(this);
        findViewById(R.id.measure).setOnClickListener(this);
        findViewById(R.id.members).setOnClickListener(this);
        if (savedInstanceState == null) {
            show(new Profile());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.profile:
                show(new Profile());
                break;
            case R.id.measure:
                show(new measure());
                break;
            case R.id.members:
                startActivity(new Intent(this, Retro.class));
                break;
        }
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }
}
