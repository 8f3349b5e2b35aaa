/*
 * Flattens four lists into one RecyclerView drawer: Side buttons, user buttons, accordion sections
 * with the subsections of each open section, and footers. getItemAt maps a flat position to its
 * model object. getItemViewType turns the object's class into a layout id that also serves as the
 * view type, onCreateViewHolder inflates that layout and attaches the matching click listener, and
 * onBindViewHolder binds the object with its first/mid/last place in its block.
 * countExpandedAccordions is shared state counting the visible subsection rows; setDataAccordions
 * and the toggle listener keep it in step. The setters send no change notification, so the list
 * redraws only after the caller notifies the adapter.
 */
package com.draberix.stol_mobile.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.StolApp;
import com.draberix.stol_mobile.databinding.ItemDrawerAccordionSectionBinding;
import com.draberix.stol_mobile.model.NamedModel;
import com.draberix.stol_mobile.model.json.menu.Footer;
import com.draberix.stol_mobile.model.json.menu.More;
import com.draberix.stol_mobile.model.json.menu.Side;
import com.draberix.stol_mobile.model.json.menu.SpecialUserButton;
import com.draberix.stol_mobile.model.json.menu.Sub;
import com.draberix.stol_mobile.view.view_holders.main_drawer.AbstractMainDrawerViewHolder;
import com.draberix.stol_mobile.view.view_holders.main_drawer.MainDrawerViewAccordionSectionViewHolder;
import com.draberix.stol_mobile.view.view_holders.main_drawer.MainDrawerViewAccordionSubsectionViewHolder;
import com.draberix.stol_mobile.view.view_holders.main_drawer.MainDrawerViewButtonViewHolder;
import com.draberix.stol_mobile.view.view_holders.main_drawer.MainDrawerViewFooterViewHolder;
import com.draberix.stol_mobile.view.view_holders.main_drawer.MainDrawerViewUserViewHolder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MainDrawerMenuAdapter extends RecyclerView.Adapter<AbstractMainDrawerViewHolder> {

    /**
     * Expects the clicked row to hold a TextView tv tagged with its More item under
     * rv_item_content and its flat position under rv_item_position. Sections with subsections open
     * or close in place, while sections without them pass the click to
     * listenerClickAccordionSection.
     */
    private class ListenerAccordionToggle implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            TextView tv = view.findViewById(R.id.tv);
            More item = (More) tv.getTag(R.id.rv_item_content);
            Integer pos = (Integer) tv.getTag(R.id.rv_item_position);
            if (item.getHasSubs()) {
                if (item.isOpen()) {
                    item.setOpen(false);
                    // Closing removes rows above the following items, so the whole list is
                    // refreshed instead of a ranged removal.
                    MainDrawerMenuAdapter.this.countExpandedAccordions -= item.getSubCount();
                    MainDrawerMenuAdapter.this.notifyDataSetChanged();
                } else {
                    item.setOpen(true);
                    MainDrawerMenuAdapter.this.countExpandedAccordions += item.getSubCount();
                    // Subsection rows appear directly after their section; a section at position
                    // 10 with 3 subsections inserts rows 11 to 13.
                    MainDrawerMenuAdapter.this.notifyItemRangeInserted(pos + 1, item.getSubCount());
                }
            } else {
                listenerClickAccordionSection.onClick(tv);
            }
        }

    }

    private final View.OnClickListener listenerClickButton;
    private final View.OnClickListener listenerClickUser;
    private final View.OnClickListener listenerClickAccordionSection;
    private final View.OnClickListener listenerClickAccordionSubsection;
    private final View.OnClickListener listenerAccordionToggle;
    private final View.OnClickListener listenerClickFooter;

    private List<Side> dataButtons = new LinkedList<>();
    private List<SpecialUserButton> dataUserButtons = new LinkedList<>();
    private List<More> dataAccordions = new LinkedList<>();
    private List<Footer> dataFooter = new LinkedList<>();

    /**
     * Number of subsection rows currently shown. It must equal the sum of getSubCount over open
     * sections that have subsections, because getItemCount and the block boundaries rely on it.
     */
    private int countExpandedAccordions = 0;

    public MainDrawerMenuAdapter(View.OnClickListener listenerClickAccordionSection, View.OnClickListener listenerClickAccordionSubsection, View.OnClickListener listenerClickButton, View.OnClickListener listenerClickUser, View.OnClickListener listenerClickFooter) {
        // Stable ids are switched on through super because this class overrides setHasStableIds
        // with a no-op; the ids come from getItemId.
        super.setHasStableIds(true);
        this.listenerClickAccordionSection = listenerClickAccordionSection;
        this.listenerClickAccordionSubsection = listenerClickAccordionSubsection;
        this.listenerClickButton = listenerClickButton;
        this.listenerClickUser = listenerClickUser;
        this.listenerClickFooter = listenerClickFooter;
        this.listenerAccordionToggle = new ListenerAccordionToggle();
    }

    // Stable ids are always enabled in the constructor and cannot be changed afterwards
    @Override
    public void setHasStableIds(boolean hasStableIds) {
    }

    private int getDataButtonsSize() {
        return (dataButtons != null) ? dataButtons.size() : 0;
    }

    private int getDataAccordionsSize() {
        return (dataAccordions != null) ? dataAccordions.size() : 0;
    }

    private int getDataUserButtonsSize() {
        return (dataUserButtons != null) ? dataUserButtons.size() : 0;
    }

    private int getDataFooterSize() {
        return (dataFooter != null) ? dataFooter.size() : 0;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        // Example: 4 buttons, 1 user button, 3 sections of which one is open with 2 subsections,
        // and 2 footers give 4 + 1 + 3 + 2 + 2 = 12 rows.
        return getDataButtonsSize() + getDataUserButtonsSize() + getDataAccordionsSize() + countExpandedAccordions + getDataFooterSize();
    }

    @Override
    public void onBindViewHolder(@NonNull AbstractMainDrawerViewHolder holder, int i) {
        int buttonsStart = 0;
        int userStart = getDataButtonsSize();
        int accordionsStart = userStart + getDataUserButtonsSize();
        // Footers are taken from the end of the count, so expanded subsections shift only the
        // footer block.
        int footersStart = getItemCount() - getDataFooterSize();
        int footersEnd = getItemCount() - 1;

        int pos;

        // The relative position marks first, middle and last row of a block so the holder can
        // style group edges.
        if (i >= buttonsStart && i < userStart) {
            getItemAt(i);
            if (i == buttonsStart) {
                pos = AbstractMainDrawerViewHolder.ITEM_POS_FIRST;
            } else if (i == userStart - 1) {
                pos = AbstractMainDrawerViewHolder.ITEM_POS_LAST;
            } else {
                pos = AbstractMainDrawerViewHolder.ITEM_POS_MID;
            }
        } else if (i >= userStart && i < accordionsStart && getDataUserButtonsSize() > 0) {
            // User-button rows are always styled as middle rows, whatever their place in their
            // block.
            pos = AbstractMainDrawerViewHolder.ITEM_POS_MID;
        } else if (i >= accordionsStart && i < footersStart) {
            // Section and subsection rows share one block; only its last row, which may be a
            // subsection, is marked LAST.
            if (i == footersStart - 1) {
                pos = AbstractMainDrawerViewHolder.ITEM_POS_LAST;
            } else {
                pos = AbstractMainDrawerViewHolder.ITEM_POS_MID;
            }
        } else if (i == footersStart) {
            // A single footer row gets FIRST, because this check comes before the footersEnd
            // check.
            pos = AbstractMainDrawerViewHolder.ITEM_POS_FIRST;
        } else {
            if (i == footersEnd) {
                pos = AbstractMainDrawerViewHolder.ITEM_POS_LAST;
            } else {
                pos = AbstractMainDrawerViewHolder.ITEM_POS_MID;
            }
        }

        // With the 12-row example, rows 0 and 3 are FIRST and LAST buttons, row 4 is the user row,
        // row 9 ends the accordion block, and rows 10 and 11 are the first and last footers.
        holder.setItemRelPosition(pos);
        holder.bindItem(getItemAt(i));
    }

    @Override
    public long getItemId(int i) {
        // Every row object is cast to NamedModel for its uid, and a null object yields id 0.
        NamedModel m = (NamedModel) getItemAt(i);
        return (m != null) ? m.getObjectUid() : 0;
    }

    @NonNull
    @Override
    public AbstractMainDrawerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // The view type is the layout resource id, so it is inflated directly. The section case
        // inflates once more through DataBindingUtil to get its binding, and type 0, which means
        // no known class, returns a null holder.
        View itemView = inflater.inflate(i, viewGroup, false);
        AbstractMainDrawerViewHolder holder;
        switch (i) {
            case R.layout.item_drawer_accordion_section:
                holder = new MainDrawerViewAccordionSectionViewHolder((ItemDrawerAccordionSectionBinding) DataBindingUtil.inflate(inflater, i, viewGroup, false));
                holder.setOnClickListener(listenerAccordionToggle);
                break;
            case R.layout.item_drawer_accordion_subsection:
                holder = new MainDrawerViewAccordionSubsectionViewHolder(itemView);
                holder.setOnClickListener(listenerClickAccordionSubsection);
                break;
            case R.layout.item_drawer_button:
                holder = new MainDrawerViewButtonViewHolder(itemView);
                holder.setOnClickListener(listenerClickButton);
                break;
            case R.layout.item_drawer_footer:
                holder = new MainDrawerViewFooterViewHolder(itemView);
                holder.setOnClickListener(listenerClickFooter);
                break;
            case R.layout.item_drawer_user:
                holder = new MainDrawerViewUserViewHolder(itemView);
                holder.setOnClickListener(listenerClickUser);
                break;
            default:
                holder = null;
        }
        return holder;
    }

    /**
     * Resolves a flat position by block, in the same order used by getItemCount and
     * onBindViewHolder.
     */
    public Object getItemAt(int position) {

        Object obj;
        int buttonsStart = 0;
        int userStart = getDataButtonsSize();
        int accordionsStart = userStart + getDataUserButtonsSize();
        int footersStart = getItemCount() - getDataFooterSize();

        if (position >= buttonsStart && position < userStart) {
            obj = dataButtons.get(position);
            Side s = (Side) obj;
            // The login entry depends on session state: with an ID token present, the Side itself
            // is renamed "Abmelden (e-mail)" and given a person icon in place; without one, a new
            // SpecialUserButton is returned on every call, so the row takes the user layout and
            // listener instead of the button ones.
            if (s.getType() != null && s.getType().equals("login")) {
                // Login for mobile! We have to switch between "Anmelden" and "Abmelden (<user e-mail>)".
                StolApp app = StolApp.getApp();
                if (app.getPianoIdToken() != null) {
                    // Abmelden (<user e-mail>)
                    String user = "";
                    if (StolApp.getApp().getCacheService().hasUserEmail()) {
                        user = StolApp.getApp().getCacheService().getUserEmail();
                    }
                    s.setName("Abmelden (" + user + ")");
                    s.setIconRes(R.drawable.ic_baseline_person);
                } else {
                    // Anmelden
                    obj = new SpecialUserButton(R.drawable.ic_baseline_person_white, "Anmelden", s.getType(), s.getAppUrl(), s.getUrl());
                }
            }
        } else if (position >= userStart && position < accordionsStart && getDataUserButtonsSize() > 0) {
            obj = dataUserButtons.get(position - userStart);
        } else if (position >= accordionsStart && position < footersStart) {
            // Walks the sections, counting one step for each section and one for each subsection
            // of an open section. With sections A closed, B open with 2 subsections, and C,
            // targets 0 to 4 map to A, B, B's first subsection, B's second subsection, and C. The
            // scan walks getSub() while the row count uses getSubCount(), so the two must agree
            // for every open section.
            int target = position - accordionsStart;
            int s = dataAccordions.size() + countExpandedAccordions;
            int scan = 0;
            obj = null;
            for (int a = 0; a < s && obj == null; a++) {
                if (scan == target) {
                    obj = dataAccordions.get(a);
                    break;
                }
                scan++;
                More m = dataAccordions.get(a);
                if (m.getHasSubs() && m.isOpen()) {
                    List<Sub> subs = m.getSub();
                    for (int b = 0; b < subs.size() && obj == null; b++) {
                        if (scan == target) {
                            obj = subs.get(b);
                            break;
                        }
                        scan++;
                    }
                }
            }
        } else {
            // Any position past the accordion block is read as a footer; one past the end throws
            // from the list.
            obj = dataFooter.get(position - footersStart);
        }

        return obj;
    }

    @Override
    public int getItemViewType(int position) {
        // Layout ids double as view types; 0 is returned when the object matches none of the five
        // classes, including a null object.
        Object obj = getItemAt(position);
        int ret = 0;
        if (obj instanceof Side) {
            ret = R.layout.item_drawer_button;
        } else if (obj instanceof SpecialUserButton) {
            ret = R.layout.item_drawer_user;
        } else if (obj instanceof More) {
            ret = R.layout.item_drawer_accordion_section;
        } else if (obj instanceof Sub) {
            ret = R.layout.item_drawer_accordion_subsection;
        } else if (obj instanceof Footer) {
            ret = R.layout.item_drawer_footer;
        }
        return ret;
    }

    /**
     * Keeps only entries whose app flag is true or absent.
     */
    public void setDataButtons(List<Side> data) {
        dataButtons.clear();
        if (data != null && !data.isEmpty()) {
            // Only elements with app=true or no app flag
            List<Side> filteredList = new LinkedList<>();
            for (Side s : data) {
                if (s.getApp() == null || s.getApp()) {
                    filteredList.add(s);
                }
            }
            dataButtons.addAll(filteredList);
        }
    }

    /**
     * The list is copied into the adapter's own list, so later changes to the caller's list are
     * not seen.
     */
    public void setDataUserButtons(List<SpecialUserButton> data) {
        dataUserButtons.clear();
        if (data != null && !data.isEmpty()) {
            dataUserButtons.addAll(data);
        }
    }

    /**
     * The expanded count is reset and then rebuilt from the sections that arrive already open,
     * keeping it in step with the new list; filtered-out sections add nothing.
     */
    public void setDataAccordions(List<More> data) {
        dataAccordions.clear();
        countExpandedAccordions = 0;
        if (data != null && !data.isEmpty()) {
            // Only elements with app=true or no app flag
            List<More> filteredList = new ArrayList<>();
            for (More s : data) {
                if (s.getApp() == null || s.getApp()) {
                    filteredList.add(s);
                    if (s.getHasSubs() && s.isOpen()) {
                        countExpandedAccordions += s.getSubCount();
                    }
                }
            }
            dataAccordions.addAll(filteredList);
        }
    }

    /**
     * Footers are copied as given, with no app-flag filter.
     */
    public void setDataFooter(List<Footer> data) {
        dataFooter.clear();
        if (data != null && !data.isEmpty()) {
            dataFooter.addAll(data);
        }
    }

}
