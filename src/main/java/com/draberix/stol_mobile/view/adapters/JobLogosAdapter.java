/*
 * Shows a RecyclerView row for each JobLogo, inflating item_home_job_logo through data binding and
 * handing the logo to JobLogoViewHolder to bind. The list is kept by reference from the
 * constructor, so edits to the caller's list appear after a notify call. getItemCount calls size()
 * directly, so a null list fails as soon as the RecyclerView asks for the count.
 */
package com.draberix.stol_mobile.view.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.ItemHomeJobLogoBinding;
import com.draberix.stol_mobile.model.json.home.JobLogo;
import com.draberix.stol_mobile.view.view_holders.home_feed.JobLogoViewHolder;

import java.util.List;

public class JobLogosAdapter extends RecyclerView.Adapter<JobLogoViewHolder> {

    private List<JobLogo> logos;

    public JobLogosAdapter(List<JobLogo> myDataset) {
        this.logos = myDataset;
    }

    @Override
    public void onBindViewHolder(@NonNull JobLogoViewHolder jobLinkViewHolder, int position) {
        jobLinkViewHolder.bindItem(logos.get(position));
    }

    @NonNull
    @Override
    public JobLogoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemHomeJobLogoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_home_job_logo, viewGroup, false);
        return new JobLogoViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return logos.size();
    }
}
