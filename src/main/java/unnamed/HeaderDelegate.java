/*
 * Binds HeaderItem rows of the sticky-header city list, writing the state name into the row
 * layout, whose root view is cast to a TextView; header rows take no clicks.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.R;

import tellh.com.stickyheaderview_rv.adapter.ViewBinder;

/** Shows a state's name above its cities. */
public class HeaderDelegate extends ViewBinder<HeaderItem, HeaderDelegate.Holder> {

    public HeaderDelegate() {
        // Registers HeaderItem as the item type this binder renders.
        super(HeaderItem.class);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_city_header;
    }

    @Override
    public Holder provideViewHolder(View itemView) {
        return new Holder(itemView);
    }

    @Override
    public void bindView(Holder holder, int position, HeaderItem item) {
        ((TextView) holder.itemView).setText(item.stateName);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
