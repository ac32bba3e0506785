/*
 * Fills the fragment_subscription TextViews from the member's first subscription record.
 * TableScreen requests nine flagged columns of the subscribe table, filtered to the member, and
 * show writes each field into its own TextView. The start date arrives as text in the form
 * /Date(millis)/ and is turned into a calendar date in GMT.
 */
package com.fenreren.gym247fitness.fragments;

import android.view.View;
import android.widget.TextView;

import com.fenreren.gym247fitness.R;
import com.fenreren.gym247fitness.Retrofit_subscribe.AndroidVersion;
import com.fenreren.gym247fitness.Retrofit_subscribe.JSONResponse;
import com.fenreren.gym247fitness.Retrofit_subscribe.RequestInterface;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * The signed-in member's subscription (the first record), one field per TextView as Profile
 * shows its member; the start date as dd-MM-yyyy.
 */
public class Subscription extends TableScreen<JSONResponse> {

    public Subscription() {
        super(R.layout.fragment_subscription, "subscribe", "0,1,1,1,1,1,1,1,1,1", true);
    }

    @Override
    protected Call<JSONResponse> call(Retrofit retrofit) {
        return retrofit.create(RequestInterface.class).getJSON("");
    }

    @Override
    protected void show(JSONResponse response) {
        // With no record, the TextViews keep what the layout gave them and no toast is shown.
        if (response.getAndroid().length == 0) {
            return;
        }
        AndroidVersion item = response.getAndroid()[0];
        View view = getView();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        // GMT keeps a midnight-UTC instant on its own day; formatted in a zone five hours behind,
        // the same value would print as 31-12-2025.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Strips the wrapper, so "/Date(1767225600000)/" becomes "1767225600000". parseLong reads
        // that as milliseconds since 1970, and the GMT format prints it as 01-01-2026.
        String millis = item.getStartdate().replace("/Date(", "").replace(")/", "");
        ((TextView) view.findViewById(R.id.status)).setText(item.getStatname());
        ((TextView) view.findViewById(R.id.startdate)).setText(dateFormat.format(new Date(Long.parseLong(millis))));
        ((TextView) view.findViewById(R.id.plan)).setText(item.getPlanname());
        ((TextView) view.findViewById(R.id.programme)).setText(item.getPrgmname());
        ((TextView) view.findViewById(R.id.batch)).setText(item.getBtchname());
        ((TextView) view.findViewById(R.id.classname)).setText(item.getClssname());
        ((TextView) view.findViewById(R.id.instructor)).setText(item.getIntrname());
        ((TextView) view.findViewById(R.id.staff)).setText(item.getStffname());
        ((TextView) view.findViewById(R.id.category)).setText(item.getCgryname());
    }
}
