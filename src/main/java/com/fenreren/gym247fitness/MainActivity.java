/*
 * Builds the home screen from activity_main and sends taps on all seven of its buttons to onClick.
 * Six buttons swap a newly built fragment into the R.id.content container through show, and
 * members starts the Retro activity instead. Every tap builds a new instance, so tapping the
 * button of the screen already shown starts that screen over.
 */
package com.fenreren.gym247fitness;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.fenreren.gym247fitness.Retrofit.Retro;
import com.fenreren.gym247fitness.fragments.Dues;
import com.fenreren.gym247fitness.fragments.Plans;
import com.fenreren.gym247fitness.fragments.Profile;
import com.fenreren.gym247fitness.fragments.Subscription;
import com.fenreren.gym247fitness.fragments.Workout;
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
        findViewById(R.id.dues).setOnClickListener(this);
        findViewById(R.id.plans).setOnClickListener(this);
        findViewById(R.id.workout).setOnClickListener(this);
        findViewById(R.id.subscription).setOnClickListener(this);
        // Runs only on a fresh start: after recreation the fragment manager restores the screen
        // that was shown, and adding Profile here would replace it with a new one.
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
                // Members is a separate activity, so the fragment in the container stays as it was
                // underneath.
                startActivity(new Intent(this, Retro.class));
                break;
            case R.id.dues:
                show(new Dues());
                break;
            case R.id.plans:
                show(new Plans());
                break;
            case R.id.workout:
                show(new Workout());
                break;
            case R.id.subscription:
                show(new Subscription());
                break;
        }
    }

    private void show(Fragment fragment) {
        // replace removes the fragment that was shown, and its view goes with it. commit only
        // queues the change, which runs later on the main looper, so tests idle the looper or
        // execute pending transactions before looking in R.id.content.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }
}
