/* AndroidX form of vlayout 1.2.36 (see LayoutHelper): one RecyclerView adapter made of several adapters'
 * sections, one after another, each laid out by its own LayoutHelper. */
package com.alibaba.android.vlayout;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * One section's adapter.
     */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

        public abstract LayoutHelper onCreateLayoutHelper();

        protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
        }
    }

    private final boolean hasConsistItemType;
    private final List<Adapter> adapters = new ArrayList<>();
    private final Map<Adapter, LayoutHelper> helpers = new HashMap<>();
    /** The global view types and the (section, section's own type) each stands for. */
    private final List<int[]> viewTypes = new ArrayList<>();
    /**
     * Every change a section reports, ranged or not, becomes notifyDataSetChanged() here, whereas
     * vlayout's DelegateAdapter passes ranged changes on at the section's start offset.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    public DelegateAdapter(VirtualLayoutManager layoutManager) {
        this(layoutManager, false);
    }

    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        this.hasConsistItemType = hasConsistItemType;
        layoutManager.setDelegateAdapter(this);
    }

    public void addAdapter(Adapter adapter) {
        addAdapters(Collections.singletonList(adapter));
    }

    public void addAdapter(int position, Adapter adapter) {
        addAdapters(position, Collections.singletonList(adapter));
    }

    public void addAdapters(List<Adapter> list) {
        addAdapters(adapters.size(), list);
    }

    public void addAdapters(int position, List<Adapter> list) {
        if (list == null) {
            return;
        }
        int at = Math.max(0, Math.min(position, adapters.size()));
        for (Adapter adapter : list) {
            // an adapter added twice shows twice, as in vlayout; it is observed once
            if (!adapters.contains(adapter)) {
                adapter.registerAdapterDataObserver(observer);
            }
            helpers.put(adapter, adapter.onCreateLayoutHelper());
            adapters.add(at++, adapter);
        }
        notifyDataSetChanged();
    }

    /** Replaces every section; null leaves none. */
    public void setAdapters(List<Adapter> list) {
        clear();
        addAdapters(list == null ? Collections.<Adapter>emptyList() : list);
    }

    public void removeAdapter(Adapter adapter) {
        if (adapters.remove(adapter)) {
            if (!adapters.contains(adapter)) {
                adapter.unregisterAdapterDataObserver(observer);
                helpers.remove(adapter);
            }
            notifyDataSetChanged();
        }
    }

    public void removeAdapter(int index) {
        if (index >= 0 && index < adapters.size()) {
            removeAdapter(adapters.get(index));
        }
    }

    public void removeAdapters(List<Adapter> list) {
        for (Adapter adapter : new ArrayList<>(list)) {
            removeAdapter(adapter);
        }
    }

    public void removeFirstAdapter() {
        removeAdapter(0);
    }

    public void removeLastAdapter() {
        removeAdapter(adapters.size() - 1);
    }

    public void clear() {
        for (Adapter adapter : new java.util.LinkedHashSet<>(adapters)) {
            adapter.unregisterAdapterDataObserver(observer);
        }
        adapters.clear();
        helpers.clear();
        viewTypes.clear();
        notifyDataSetChanged();
    }

    public int getAdaptersCount() {
        return adapters.size();
    }

    public Adapter findAdapterByIndex(int index) {
        return index >= 0 && index < adapters.size() ? adapters.get(index) : null;
    }

    /** The index of the section holding the global position, or -1. */
    public int findAdapterIndexByPosition(int position) {
        int start = 0;
        for (int i = 0; i < adapters.size(); i++) {
            int count = adapters.get(i).getItemCount();
            if (position < start + count) {
                return i;
            }
            start += count;
        }
        return -1;
    }

    /** The global position of the section's own position. */
    public int findOffsetPosition(int position) {
        int index = findAdapterIndexByPosition(position);
        return index < 0 ? -1 : position - startOf(index);
    }

    LayoutHelper findLayoutHelperByPosition(int position) {
        int index = findAdapterIndexByPosition(position);
        return index < 0 ? null : helpers.get(adapters.get(index));
    }

    private int startOf(int index) {
        int start = 0;
        for (int i = 0; i < index; i++) {
            start += adapters.get(i).getItemCount();
        }
        return start;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter adapter : adapters) {
            count += adapter.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int index = findAdapterIndexByPosition(position);
        int type = adapters.get(index).getItemViewType(position - startOf(index));
        // Even with consistent item types, the type handed to RecyclerView is an index into
        // viewTypes and not the section's own type as in vlayout, so holder.getItemViewType()
        // differs from the section's type.
        int section = hasConsistItemType ? -1 : index;
        for (int i = 0; i < viewTypes.size(); i++) {
            int[] known = viewTypes.get(i);
            if (known[0] == section && known[1] == type) {
                // with consistent item types the section asked last creates the holder, as in vlayout
                known[2] = index;
                return i;
            }
        }
        viewTypes.add(new int[]{section, type, index});
        return viewTypes.size() - 1;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int[] known = viewTypes.get(viewType);
        return adapters.get(known[2]).onCreateViewHolder(parent, known[1]);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int index = findAdapterIndexByPosition(position);
        int offset = startOf(index);
        Adapter adapter = adapters.get(index);
        adapter.onBindViewHolder(holder, position - offset);
        adapter.onBindViewHolderWithOffset(holder, position - offset, position);
    }
}
