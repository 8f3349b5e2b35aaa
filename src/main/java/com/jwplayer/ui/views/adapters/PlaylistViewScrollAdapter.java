/*
 * Feeds the playlist overlay's RecyclerView with three row kinds: poster tiles, a next-up card
 * with an autoplay countdown, and a trailing more-videos button. The kinds and positions depend on
 * shared flags for related mode, fullscreen, autoplay and button visibility. Each setter stores
 * its flag and, except for the autoplay and button setters, calls notifyDataSetChanged, so the row
 * mapping is recomputed on the next layout. In fullscreen related mode the first playlist entry is
 * skipped: every position binds the entry one further on, and the count drops by one. Taps are
 * passed to the playlist view model or to the more-videos runnable.
 */
package com.jwplayer.ui.views.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.ui.images.ImageLoader;
import com.jwplayer.ui.controls.PlaylistViewModel;
import com.jwplayer.ui.views.PlaylistItemNextUpView;
import com.jwplayer.ui.views.PlaylistMoreVideosView;
import com.jwplayer.ui.views.PlaylistPosterView;
import com.longtailvideo.jwplayer.utils.NullSafe;

import java.util.ArrayList;
import java.util.List;

public class PlaylistViewScrollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PlaylistItem> mPlaylist;

    private boolean mCreatedViewHolders = false;
    private boolean mHasAutoplay = false;
    /**
     * In related mode this is -1, which puts next-up at position 0.
     */
    private int mCurrentPlaylistItemIndex;
    private ImageLoader mImageLoader;
    private PlaylistViewModel mPlaylistViewModel;
    private LifecycleOwner mLifecycleOwner;
    private boolean mDisplaysRelatedItems;
    private boolean mIsFullscreen;
    private boolean mIsRelatedMode;
    /**
     * The values returned by getItemViewType; any other value creates a more-videos view.
     */
    private final int VIEW_TYPE_POSTER = 0;
    private final int VIEW_TYPE_MORE_VIDEOS = 1;
    private final int VIEW_TYPE_NEXT_UP = 2;
    private Runnable mOnMoreVideosButtonClickedRunnable;
    private ImageView mBackgroundImage;
    /**
     * When true, one extra row is added at the end for the more-videos button.
     */
    private boolean canDisplayMoreVideosButton = false;

    public PlaylistViewScrollAdapter(PlaylistViewModel playlistViewModel, ImageLoader imageLoader, LifecycleOwner lifecycleOwner, Runnable onMoreVideosButtonClickedRunnable, ImageView backgroundImageView, boolean displaysRelatedItems) {
        mPlaylist = new ArrayList<>();
        mImageLoader = imageLoader;
        mPlaylistViewModel = playlistViewModel;
        mLifecycleOwner = lifecycleOwner;
        mDisplaysRelatedItems = displaysRelatedItems;
        mOnMoreVideosButtonClickedRunnable = onMoreVideosButtonClickedRunnable;
        mBackgroundImage = backgroundImageView;
    }

    /**
     * Resets the current index. For example, related mode gives -1, so getNextUpPosition returns
     * 0. The background image is cleared by loading null, and the related row reloads it when it
     * binds.
     */
    public void onPlaylist(List<PlaylistItem> playlist, boolean isRelated) {
        mPlaylist = playlist == null ? new ArrayList<>() : playlist;
        mIsRelatedMode = isRelated;
        mCurrentPlaylistItemIndex = 0;
        if (isRelated) {
            mCurrentPlaylistItemIndex = -1;
        }

        mImageLoader.loadImage(mBackgroundImage, null);
        refreshData();
    }

    public List<PlaylistItem> getData() {
        return mPlaylist;
    }

    public void onPlaylistItem(int index) {
        // In related mode the player's index is ignored, so next-up stays at the first row.
        if (!mIsRelatedMode) {
            mCurrentPlaylistItemIndex = index;
            refreshData();
        }
    }

    public void onFullscreen(boolean isFullscreen) {
        mIsFullscreen = isFullscreen;
        refreshData();
    }

    private void refreshData() {
        notifyDataSetChanged();
    }

    public void setCanDisplayMoreVideosButton(boolean emitMoreVideosButton) {
        canDisplayMoreVideosButton = emitMoreVideosButton;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch(viewType) {
            case VIEW_TYPE_POSTER:
                PlaylistPosterView posterView = new PlaylistPosterView(parent.getContext());
                holder = new SingleItemViewHolder(posterView);
                break;
            case VIEW_TYPE_NEXT_UP:
                PlaylistItemNextUpView nextUpView = new PlaylistItemNextUpView(parent.getContext());
                holder = new SingleItemViewHolder(nextUpView);
                break;
            default:
                PlaylistMoreVideosView moreVideosView = new PlaylistMoreVideosView(parent.getContext());
                holder = new SingleItemViewHolder(moreVideosView);
        }
        // Records that at least one row has been created, for callers polling
        // getCreatedViewHolders.
        mCreatedViewHolders = true;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int i) {
        PlaylistItem item = null;
        int viewType = getItemViewType(i);
        int index = i;
        int diff = 0;
        // diff is 0 only in fullscreen related mode. The list index is then position plus 1. For
        // example, position 0 binds entry 1.
        if (!(mIsFullscreen && mIsRelatedMode)) {
            diff = 1;
        }
        if (viewType != VIEW_TYPE_MORE_VIDEOS) {
            // More-videos rows skip this lookup, since their position is past the end of the list.
            item = mPlaylist.get(index + (1 - diff));
        }

        if (i == getNextUpPosition() && mIsRelatedMode) {
            // Binding the next-up position in related mode sets the background. Outside fullscreen
            // this uses the bound item; in fullscreen it uses the entry at the raw position.
            mImageLoader.loadImage(mBackgroundImage, !mIsFullscreen ? item.getImage() : mPlaylist.get(i).getImage());
        }

        switch (viewType) {
            case VIEW_TYPE_POSTER:
                PlaylistPosterView posterView = (PlaylistPosterView) holder.itemView;
                posterView.setTitle(NullSafe.htmlToText(item.getTitle()), i, false);
                posterView.setPoster(mImageLoader, item.getImage());
                posterView.setDuration(NullSafe.unboxInt(item.getDuration(), 0));
                posterView.setOnClickListener((View v) -> {
                    if (mIsRelatedMode) {
                        if (mIsFullscreen) {
                            // Adds one to match the fullscreen offset, so the view model gets the
                            // real list index.
                            mPlaylistViewModel.onRelatedPlaylistItemClicked(i + 1);
                        } else {
                            mPlaylistViewModel.onRelatedPlaylistItemClicked(i);
                        }
                    } else {
                        mPlaylistViewModel.playPlaylistItem(i);
                    }
                });
                // The just-watched badge appears only outside related mode, on the row whose
                // position equals the view model's current index.
                posterView.setJustWatchedVisibility(!mIsRelatedMode && mPlaylistViewModel.getCurrentPlaylistIndex().getValue() == i);
                break;
            case VIEW_TYPE_NEXT_UP:
                PlaylistItemNextUpView nextUpView = (PlaylistItemNextUpView) holder.itemView;
                nextUpView.setTitle(NullSafe.htmlToText(item.getTitle()));
                // Old observers are removed before new ones are added, so rebinding does not stack
                // observers. Those observers would otherwise drive an earlier next-up card.
                mPlaylistViewModel.isCountdownActive().removeObservers(mLifecycleOwner);
                mPlaylistViewModel.isCountdownActive().observe(mLifecycleOwner, isActive -> {
                   if (isActive) {
                       // Timer values are passed in seconds, the unit startCountdown expects.
                       nextUpView.startCountdown(mPlaylistViewModel.getAutoplayTimer(), mPlaylistViewModel.getCurrentAutoplayTimerValue());
                   } else {
                       nextUpView.stopCountdown();
                   }
                });
                mPlaylistViewModel.getNextUpText().removeObservers(mLifecycleOwner);
                mPlaylistViewModel.getNextUpText().observe(mLifecycleOwner, nextUpView::setNextUpText);
                nextUpView.setOnClickListener((View v) -> {
                    if (mIsRelatedMode) {
                        mPlaylistViewModel.onRelatedPlaylistItemClicked(i);
                    } else {
                        mPlaylistViewModel.playPlaylistItem(i);
                    }
                });
                break;
            case VIEW_TYPE_MORE_VIDEOS:
                PlaylistMoreVideosView moreVideosView = (PlaylistMoreVideosView) holder.itemView;
                moreVideosView.setOnClickListener((View v) -> {
                    if (mOnMoreVideosButtonClickedRunnable != null) {
                        mOnMoreVideosButtonClickedRunnable.run();
                    }
                });
                break;
        }
    }

    public boolean getCreatedViewHolders() { return mCreatedViewHolders; }

    public class SingleItemViewHolder extends RecyclerView.ViewHolder {


        public SingleItemViewHolder(View playlistItemView) {
            super(playlistItemView);

        }
    }

    @Override
    public int getItemCount() {
        // A playlist of zero or one entries shows no rows outside related mode. For example, 3
        // entries with the button, in fullscreen related mode, give 3 + 1 - 1 = 3 rows.
        if (mPlaylist != null && (mPlaylist.size() > 1 || mIsRelatedMode)) {
            int playlistSize = canDisplayMoreVideosButton ? mPlaylist.size() + 1 : mPlaylist.size();
            if (mIsRelatedMode) {
                playlistSize = mIsFullscreen ? playlistSize - 1 : playlistSize;
            }
            return playlistSize;
        } else {
            return 0;
        }
    }

    public int getNextUpPosition() {
        // Wraps to 0 after the last entry. For example, with 3 entries, index 0 gives 1 and index
        // 2 gives 0.
        if (mPlaylist.size() - 1 == mCurrentPlaylistItemIndex) {
            return 0;
        } else {
            return mCurrentPlaylistItemIndex + 1;
        }
    }

    public void setHasAutoplay(boolean hasAutoplay) {
        mHasAutoplay = hasAutoplay;
    }

    @Override
    public int getItemViewType(int position) {
        // The next-up card appears only in related mode with autoplay, outside fullscreen and
        // without the more-videos button. There it takes position 0.
        if (mIsRelatedMode && position == getNextUpPosition() && !canDisplayMoreVideosButton && !mIsFullscreen && mHasAutoplay) {
            return VIEW_TYPE_NEXT_UP;
        } else if (canDisplayMoreVideosButton && position == getItemCount() - 1) {
            return VIEW_TYPE_MORE_VIDEOS;
        }else {
            return VIEW_TYPE_POSTER;
        }
    }
}
