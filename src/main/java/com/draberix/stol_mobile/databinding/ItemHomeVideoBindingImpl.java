/*
 * Binds the main video of a VideoItemWrapper to a home-screen video block: a cover image, a local
 * badge, a title label and a type label. Setters and change callbacks record what changed as bits
 * in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits, reads
 * only the properties the set bits need, and pushes them into the matching views. Three
 * observables are watched through registration slots: 0 for the wrapper, 1 for the main video's
 * image and 2 for the main video. executeBindings re-points slots 1 and 2 on each pass, so the
 * listeners follow whichever objects are current.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;

public class ItemHomeVideoBindingImpl extends ItemHomeVideoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are indices into the bindings array that mapBindings fills.
        // Indices 5 to 15 hold views that have ids but no bound expression. Indices 0 to 4 are the
        // root and the four bound views, which is why only those have their tags cleared in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_stol_logo, 5);
        sViewsWithIds.put(R.id.lbl_separator, 6);
        sViewsWithIds.put(R.id.lbl_title, 7);
        sViewsWithIds.put(R.id.view_separator, 8);
        sViewsWithIds.put(R.id.cl_main_video, 9);
        sViewsWithIds.put(R.id.gl_vertical, 10);
        sViewsWithIds.put(R.id.gl_horizontal, 11);
        sViewsWithIds.put(R.id.img_article_video, 12);
        sViewsWithIds.put(R.id.lbl_gallery_title, 13);
        sViewsWithIds.put(R.id.rc_videos, 14);
        sViewsWithIds.put(R.id.btn_all_videos, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHomeVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the length of the bindings array, indices 0 to 15, so it must exceed the highest
        // index stored in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemHomeVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local observable slots (0 to 2) used by updateRegistration and
        // onFieldChange. The casts must follow the parameter order of the parent constructor, and
        // each index must match the slot where that view was mapped.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.view.View) bindings[8]
            );
        // Tags on the bound views and the root are cleared once they sit in fields, and setRootTag
        // then links the root to this binding.
        this.imgArticleCover.setTag(null);
        this.imgArticleLocalNews.setTag(null);
        this.lblArticleTitle.setTag(null);
        this.lblArticleType.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is flag 7, which has no source variable but is contained in every mask
                // executeBindings tests (0xff, 0x87, 0xe5, 0x95, 0x8d), so this bit alone
                // refreshes all four views. This assignment also replaces the all-ones start value
                // of mDirtyFlags, because the constructor calls this method after field
                // initialisation.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, set by invalidateAll, a setter or a field callback, counts until
            // executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable BR.item is known here. Any other id returns false and is ignored.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.draberix.stol_mobile.model.VideoItemWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Slot 0 moves to the new wrapper so its property changes reach onChangeItem. Flag 0x1 is in
     * every view mask, so a new wrapper rebinds the cover, badge, title and type.
     */
    public void setItem(@Nullable com.draberix.stol_mobile.model.VideoItemWrapper Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Returning true tells the
        // base class a dirty bit was set and a rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.draberix.stol_mobile.model.VideoItemWrapper) object, fieldId);
            case 1 :
                return onChangeItemMainVideoImage((com.draberix.stol_mobile.model.json.home.Image) object, fieldId);
            case 2 :
                return onChangeItemMainVideo((com.draberix.stol_mobile.model.json.home.VideosItem) object, fieldId);
        }
        return false;
    }
    /**
     * A BR.mainVideo change sets 0x4, the same bit the main video uses for a whole-object change,
     * because the wrapper may now hold a different video; 0x4 is in every view mask.
     */
    private boolean onChangeItem(com.draberix.stol_mobile.model.VideoItemWrapper Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.mainVideo) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only the cover depends on this bit: 0x2 appears in mask 0x87 and in none of 0xe5, 0x95 or
     * 0x8d.
     */
    private boolean onChangeItemMainVideoImage(com.draberix.stol_mobile.model.json.home.Image ItemMainVideoImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each property gets its own bit, so only its views rebind: image 0x2 for the cover (0x87),
     * type 0x8 for the type label (0x8d), local 0x10 for the badge (0x95), and plus 0x20 and title
     * 0x40 for the title (0xe5).
     */
    private boolean onChangeItemMainVideo(com.draberix.stol_mobile.model.json.home.VideosItem ItemMainVideo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.type) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.local) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.plus) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draberix.stol_mobile.model.VideoItemWrapper item = mItem;
        com.draberix.stol_mobile.model.json.home.VideosItem itemMainVideo = null;
        int itemLocalViewVISIBLEViewGONE = 0;
        java.lang.String itemTitle = null;
        java.lang.Boolean itemMainVideoDoesntHavePremium = null;
        boolean itemLocal = false;
        java.lang.String itemMainVideoPublicationString = null;
        com.draberix.stol_mobile.model.json.home.Image itemMainVideoImage1 = null;

        // 0xff covers flags 0 to 7, so any recorded change enters the read phase.
        if ((dirtyFlags & 0xffL) != 0) {


                if (item != null) {
                    // read item.MainVideo
                    itemMainVideo = item.getMainVideo();
                }
                // Runs for every dirty pass, so slot 2 always watches the current main video; with
                // a null wrapper it gets null.
                updateRegistration(2, itemMainVideo);


                if ((dirtyFlags & 0x87L) != 0) {

                        if (itemMainVideo != null) {
                            // read item.MainVideo.image
                            itemMainVideoImage1 = itemMainVideo.getImage();
                        }
                        // Re-points slot 1 to the current image so image changes still reach
                        // onChangeItemMainVideoImage after the video or wrapper is replaced.
                        updateRegistration(1, itemMainVideoImage1);


                }


                if ((dirtyFlags & 0xe5L) != 0) {


                        // plus and title are read together because setStolTitle takes both; with
                        // no main video, both stay null.
                        if (itemMainVideo != null) {
                            // read item.MainVideo.plus
                            itemMainVideoDoesntHavePremium = itemMainVideo.getPlus();
                            // read item.MainVideo.title
                            itemTitle = itemMainVideo.getTitle();
                        }
                }


                // If the main video is null, itemLocal stays false and the badge becomes GONE
                // rather than VISIBLE.
                if ((dirtyFlags & 0x95L) != 0) {

                        if (itemMainVideo != null) {
                            // read item.MainVideo.local
                            itemLocal = itemMainVideo.isLocal();
                        }
                    if((dirtyFlags & 0x95L) != 0) {
                        if(itemLocal) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                        // read item.MainVideo.local ? View.VISIBLE : View.GONE
                        itemLocalViewVISIBLEViewGONE = ((itemLocal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                // With no main video, the type passed to setArticleType stays null.
                if ((dirtyFlags & 0x8dL) != 0) {

                        if (itemMainVideo != null) {
                            // read item.MainVideo.type
                            itemMainVideoPublicationString = itemMainVideo.getType();
                        }
                }
        }
        // Example: an observable title change sets 0x40, so only the 0xe5 test passes and only
        // setStolTitle runs, while the cover, badge and type label are left as they were.
        if ((dirtyFlags & 0x87L) != 0) {

            com.draberix.stol_mobile.view.adapters.BindingAdapters.setCoverOriginal(this.imgArticleCover, itemMainVideoImage1);
        }
        if ((dirtyFlags & 0x95L) != 0) {

            this.imgArticleLocalNews.setVisibility(itemLocalViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe5L) != 0) {

            // Title and plus come from the same read above, so the label always sees a matching
            // pair.
            com.draberix.stol_mobile.view.adapters.BindingAdapters.setStolTitle(this.lblArticleTitle, itemTitle, itemMainVideoDoesntHavePremium, 1.0f);
        }
        if ((dirtyFlags & 0x8dL) != 0) {

            com.draberix.stol_mobile.view.adapters.BindingAdapters.setArticleType(this.lblArticleType, itemMainVideoPublicationString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.MainVideo.image
        flag 2 (0x4L): item.MainVideo
        flag 3 (0x8L): item.MainVideo.type
        flag 4 (0x10L): item.MainVideo.local
        flag 5 (0x20L): item.MainVideo.plus
        flag 6 (0x40L): item.MainVideo.title
        flag 7 (0x80L): null
        flag 8 (0x100L): item.MainVideo.local ? View.VISIBLE : View.GONE == false
        flag 9 (0x200L): item.MainVideo.local ? View.VISIBLE : View.GONE == true
    flag mapping end*/
}
