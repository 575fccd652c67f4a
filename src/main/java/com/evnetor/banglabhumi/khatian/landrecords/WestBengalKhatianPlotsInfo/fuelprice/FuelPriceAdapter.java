/*
 * Binds a list of FuelPriceItems to card_fuel_price rows, showing each item's name and price next
 * to the fixed litre drawable. It uses a single view type, so every holder is a MyViewHolder.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.fuelprice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.banglabhumi.khatian.landrecords.R;

import java.util.ArrayList;

import unnamed.FuelPriceItem;

public class FuelPriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<FuelPriceItem> questionList;
    private Context mContext;


    public FuelPriceAdapter(Context mContext, ArrayList<FuelPriceItem> questionList) {
        this.mContext = mContext;
        this.questionList = questionList;

    }



    /**
     * Looks up a drawable resource id by name in the app's package. The Android call returns 0
     * when no such drawable exists.
     */
    public int ImgFunction(String name) {
        int id = mContext.getResources().getIdentifier(name, "drawable",
                mContext.getPackageName());
        return id;
    }


    /**
     * Caches the row's two text views and its image view, so binding does not search the layout
     * again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView text_name,text_price;
        public ImageView imageView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            text_name = (TextView) itemView.findViewById(R.id.text_name);
            text_price = (TextView) itemView.findViewById(R.id.text_price);
            imageView = itemView.findViewById(R.id.imageView);
        }

    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(mContext).inflate(R.layout.card_fuel_price, parent, false);

        return new MyViewHolder(itemView);

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder returns only MyViewHolder.
        final MyViewHolder holder_ = (MyViewHolder) holder;
        final FuelPriceItem dataList = questionList.get(position);
        holder_.text_name.setText(dataList.name);
        holder_.text_price.setText(dataList.price);
        // The icon is the same for every row, whatever the item's name.
        holder_.imageView.setImageResource(R.drawable.litre);

    }

    @Override
    public int getItemCount() {
        // The count comes from the list passed to the constructor, so changes to that list show
        // after a notify call.
        return questionList.size();
    }
}
