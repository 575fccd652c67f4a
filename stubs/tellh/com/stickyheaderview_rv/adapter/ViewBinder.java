// Stand-in for the tellh StickyHeaderView_RV library's row binder: one binder per item class,
// registered on a StickyHeaderViewAdapter, makes and fills the rows of its items.
package tellh.com.stickyheaderview_rv.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewBinder<T, VH extends RecyclerView.ViewHolder> {
    final Class<T> itemClass;

    /** itemClass: the items (instances of it) that this binder shows. */
    protected ViewBinder(Class<T> itemClass) {
        this.itemClass = itemClass;
    }

    /** The layout inflated for each row. */
    public abstract int getItemLayoutId();

    /** Wraps a freshly inflated row. */
    public abstract VH provideViewHolder(View itemView);

    /** Fills the row at position with its item. */
    public abstract void bindView(VH holder, int position, T item);
}
