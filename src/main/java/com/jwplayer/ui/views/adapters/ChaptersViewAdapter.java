/*
 * Feeds a RecyclerView with chapter cues, one row per cue showing its title, start time and an
 * optional thumbnail. The chapters view model supplies thumbnails and handles row taps by seeking
 * and closing the menu. The Formatter and StringBuilder are handed in and reused for every
 * timestamp, so binding relies on them not being used elsewhere at the same time.
 */
package com.jwplayer.ui.views.adapters;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.media3.common.util.Util;
import androidx.recyclerview.widget.RecyclerView;

import com.jwplayer.pub.ui.models.VttCue;
import com.jwplayer.ui.controls.ChaptersViewModel;
import com.longtailvideo.jwplayer.R;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChaptersViewAdapter extends RecyclerView.Adapter<ChaptersViewAdapter.ChaptersViewHolder> {
    /**
     * Starts empty and is replaced whole by onChaptersUpdated.
     */
    private List<VttCue> mChapters;
    private ChaptersViewModel mChaptersViewModel;
    private Formatter mFormatter;
    private StringBuilder mFormatBuilder;

    public ChaptersViewAdapter(ChaptersViewModel chaptersViewModel, Formatter formatter, StringBuilder formatBuilder) {
        mFormatter = formatter;
        mFormatBuilder = formatBuilder;
        mChapters = new ArrayList<>();
        mChaptersViewModel = chaptersViewModel;
    }

    public class ChaptersViewHolder extends RecyclerView.ViewHolder {
        TextView chapterTitle;
        TextView chapterTimestamp;
        ImageView chapterPreview;

        public ChaptersViewHolder(View view) {
            super(view);
            chapterTitle = view.findViewById(R.id.chapter_title);
            chapterTimestamp = view.findViewById(R.id.chapter_timestamp);
            chapterPreview = view.findViewById(R.id.chapter_img);
        }
    }

    /**
     * A null list is stored as an empty one. Any change triggers a full rebind rather than
     * per-item notifications.
     */
    public void onChaptersUpdated(List<VttCue> updatedChapters) {
        mChapters = updatedChapters == null ? new ArrayList<>() : updatedChapters;
        refreshData();
    }

    /**
     * Returns the stored list itself, the one the adapter binds from.
     */
    public List<VttCue> getData() { return mChapters; }

    private void refreshData() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ChaptersViewAdapter.ChaptersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.components_chapters_item, parent, false);
        return new ChaptersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChaptersViewAdapter.ChaptersViewHolder holder, int position) {
        VttCue cuePoint = mChapters.get(position);
        // The cue is stored on the row so the click listener reads whichever cue is bound now,
        // even after the row is recycled.
        holder.itemView.setTag(cuePoint);
        holder.itemView.setOnClickListener((View v) -> {
            mChaptersViewModel.seekToChapter((VttCue)v.getTag());
            // Seeks before hiding the menu.
            mChaptersViewModel.hideChapterMenu();
        });
        Bitmap image = mChaptersViewModel.getThumbnailForChapter(cuePoint);
        if (image != null) {
            holder.chapterPreview.setVisibility(View.VISIBLE);
            holder.chapterPreview.setImageBitmap(image);
        } else {
            // Hiding the image when there is no thumbnail keeps a recycled row from showing a
            // previous chapter's picture.
            holder.chapterPreview.setVisibility(View.GONE);
        }
        holder.chapterTitle.setText(cuePoint.getText());
        // The start time is in seconds and is turned into milliseconds for media3's formatter. For
        // example, 75 s becomes 75000 ms and shows as 1:15.
        holder.chapterTimestamp.setText(Util.getStringForTime(
                mFormatBuilder, mFormatter, TimeUnit.SECONDS.toMillis(cuePoint.getStartTime())));
    }

    @Override
    public int getItemCount() {
        if (mChapters == null) {
            return 0;
        } else {
            return mChapters.size();
        }
    }
}
