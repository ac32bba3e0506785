/*
 * Shows one member's profile, the member picked by the stored mcode. onCreateView binds the photo,
 * the name and seven detail rows, then builds a select query and a photo address from values saved
 * in the MyPrefs preferences and passes both to loadJSON. loadJSON hides the details behind a
 * blocking progress dialog and enqueues one Retrofit call. Its callback fills the views from the
 * first returned row and reveals them, or else dismisses the dialog and shows a toast. The host
 * activity must implement OnFragmentInteractionListener, which onAttach enforces and onDetach
 * releases.
 */
package com.fenreren.gym247fitness.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenreren.gym247fitness.R;
import com.fenreren.gym247fitness.RetrofitProfile.AndroidVersion;
import com.fenreren.gym247fitness.RetrofitProfile.DataAdapter;
import com.fenreren.gym247fitness.RetrofitProfile.JSONResponse;
import com.fenreren.gym247fitness.RetrofitProfile.RequestInterface;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Profile extends Fragment {

    /**
     * Host activity, set in onAttach and cleared in onDetach, so it is null whenever the fragment
     * is detached.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Bundle keys shared by newInstance, which writes the two strings, and onCreate, which reads
     * them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    //Creating Views
    private CircleImageView image;
    /**
     * Tappable rows, each wrapping one detail text; ids ll1 to ll7 map in order to mobile, phone,
     * email, address, blood group, birthday and anniversary.
     */
    LinearLayout mobileLayout;
    LinearLayout phoneLayout;
    LinearLayout emailLayout;
    LinearLayout addressLayout;
    LinearLayout bloodGroupLayout;
    LinearLayout birthdayLayout;
    LinearLayout anniversaryLayout;
    /**
     * Anchor view passed to every Snackbar.make call below.
     */
    LinearLayout linear;
    TextView nameText;
    TextView mobileText;
    TextView phoneText;
    TextView emailText;
    TextView addressText;
    TextView bloodGroupText;
    TextView birthdayText;
    TextView anniversaryText;
    /**
     * Details container: loadJSON makes it INVISIBLE before the request, and only a fully
     * successful response makes it VISIBLE again.
     */
    private LinearLayout linearhide;

    Context context;

    private RecyclerView recyclerView;
    private DataAdapter adapter;
    /**
     * Rows of the last successful response; only the first one is ever shown.
     */
    private ArrayList<AndroidVersion> data;


    public Profile() {
        // Required empty public constructor
    }


    /**
     * Stores both strings in the arguments bundle rather than in fields, because the framework
     * re-creates fragments through the empty constructor and hands back only the arguments;
     * onCreate then copies them into mParam1 and mParam2.
     */
    public static Profile newInstance(String param1, String param2) {
        Profile fragment = new Profile();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made directly with new Profile() has no arguments, so both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_profile, container, false);
        //Initializing Views
        linearhide=view.findViewById(R.id.linearhide);
        mobileLayout=view.findViewById(R.id.ll1);
        phoneLayout=view.findViewById(R.id.ll2);
        emailLayout=view.findViewById(R.id.ll3);
        addressLayout=view.findViewById(R.id.ll4);
        bloodGroupLayout=view.findViewById(R.id.ll5);
        birthdayLayout=view.findViewById(R.id.ll6);
        anniversaryLayout=view.findViewById(R.id.ll7);
        nameText=view.findViewById(R.id.tp);
        mobileText=view.findViewById(R.id.tp1);
        phoneText=view.findViewById(R.id.tp2);
        emailText=view.findViewById(R.id.tp3);
        addressText=view.findViewById(R.id.tp4);
        bloodGroupText=view.findViewById(R.id.tp5);
        birthdayText=view.findViewById(R.id.tp6);
        anniversaryText=view.findViewById(R.id.tp7);

        image=view.findViewById(R.id.Image);
        linear=view.findViewById(R.id.linear);

        //getting code for db access
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // A missing key yields null, which the string concatenation below writes into the query
        // and the image path as the text "null".
        String companyCode=sharedPreferences.getString("ccode",null);
        String memberCode=sharedPreferences.getString("mcode",null);
        String cpath=sharedPreferences.getString("cpath",null);
        // Only url has a fallback; the other three keys default to null.
        String url=sharedPreferences.getString("url","http://www.member-portal.example");
        // Selects from the member table, filtered on MMBRCODE equal to the member code. The path
        // ends in a slash before the query string, which Retrofit demands of a base URL, and
        // loadJSON uses this whole string, query included, as that base URL.
        String link=url+"/api/json/select/?c="+companyCode+"&t=member&f=0,0,0,0,0,1,0,0,1,1,1,1,1,1,0,0,0,0,0,0,0,0,0,1,0,0,0&ft1=1&fc1=MMBRCODE&fv1="+memberCode;
        // Photo address built from the same base URL and cpath; for memberCode 42 it ends in
        // /member/f42.jpg.
        String imageUrl=url+"/data/company/"+cpath+"/member/f"+memberCode+".jpg";
        // Must run after the views above are bound, because loadJSON hides linearhide at once and
        // its callback writes into the text views.
        loadJSON(link,imageUrl);

        //adding click listeners for snackbar
        mobileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The seven listeners differ only in their label; each anchors on linear and
                // paints the snackbar's own view magenta.
                Snackbar snackbar =Snackbar.make(linear,"Your Mobile No.",Snackbar.LENGTH_LONG);
                snackbar.getView().setBackgroundColor(Color.MAGENTA);
                snackbar.show();
            }
        });
        phoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar snackbar =Snackbar.make(linear,"Your Phone No.",Snackbar.LENGTH_LONG);
                snackbar.getView().setBackgroundColor(Color.MAGENTA);
                snackbar.show();
            }
        });
        emailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar snackbar =Snackbar.make(linear,"Your E-mail",Snackbar.LENGTH_LONG);
                snackbar.getView().setBackgroundColor(Color.MAGENTA);
                snackbar.show();
            }
        });
        addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar snackbar =Snackbar.make(linear,"Your Address",Snackbar.LENGTH_LONG);
                snackbar.getView().setBackgroundColor(Color.MAGENTA);
                snackbar.show();
            }
        });
        bloodGroupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar snackbar =Snackbar.make(linear,"Your Blood Group",Snackbar.LENGTH_LONG);
                snackbar.getView().setBackgroundColor(Color.MAGENTA);
                snackbar.show();
            }
        });
        birthdayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar snackbar =Snackbar.make(linear,"Your Birthday",Snackbar.LENGTH_LONG);
                snackbar.getView().setBackgroundColor(Color.MAGENTA);
                snackbar.show();
            }
        });
        anniversaryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar snackbar =Snackbar.make(linear,"Your Anniversary",Snackbar.LENGTH_LONG);
                snackbar.getView().setBackgroundColor(Color.MAGENTA);
                snackbar.show();
            }
        });
        return view;
    }

    //method for getting all details
    private void loadJSON(String url,final String imageUrl){
        // Hiding the details first keeps empty or stale fields from showing; the dialog is not
        // cancelable, so the screen stays blocked until one of the callbacks dismisses it.
        linearhide.setVisibility(View.INVISIBLE);
        final ProgressDialog progressDialog=new ProgressDialog(getContext());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The full link serves as the base URL, and getJSON is called with an empty @Url, which
        // resolves back to that base with its query kept, so the request goes exactly to link. A
        // new Retrofit instance is built on every call.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RequestInterface requestInterface = retrofit.create(RequestInterface.class);
        Call<JSONResponse> call = requestInterface.getJSON("");
        // enqueue runs the request off the main thread and delivers onResponse or onFailure on
        // Android's main thread, so the callbacks may touch views directly.
        call.enqueue(new Callback<JSONResponse>() {
            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {
                // Once the fragment has left its activity (the screen was turned or closed), the
                // dialog has gone with that activity's window and there is nothing to show.
                if (!isAdded()) {
                    return;
                }
                JSONResponse jsonResponse = response.body();
                // An error status (no body) or no row for the member shows as a failure.
                if (jsonResponse == null || jsonResponse.getAndroid().length == 0) {
                    // Routing through onFailure keeps a single error path; HttpException takes its
                    // message from the response status, and that message is what gets logged.
                    onFailure(call, new HttpException(response));
                    return;
                }
                // Copies the array into a mutable list held in data.
                data = new ArrayList<>(Arrays.asList(jsonResponse.getAndroid()));
                //Getting and setting details from db
                Picasso.get().load(imageUrl).placeholder(R.drawable.ic_man).into(image);
                // Only the first row is read; any further rows are ignored.
                nameText.setText(data.get(0).getMmbrname());
                mobileText.setText(data.get(0).getMmbrmobile());
                phoneText.setText(data.get(0).getMmbrphone());
                emailText.setText(data.get(0).getMmbremail());
                addressText.setText(data.get(0).getMmbraddress());
                bloodGroupText.setText(data.get(0).getBgrpname());
                // Day-month-year with capital MM for the month, so 5 March 2021 prints as
                // 05-03-2021.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                // Dates arrive as /Date(milliseconds)/, and stripping both wrappers leaves the
                // epoch milliseconds: /Date(946684800000)/ becomes 946684800000. Long.parseLong
                // throws NumberFormatException when what remains is not a plain integer.
                String dobMillis=data.get(0).getMmbrdob().replace("/Date(","").replace(")/","");
                Date dob=new Date(Long.parseLong(dobMillis));
                // Set before the first format call and shared by both dates, so birthday and
                // anniversary are both read as Europe/London calendar days; without it the device
                // zone could move a date near midnight by a day.
                dateFormat.setTimeZone(TimeZone.getTimeZone("Europe/London"));
                String birthday = dateFormat.format(dob);
                // A date that formats to 01-01-2000 is shown blank. For example 946684800000 is
                // midnight UTC on that day, London is at UTC+0 in January, so it formats to
                // exactly 01-01-2000 and is blanked.
                if(birthday.equals("01-01-2000")){
                    birthdayText.setText("");
                }
                else {
                  birthdayText.setText(birthday);
                }
                // Parsed the same way as the birthday, reusing dateFormat with its zone already
                // set.
                String doaMillis=data.get(0).getMmbrdoa().replace("/Date(","").replace(")/","");
                Date doa=new Date(Long.parseLong(doaMillis));
                String anniversary=dateFormat.format(doa);
                if(anniversary.equals("01-01-2000")){
                    anniversaryText.setText("");
                }
                else {
                    anniversaryText.setText(anniversary);
                }
                // Reached only when every step above succeeds; the dialog closes and the details
                // appear together.
                progressDialog.dismiss();
                linearhide.setVisibility(View.VISIBLE);
            }
            @Override
            public void onFailure(Call<JSONResponse> call, Throwable t) {
                // Same detach guard as in onResponse; this method is also entered from onResponse
                // for error or empty responses.
                if (!isAdded()) {
                    return;
                }
                // String.valueOf turns a null message into the text "null".
                Log.d("Error",String.valueOf(t.getMessage()));
                progressDialog.dismiss();
                // linearhide stays INVISIBLE after a failure, and nothing retries the request.
                Toast.makeText(getContext(), "Connection Error", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Forwards uri to the host only while attached; calls after onDetach do nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at once with RuntimeException when the host does not implement the listener, so
        // this fragment can live only in such activities.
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
        // Dropping the reference stops the fragment from holding on to the old activity after
        // detach.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
