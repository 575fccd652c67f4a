/*
 * Shows a list of recommended apps as cards: each card has the app's image (loaded by Glide from a
 * fixed upload path), its name and a random rating, and tapping the card opens the app's link.
 * Every bound card runs an endless loop on its txtInstall label. intoRight starts at bind time,
 * its StartAnimationListener starts outToRight 550 ms later, and outToRight's
 * NotifyAnimationListener restarts intoRight 550 ms after that.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.exit;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Random;

import com.bumptech.glide.Glide;
import com.evnetor.banglabhumi.khatian.landrecords.R;
import unnamed.RecomendedAppModel;

public class RecomendedAppsDailogAdapter_Old extends RecyclerView.Adapter<RecomendedAppsDailogAdapter_Old.MyViewHolder> {
    private Context mContext;
    public ArrayList<RecomendedAppModel> recomendedAppArrayList;
    private Bundle bundle ;


    /**
     * Keeps the caller's list itself, not a copy, and writes the ratings into its model objects,
     * so rebinding shows the same rating each time.
     */
    public RecomendedAppsDailogAdapter_Old(Context context, ArrayList<RecomendedAppModel> list) {
        this.recomendedAppArrayList = list;
        this.mContext = context;
        notifyAnimation();
        // Give every app a random display rating between 3.5 and 5.0
        for (int i1 = 0 ; i1 < list.size(); i1++ ) {
            Random r = new Random();

            // nextFloat() lies in [0, 1), so the rating lies in [3.5, 5.0); for example, 0.5 gives
            // 3.5 + 0.5 × 1.5 = 4.25.
            float value = 3.5f + r.nextFloat() * (5.0f - 3.5f);
            list.get(i1).rating = value;
        }
    }

    private void notifyAnimation()
    {
        notifyDataSetChanged();

    }



    @Override
    public int getItemCount() {
        return recomendedAppArrayList.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int i) {

        // The URL is the fixed base path plus the trimmed imageName, so a null imageName or name
        // throws here.
        Glide.with(mContext).load(new StringBuilder("http://www.recommended.example/uploads/RecommendedApplication/").append(recomendedAppArrayList.get(i).imageName.trim()).toString()).into(holder.img);
        holder.key.setText(recomendedAppArrayList.get(i).name.trim());
        holder.ratingbar1.setRating(recomendedAppArrayList.get(i).rating);

        final Animation intoRight = AnimationUtils.loadAnimation(this.mContext, R.anim.into_right);
        final  Animation outToRight = AnimationUtils.loadAnimation(this.mContext, R.anim.out_to_right);
         holder.txtInstall.setAnimation(intoRight);
         holder.txtInstall.setAnimation(outToRight);
         // The onAnimationStart callback that schedules outToRight fires when the view draws,
         // which is after the listeners below are set.
         holder.txtInstall.startAnimation(intoRight);




        holder.cardView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    // i is the position captured at bind time; the trimmed url goes to whichever
                    // app handles ACTION_VIEW for it.
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(recomendedAppArrayList.get(i).url.trim())));
                } catch (ActivityNotFoundException ae) {
                    // No app can open the link, so the user is told instead.
                    Toast.makeText(mContext, mContext.getString(R.string.invalid_url), Toast.LENGTH_SHORT).show();
                }


            }
        });

        // Each listener holds the other animation, so each start schedules the other one 550 ms
        // later, with no stop condition.
        intoRight.setAnimationListener(new StartAnimationListener(this,holder,outToRight ));
        outToRight.setAnimationListener(new NotifyAnimationListener(this,holder,intoRight ));


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The card is inflated unattached because RecyclerView adds the view to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recomended_apps_card, parent, false);
        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView key;
        public ImageView img;
        public CardView cardView;
        public RatingBar ratingbar1;
        public TextView txtInstall ;




        /**
         * Finds the five card views once per holder, so binding does no lookups.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            this.key = ((TextView) itemView.findViewById(R.id.keyText));
            this.img = ((ImageView) itemView.findViewById(R.id.imgKeyPoint));
            this.cardView = ((CardView) itemView.findViewById(R.id.cv));
            this.ratingbar1 = ((RatingBar) itemView.findViewById(R.id.ratingBar));
            this.txtInstall = ((TextView) itemView.findViewById(R.id.txtInstall));
        }
    }

}
