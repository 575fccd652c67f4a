// Stand-in for the tellh StickyHeaderView_RV library's StickyHeaderViewAdapter: a RecyclerView
// adapter over a list of mixed items, each row made and filled by the ViewBinder registered for
// its item's class (the first registered binder that takes it).
package tellh.com.stickyheaderview_rv.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class StickyHeaderViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<?> items;
    private final List<ViewBinder<?, ?>> binders = new ArrayList<>();

    /** Shows the given list itself, so later changes to it appear after notifyDataSetChanged. */
    public StickyHeaderViewAdapter(List<?> items) {
        this.items = items;
    }

    public StickyHeaderViewAdapter RegisterItemType(ViewBinder<?, ?> binder) {
        binders.add(binder);
        return this;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        for (int i = 0; i < binders.size(); i++) {
            if (binders.get(i).itemClass.isInstance(item)) {
                return i;
            }
        }
        throw new IllegalStateException("No ViewBinder registered for " + item.getClass().getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewBinder<?, ?> binder = binders.get(viewType);
        View row = LayoutInflater.from(parent.getContext()).inflate(binder.getItemLayoutId(), parent, false);
        return binder.provideViewHolder(row);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewBinder<Object, RecyclerView.ViewHolder> binder =
                (ViewBinder<Object, RecyclerView.ViewHolder>) binders.get(holder.getItemViewType());
        binder.bindView(holder, position, items.get(position));
    }
}
