/*
 * Shows a workout list in a RecyclerView with one cvworkout card per row. onCreateViewHolder
 * inflates a card, ViewHolder caches its five text views, and onBindViewHolder fills them with
 * name, sets, reps, weight and rest from the row at that position.
 */
package com.fenreren.gym247fitness.Retrofitworkout;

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
     * Holds the caller's list by reference, so edits to it reach the screen only after a notify
     * call; a null list fails in getItemCount.
     */
    public DataAdapter(ArrayList<AndroidVersion> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false gives the card its layout params while leaving
        // the attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cvworkout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        holder.name.setText(items.get(position).getName());
        holder.sets.setText(items.get(position).getSets());
        holder.reps.setText(items.get(position).getReps());
        holder.weight.setText(items.get(position).getWeight());
        holder.rest.setText(items.get(position).getRest());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView name;
        private TextView sets;
        private TextView reps;
        private TextView weight;
        private TextView rest;

        public ViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.textview1);
            sets = itemView.findViewById(R.id.textview2);
            reps = itemView.findViewById(R.id.textview3);
            weight = itemView.findViewById(R.id.textview4);
            rest = itemView.findViewById(R.id.textview5);
        }
    }
}
