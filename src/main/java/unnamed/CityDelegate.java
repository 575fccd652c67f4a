/*
 * Binds CityItem rows of the sticky-header list. The row layout's root is cast to a TextView and
 * shows the city name, and a tap calls the activity's showSheet with that row's item.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.R;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.fuelprice.FuelPriceActivity;

import tellh.com.stickyheaderview_rv.adapter.ViewBinder;

/** Shows a city's name; a tap hands the city to the picker's showSheet. */
public class CityDelegate extends ViewBinder<CityItem, CityDelegate.Holder> {
    private final FuelPriceActivity activity;

    public CityDelegate(FuelPriceActivity activity) {
        // Passing CityItem.class tells the binder which item type it renders.
        super(CityItem.class);
        this.activity = activity;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_city;
    }

    @Override
    public Holder provideViewHolder(View itemView) {
        return new Holder(itemView);
    }

    @Override
    public void bindView(Holder holder, int position, final CityItem item) {
        ((TextView) holder.itemView).setText(item.cityName);
        // A new listener on each bind captures the item the recycled view now shows, so a tap
        // never reports a city bound earlier.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.showSheet(item);
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
