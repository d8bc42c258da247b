/*
 * Binds a list of SportsItemDetails to RecyclerView rows inflated from row_sports. Each row shows
 * the item's headline and description, and a tap starts an ACTION_VIEW intent for the item's link
 * through the given context. The list is kept by reference rather than copied here, so its
 * contents at bind time decide what is shown. Callers must use the adapter's notify methods after
 * changing the list.
 */
package com.free.travelguide.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.free.travelguide.R;
import com.free.travelguide.about.SportsItemDetails;

import java.util.List;

/**
 * Lists the sports headlines, one row each; a tap on a row opens its link, if it has one.
 */
public class SportsAdapter extends RecyclerView.Adapter<SportsAdapter.ViewHolder> {
    private final Context context;
    private final List<SportsItemDetails> sportsItemDetailsList;

    public SportsAdapter(Context context, List<SportsItemDetails> sportsItemDetailsList) {
        this.context = context;
        this.sportsItemDetailsList = sportsItemDetailsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_sports, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SportsItemDetails sportsItemDetails = sportsItemDetailsList.get(position);
        holder.txt_headline.setText(sportsItemDetails.RssHeadlines);
        holder.txt_description.setText(sportsItemDetails.RssDescription);
        // Rows are recycled, so the listener is set on every bind. It is cleared with null when
        // the item has no link, so a reused row never opens the previous item's link.
        holder.itemView.setOnClickListener(sportsItemDetails.RssLinks == null ? null : v -> context.startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(sportsItemDetails.RssLinks))));
    }

    @Override
    public int getItemCount() {
        return sportsItemDetailsList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_headline, txt_description;

        ViewHolder(View itemView) {
            super(itemView);
            txt_headline = itemView.findViewById(R.id.txt_headline);
            txt_description = itemView.findViewById(R.id.txt_description);
        }
    }
}
