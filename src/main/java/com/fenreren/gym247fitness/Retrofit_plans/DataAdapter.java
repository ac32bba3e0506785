/*
 * Binds a list of plan rows to cardviewplans cards in a RecyclerView. onCreateViewHolder inflates
 * one card, ViewHolder caches its three text views, and onBindViewHolder copies the plan name,
 * package name and amount of the row at each position into them.
 */
package com.fenreren.gym247fitness.Retrofit_plans;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenreren.gym247fitness.R;

import java.util.ArrayList;

public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {

    private ArrayList<AndroidVersion> items;

    /**
     * Keeps the caller's list itself, not a copy, so later changes show only after the adapter is
     * notified; the list must not be null, since getItemCount calls size().
     */
    public DataAdapter(ArrayList<AndroidVersion> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardviewplans, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        holder.planname.setText(items.get(position).getPlanname());
        holder.duration.setText(items.get(position).getPckgname());
        // Removes every ".000", so 1500.000 shows as 1500 while 1500.50 is left unchanged.
        holder.amount.setText(items.get(position).getPlanamount().replace(".000",""));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView planname;
        private TextView duration;
        private TextView amount;

        public ViewHolder(View itemView) {
            super(itemView);

            planname = itemView.findViewById(R.id.plans);
            duration = itemView.findViewById(R.id.duration);
            amount = itemView.findViewById(R.id.amount);
        }
    }
}
