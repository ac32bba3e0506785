/*
 * Shows one member's body measurements of a chosen kind, fetched as JSON and listed in a
 * RecyclerView. A spinner picks the category, and onItemSelected turns that choice into eighteen
 * flag strings held in fields. The button's click handler joins those flags with values read from
 * shared preferences into a request address. loadJSON sends that address through Retrofit while a
 * blocking progress dialog is shown, then fills the list from the reply or reports the error. The
 * host activity must implement OnFragmentInteractionListener, which onAttach checks.
 */
package com.fenreren.gym247fitness.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.fenreren.gym247fitness.R;
import com.fenreren.gym247fitness.Retrofit_measure.AndroidVersion;
import com.fenreren.gym247fitness.Retrofit_measure.DataAdapter;
import com.fenreren.gym247fitness.Retrofit_measure.JSONResponse;
import com.fenreren.gym247fitness.Retrofit_measure.RequestInterface;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link measure.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link measure#newInstance} factory method to
 * create an instance of this fragment.
 */
public class measure extends Fragment implements AdapterView.OnItemSelectedListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Both views are found in onCreateView. The spinner's selection drives onItemSelected, and the
     * list is refilled by loadJSON's callback.
     */
    Spinner spinner;
    RecyclerView recyclerView;
    private DataAdapter adapter;
    /**
     * Replaced by a fresh list on every non-empty reply, and the adapter built from it is swapped
     * into the list at the same time.
     */
    private ArrayList<AndroidVersion> data;
    /**
     * Text of the current spinner choice, set only by onItemSelected. The click handler compares
     * it with the hint text before sending anything.
     */
    String item;
    /**
     * One flag per category, in the form ",0" or ",1". The exception is height, which is "0" or
     * "1" with no comma because it comes right after the fixed prefix's trailing comma. All of
     * them stay null until a real category is chosen.
     */
    String we, height, ch_ex, ab_up, wa, th, neck, shoul, ch_nr, forarm, bicep, wrist, ab_lo, hip, calv, ank, bp, sugar;
    private String mParam1;
    private String mParam2;
    Button button;
    /**
     * Held from onAttach to onDetach and null outside that window, which onButtonPressed checks
     * for.
     */
    private OnFragmentInteractionListener mListener;

    public measure() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment measure.
     */
    public static measure newInstance(String param1, String param2) {
        // Parameters go through the arguments Bundle rather than a constructor, so they are
        // restored with the fragment and read back in onCreate. The framework itself needs the
        // empty constructor above to recreate the fragment.
        measure fragment = new measure();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was made with the plain constructor instead of
        // newInstance, and both parameters then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_measure, container, false);
        // Views are looked up on the freshly inflated v, because the fragment's own view is not
        // attached until this method returns it.
        spinner = v.findViewById(R.id.spinner);
        button = v.findViewById(R.id.button);
        spinner.setOnItemSelectedListener(this);
        recyclerView = v.findViewById(R.id.rv3);

        // With nested scrolling off, the list does not scroll on its own inside an enclosing
        // scrolling layout, and the outer view does the scrolling instead.
        recyclerView.setNestedScrollingEnabled(false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // Declares that adapter changes won't change the list's own size, which lets RecyclerView
        // skip re-measuring itself.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // Entry 0 is a hint, not a category. The remaining texts must match onItemSelected's
        // branch strings exactly, because the choice is decided by string comparison, not by
        // position.
        String[] categories = new String[]{
                "Select Category",
                "Weight",
                "Chest Extended",
                "Waist",
                "Thigh",
                "Neck",
                "Shoulder",
                "Chest Normal",
                "Forearms",
                "Biceps",
                "Wrist",
                "Upper Abs",
                "Lower Abs",
                "Hip",
                "Calves",
                "Ankles",
                "Blood Pressure",
                "Sugar Level",
                "Height"
        };
        // Initializing an ArrayAdapter
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getContext(), R.layout.support_simple_spinner_dropdown_item, categories) {
            // Disables the hint row in the dropdown, so once the user has picked a real category
            // they cannot pick "Select Category" again.
            @Override
            public boolean isEnabled(int position) {
                return position != 0;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Dropdown rows can be recycled views, so both branches set the colour; setting it
                // only for row 0 would leave a recycled row grey. Row 0 is grey as a hint, and all
                // others are black.
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        // Uses the same row layout for the open dropdown as for the closed spinner.
        spinnerArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerArrayAdapter);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences sharedPref = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                // Both codes are read fresh on every click. If either key is missing, getString
                // returns null and string concatenation writes the text "null" into the address.
                String ccode = sharedPref.getString("ccode", null);
                String memberCode = sharedPref.getString("mcode", null);
                // Falls back to a default server address when no "url" preference has been stored.
                String url = sharedPref.getString("url", "https://www.fitness-api.example");
                // The f list is a fixed prefix of seven values followed by the eighteen flags in a
                // set order, starting with height. For Weight it becomes f=0,0,0,1,0,0,0,0,1
                // followed by sixteen more 0s, twenty-five values in all. The member code is then
                // passed as the filter value.
                String link = url + "/api/json/select/?c=" + ccode + "&t=measure&f=0," + "0,0,1,0,0,0," + height + we + neck + shoul + ch_ex + ch_nr + forarm + bicep + wrist + ab_up + ab_lo + wa + hip + th + calv + ank + bp + sugar + "&ft1=1&fc1=MMBRCODE&fv1=" + memberCode;
                // The address is built before this check but is only used when a real category is
                // chosen; otherwise a toast asks for one.
                if (item.equals("Select Category")) {
                    Toast.makeText(getContext(), "Select Option", Toast.LENGTH_SHORT).show();
                } else {
                    loadJSON(link);
                }
            }
        });
        return v;
    }

    private void loadJSON(String link) {
        // Made per call and captured by the callback below, so each request dismisses its own
        // dialog.
        final ProgressDialog pd = new ProgressDialog(getContext());
        // The dialog can't be dismissed by the user, so every callback path that finds the
        // fragment still added must call dismiss or the screen stays blocked.
        pd.setCancelable(false);
        pd.setMessage("Loading Measurement");
        pd.show();

        // The whole request address, query included, is given as the base URL, so a new Retrofit
        // instance is built for every request.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(link)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RequestInterface requestInterface = retrofit.create(RequestInterface.class);
        Call<JSONResponse> call = requestInterface.getJSON("");
        // enqueue runs the request off the main thread and delivers these callbacks back on it,
        // which is why they can touch views and show toasts directly.
        call.enqueue(new Callback<JSONResponse>() {
            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {
                // Once the fragment has left its activity (the screen was turned or closed), the
                // dialog has gone with that activity's window and there is nothing to show.
                if (!isAdded()) {
                    return;
                }
                JSONResponse jsonResponse = response.body();
                // An error status comes without a body, and shows as a failure.
                if (jsonResponse == null) {
                    // Routes into this callback's own onFailure, so the error toast and the
                    // dismissal live in one place. The return stops the code below from reading
                    // the missing body.
                    onFailure(call, new HttpException(response));
                    return;
                }
                // Copied into an ArrayList because Arrays.asList gives only a fixed-size view of
                // the array.
                data = new ArrayList<>(Arrays.asList(jsonResponse.getAndroid()));
                // On an empty reply the list keeps whatever adapter it had before, and only a
                // toast is shown.
                if (data.isEmpty()) {
                    Toast.makeText(getContext(), "No Records Found.", Toast.LENGTH_SHORT).show();
                } else {
                    adapter = new DataAdapter(data);
                    recyclerView.setAdapter(adapter);
                }
                // Reached from both the empty and the filled case, so the dialog closes either
                // way.
                pd.dismiss();
            }

            @Override
            public void onFailure(Call<JSONResponse> call, Throwable t) {
                // Same guard as in onResponse. It also covers the call made from there for a
                // missing body.
                if (!isAdded()) {
                    return;
                }
                // String.valueOf turns a null message into the text "null", so neither the log nor
                // the toast receives a null.
                Log.d("Error", String.valueOf(t.getMessage()));
                Toast.makeText(getContext(), String.valueOf(t.getMessage()), Toast.LENGTH_LONG).show();
                pd.dismiss();
            }
        });
    }

    public void onButtonPressed(Uri uri) {
        // Does nothing while detached, since mListener is only set between onAttach and onDetach.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host cannot receive interaction events, rather than later
        // when one is sent.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference so the fragment does not keep hold of the activity it has left.
        mListener = null;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The choice is looked up by its text, and the position argument i is not used. Choosing
        // the hint matches no branch and leaves item's flags as they were.
        item = (String) spinner.getSelectedItem();
        // Each branch sets all eighteen fields, so only the chosen category carries 1 and no flag
        // from an earlier choice survives. A new category needs a full branch here, a field, a
        // place in the click handler's concatenation and an entry in categories.
        if (item.equals("Weight")) {
            // In this branch only we carries ",1", and every other flag is zero, so the request
            // names weight alone.
            we = ",1";
            ch_ex = ",0";
            ab_up = ",0";
            wa = ",0";
            th = ",0";
            neck = ",0";
            shoul = ",0";
            ch_nr = ",0";
            forarm = ",0";
            bicep = ",0";
            wrist = ",0";
            ab_lo = ",0";
            hip = ",0";
            calv = ",0";
            ank = ",0";
            bp = ",0";
            sugar = ",0";
            height = "0";
        } else if (item.equals("Chest Extended")) {
            we = ",0";
            ch_ex = ",1";
            ab_up = ",0";
            wa = ",0";
            th = ",0";
            neck = ",0";
            shoul = ",0";
            ch_nr = ",0";
            forarm = ",0";
            bicep = ",0";
            wrist = ",0";
            ab_lo = ",0";
            hip = ",0";
            calv = ",0";
            ank = ",0";
            bp = ",0";
            sugar = ",0";
            height = "0";
        } else if (item.equals("Chest Normal")) {
            we = ",0";
            ch_ex = ",0";
            ab_up = ",0";
            wa = ",0";
            th = ",0";
            neck = ",0";
            shoul = ",0";
            ch_nr = ",1";
            forarm = ",0";
            bicep = ",0";
            wrist = ",0";
            ab_lo = ",0";
            hip = ",0";
            calv = ",0";
            ank = ",0";
            bp = ",0";
            sugar = ",0";
            height = "0";
        } else if (item.equals("Upper Abs")) {
            we = ",0";
            ch_ex = ",0";
            ab_up = ",1";
            wa = ",0";
            th = ",0";
            neck = ",0";
            shoul = ",0";
            ch_nr = ",0";
            forarm = ",0";
            bicep = ",0";
            wrist = ",0";
            ab_lo = ",0";
            hip = ",0";
            calv = ",0";
            ank = ",0";
            bp = ",0";
            sugar = ",0";
            height = "0";
        } else if (item.equals("Waist")) {
            we = ",0";
            ch_ex = ",0";
            ab_up = ",0";
            wa = ",1";
            th = ",0";
            neck = ",0";
            shoul = ",0";
            ch_nr = ",0";
            forarm = ",0";
            bicep = ",0";
            wrist = ",0";
            ab_lo = ",0";
            hip = ",0";
            calv = ",0";
            ank = ",0";
            bp = ",0";
            sugar = ",0";
            height = "0";
        } else if (item.equals("Thigh")) {
            we = ",0";
            ch_ex = ",0";
            ab_up = ",0";
            wa = ",0";
            th = ",1";
            neck = ",0";
            shoul = ",0";
            ch_nr = ",0";
            forarm = ",0";
            bicep = ",0";
            wrist = ",0";
            ab_lo = ",0";
            hip = ",0";
            calv = ",0";
            ank = ",0";
            bp = ",0";
            sugar = ",0";
            height = "0";
        } else if (item.equals("Neck")) {
            we = ",0";
            ch_ex = ",0";
            ab_up = ",0";
            wa = ",0";
            th = ",0";
            neck = ",1";
            shoul = ",0";
            ch_nr = ",0";
            forarm = ",0";
            bicep = ",0";
            wrist = ",0";
            ab_lo = ",0";
            hip = ",0";
            calv = ",0";
            ank = ",0";
            bp = ",0";
            sugar = ",0";
            height = "0";
        } else if (item.equals("Shoulder")) {
            we = ",0";
            ch_ex = ",0";
            ab_up = ",0";
            wa = ",0";
            th = ",0";
            neck = ",0";
            shoul = ",1";
            ch_nr = ",0";
            forarm = ",0";
            bicep = ",0";
            wrist = ",0";
            ab_lo = ",0";
            hip = ",0";
            calv = ",0";
            ank = ",0";
            bp = ",0";
            sugar = ",0";
            height = "0";
        } else if (item.equals("Chest Normal")) {
            we = ",0";
            ch_ex = ",0";
            ab_up = ",0";
            wa = ",0";
            th = "";
            neck = ",0";
            shoul = ",0";
            ch_nr = ",1";
            forarm = ",0";
            bicep = ",0";
            wrist = ",0";
            ab_lo = ",0";
            hip = ",0";
            calv = ",0";
            ank = ",0";
            bp = ",0";
            sugar = ",0";
            height = "0";
        } else if (item.equals("Forearms")) {
            we = ",0";
            ch_ex = ",0";
            ab_up = ",0";
            wa = ",0";
            th = ",0";
            neck = ",0";
            shoul = ",0";
            ch_nr = ",0";
            forarm = ",1";
            bicep = ",0";
            wrist = ",0";
            ab_lo = ",0";
            hip = ",0";
            calv = ",0";
            ank = ",0";
            bp = ",0";
            sugar = ",0";
            height = "0";
        } else if (item.equals("Biceps")) {
            we = ",0";
            ch_ex = ",0";
            ab_up = ",0";
            wa = ",0";
            th = ",0";
            neck = ",0";
            shoul = ",0";
            ch_nr = ",0";
            forarm = ",0";
            bicep = ",1";
            wrist = ",0";
            ab_lo = ",0";
            hip = ",0";
            calv = ",0";
            ank = ",0";
            bp = ",0";
            sugar = ",0";
            height = "0";
        } else if (item.equals("Wrist")) {
            we = ",0";
            ch_ex = ",0";
            ab_up = ",0";
            wa = ",0";
            th = ",0";
            neck = ",0";
            shoul = ",0";
            ch_nr = ",0";
            forarm = ",0";
            bicep = ",0";
            wrist = ",1";
            ab_lo = ",0";
            hip = ",0";
            calv = ",0";
            ank = ",0";
            bp = ",0";
            sugar = ",0";
            height = "0";
        } else if (item.equals("Lower Abs")) {
            we = ",0";
            ch_ex = ",0";
            ab_up = ",0";
            wa = ",0";
            th = ",0";
            neck = ",0";
            shoul = ",0";
            ch_nr = ",0";
            forarm = ",0";
            bicep = ",0";
            wrist = ",0";
            ab_lo = ",1";
            hip = ",0";
            calv = ",0";
            ank = ",0";
            bp = ",0";
            sugar = ",0";
            height = "0";
        } else if (item.equals("Hip")) {
            we = ",0";
            ch_ex = ",0";
            ab_up = ",0";
            wa = ",0";
            th = ",0";
            neck = ",0";
            shoul = ",0";
            ch_nr = ",0";
            forarm = ",0";
            bicep = ",0";
            wrist = ",0";
            ab_lo = ",0";
            hip = ",1";
            calv = ",0";
            ank = ",0";
            bp = ",0";
            sugar = ",0";
            height = "0";
        } else if (item.equals("Calves")) {
            we = ",0";
            ch_ex = ",0";
            ab_up = ",0";
            wa = ",0";
            th = ",0";
            neck = ",0";
            shoul = ",0";
            ch_nr = ",0";
            forarm = ",0";
            bicep = ",0";
            wrist = ",0";
            ab_lo = ",0";
            hip = ",0";
            calv = ",1";
            ank = ",0";
            bp = ",0";
            sugar = ",0";
            height = "0";
        } else if (item.equals("Ankles")) {
            we = ",0";
            ch_ex = ",0";
            ab_up = ",0";
            wa = ",0";
            th = ",0";
            neck = ",0";
            shoul = ",0";
            ch_nr = ",0";
            forarm = ",0";
            bicep = ",0";
            wrist = ",0";
            ab_lo = ",0";
            hip = ",0";
            calv = ",0";
            ank = ",1";
            bp = ",0";
            sugar = ",0";
            height = "0";
        } else if (item.equals("Blood Pressure")) {
            we = ",0";
            ch_ex = ",0";
            ab_up = ",0";
            wa = ",0";
            th = ",0";
            neck = ",0";
            shoul = ",0";
            ch_nr = ",0";
            forarm = ",0";
            bicep = ",0";
            wrist = ",0";
            ab_lo = ",0";
            hip = ",0";
            calv = ",0";
            ank = ",0";
            bp = ",1";
            sugar = ",0";
            height = "0";
        } else if (item.equals("Sugar Level")) {
            we = ",0";
            ch_ex = ",0";
            ab_up = ",0";
            wa = ",0";
            th = ",0";
            neck = ",0";
            shoul = ",0";
            ch_nr = ",0";
            forarm = ",0";
            bicep = ",0";
            wrist = ",0";
            ab_lo = ",0";
            hip = ",0";
            calv = ",0";
            ank = ",0";
            bp = ",0";
            sugar = ",1";
            height = "0";
        } else if (item.equals("Height")) {
            we = ",0";
            ch_ex = ",0";
            ab_up = ",0";
            wa = ",0";
            th = ",0";
            neck = ",0";
            shoul = ",0";
            ch_nr = ",0";
            forarm = ",0";
            bicep = ",0";
            wrist = ",0";
            ab_lo = ",0";
            hip = ",0";
            calv = ",0";
            ank = ",0";
            bp = ",0";
            sugar = ",0";
            // Height is the only category whose flag lands first in the f list. Choosing it gives
            // f=0,0,0,1,0,0,0,1 followed by seventeen 0s.
            height = "1";
        }
    }

    /**
     * Left empty, so item and the flags keep their last values when the selection disappears.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Implemented by the host activity, and called through onButtonPressed with whatever Uri
         * the caller passes.
         */
        void onFragmentInteraction(Uri uri);
    }
}
