/*
 * Runs MainActivity under Robolectric and checks its navigation. The first screen must be Profile,
 * the measure and profile buttons must swap the fragment in R.id.content, and the members button
 * must ask to start Retro.
 */
package com.fenreren.gym247fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.fenreren.gym247fitness.Retrofit.Retro;
import com.fenreren.gym247fitness.fragments.Profile;
import com.fenreren.gym247fitness.fragments.measure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Start;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensOnProfileAndReachesEachScreen() {
        MainActivity activity = Start.launch("1001", "true", "http://127.0.0.1:9");
        assertTrue(shown(activity) instanceof Profile);

        activity.findViewById(R.id.measure).performClick();
        assertTrue(shown(activity) instanceof measure);

        activity.findViewById(R.id.profile).performClick();
        assertTrue(shown(activity) instanceof Profile);

        activity.findViewById(R.id.members).performClick();
        // Robolectric records the started intent instead of opening Retro, so the test checks the
        // intent's target class.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Retro.class.getName(), started.getComponent().getClassName());
    }

    private static Fragment shown(MainActivity activity) {
        // Runs the queued fragment transaction first, since commit does not take effect at once.
        shadowOf(activity.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }
}
