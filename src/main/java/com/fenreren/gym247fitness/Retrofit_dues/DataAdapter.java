/*
 * Binds a list of dues records to rows of the cvdues layout, one row per list element. Each bind
 * converts the record's date into day-month-year text, trims the amount and colours the status.
 * The constructor keeps the caller's list itself, so later changes to that list appear once the
 * adapter is notified.
 */
package com.fenreren.gym247fitness.Retrofit_dues;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenreren.gym247fitness.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {

    private ArrayList<AndroidVersion> items;

    public DataAdapter(ArrayList<AndroidVersion> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cvdues, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        // Strips the wrapper from a date such as "/Date(1500000000000)/" to leave "1500000000000".
        // A null date throws NullPointerException, and any other leftover text makes parseLong
        // throw NumberFormatException.
        String millis = items.get(position).getDuesdate().replace("/Date(", "").replace(")/", "");
        Date resultDate = new Date(Long.parseLong(millis));
        // The zone is set before format runs, so "/Date(0)/" shows as 31-12-1969, the Los Angeles
        // date at that instant.
        dateFormat.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
        String date= dateFormat.format(resultDate);

        holder.date.setText(date);
        String amount = items.get(position).getDuesamt();
        // Drops ".000" from the amount, so "1500.000" shows as "1500". A null amount throws here.
        holder.amount.setText(amount.replace(".000",""));
        String stat = items.get(position).getStatname();

        // This is an exact, case-sensitive match, so only the status "Paid" turns the text green;
        // any other takes the amount's colour, which a recycled green row needs.
        if (items.get(position).getStatname().equals("Paid")) {
            holder.paid_due.setTextColor(Color.rgb(0, 153, 76));
        } else {
            holder.paid_due.setTextColor(holder.amount.getTextColors());
        }

        holder.paid_due.setText(stat);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView date;
        private TextView amount;
        private TextView paid_due;


        public ViewHolder(View itemView) {

            super(itemView);

            date = itemView.findViewById(R.id.textdues1);
            amount = itemView.findViewById(R.id.textdues2);
            paid_due = itemView.findViewById(R.id.textdues3);


        }
    }
}
