/*
 * Shows a paged ticker of article previews, each row using one of two data-binding layouts.
 * getItemViewType gives the header layout to items whose render type is NewsSticker and the plain
 * ticker layout to the rest. onCreateViewHolder inflates the layout whose id is the view type and
 * wraps it in AllViewHolder. onBindViewHolder binds content and the click listener and alternates
 * the standard style by position parity.
 */
package com.draberix.stol_mobile.view.adapters.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.AdItemWrapper;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.model.json.articles.RenderType;
import com.draberix.stol_mobile.view.view_holders.category.AllViewHolder;

public class NewstickerAdapter extends PagedListAdapter<Object, AllViewHolder> {


    /**
     * Only article-to-article and ad-to-ad pairs can match, by id and by ad unit id; mixed pairs
     * always count as different items.
     */
    private static DiffUtil.ItemCallback<Object> DIFF_CALLBACK = new DiffUtil.ItemCallback<Object>() {
        @Override
        public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            if ((oldItem instanceof ArticlePreviewItem) && (newItem instanceof ArticlePreviewItem)) {
                return ((ArticlePreviewItem) oldItem).getId() == ((ArticlePreviewItem) newItem).getId();
            } else if ((oldItem instanceof AdItemWrapper) && (newItem instanceof AdItemWrapper)) {
                return ((AdItemWrapper) oldItem).getAdUnitId() == ((AdItemWrapper) newItem).getAdUnitId();
            }

            return false;
        }

        @Override
        public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            return oldItem.equals(newItem);
        }
    };

    private View.OnClickListener clickListener;
    private String thema = "standard";

    public NewstickerAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    protected Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public AllViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);

        // Only the two ticker layouts get a holder; any other view type yields null.
        switch (viewType) {
            case R.layout.item_newsticker:
            case R.layout.item_newsticker_header:
                return new AllViewHolder(binding);
            default:
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        // Requires every loaded item to be a non-null ArticlePreviewItem, since the cast and the
        // render type lookup run without a type check.
        ArticlePreviewItem article = (ArticlePreviewItem) item;

        if (article.getRenderType().equals(RenderType.NewsSticker)) {
            return R.layout.item_newsticker_header;
        }
        return R.layout.item_newsticker;
    }

    @Override
    public void onBindViewHolder(@NonNull AllViewHolder holder, int position) {


        holder.bindContent(getItem(position));
        holder.setListenerClickView(clickListener);
        // Odd positions get the standard style and even ones the other, e.g. positions 0 and 2 are
        // non-standard while 1 and 3 are standard, giving striped rows.
        holder.setIsStandard(!(position % 2 == 0));
        // The last-row flag uses the count at bind time, so it only moves when the affected rows
        // are rebound.
        holder.bindPositionLast(position == getItemCount() - 1);
    }

    public NewstickerAdapter setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public String getThema() {
        return thema;
    }

    public void setThema(String thema) {
        this.thema = thema;
    }

}
