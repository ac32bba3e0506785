/*
 * Turns a list of members into RecyclerView rows. onCreateViewHolder inflates a cardviewmembers
 * card, ViewHolder finds its two TextViews once, and onBindViewHolder then writes the name and
 * mobile of the item at the position into them. The adapter keeps the list it is given rather than
 * copying it, so getItemCount follows that list.
 */
package com.fenreren.gym247fitness.Retrofit;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenreren.gym247fitness.R;

import java.util.ArrayList;

public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {

    private ArrayList<AndroidVersion> items;

    public DataAdapter(ArrayList<AndroidVersion> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the parent's layout parameters but without attaching, since RecyclerView
        // adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardviewmembers, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Both fields are set on every bind, so a recycled holder never keeps the text of the
        // member it showed before.
        holder.name.setText(items.get(position).getMmbrname());
        holder.mobile.setText(items.get(position).getMmbrmobile());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView name;
        private TextView mobile;

        public ViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.mmbrname);
            mobile = itemView.findViewById(R.id.mmbrmobile);
        }
    }
}
