/*
 * Binds a mixed list of khatian entries and ad slots into a RecyclerView. getItemViewType sorts
 * each list element by its runtime type into one of three view types. onCreateViewHolder inflates
 * the matching layout and reads the mediation setting. onBindViewHolder fills each row: entry rows
 * get text, an appear animation and a tap that toggles the subtitle, while native-ad rows load or
 * show an ad through FullNativeAd or NativeAdHelper depending on that setting. The constructor
 * keeps a reference to the caller's list, so that list's size and order drive the rows directly.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.banglabhumi.khatian.landrecords.R;
import com.facebook.ads.Ad;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.NativeAdHelper;
import unnamed.AnalyticsBundle;
import unnamed.KhatianItem;
import unnamed.FullNativeAd;
import unnamed.PrefsHelper;
import unnamed.PreferenceStore;

public class EquesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes from getItemViewType: RECIPE marks a KhatianItem, WITHOUT_NATIVE_AD an Ad
     * object, and NATIVE_AD anything else.
     */
    public static final int NATIVE_AD = 1;
    public static final int RECIPE = 0;
    public static final int WITHOUT_NATIVE_AD = 2;
    /**
     * Shared by every native-ad row on the "0" mediation path: once its nativeAd is set, later
     * binds call showAd on it instead of loading again.
     */
    public FullNativeAd full_Native1;
    /**
     * Set in onCreateViewHolder from PrefsHelper. "0" sends ad rows to full_Native1, and any other
     * value to a NativeAdHelper built for that bind.
     */
    private String mediation;
    private FirebaseAnalytics mFirebaseAnalytics;
    private List<NativeAd> mAdItems;
    private Activity mContext;
    private ArrayList<Object> mListNewsDataModel;
    private boolean check_adloaded;

    private NativeAdsManager mNativeAdsManager;

    private static final int AD_DISPLAY_FREQUENCY = 6;

    private PreferenceStore preferences;

    /**
     * The list is kept by reference, not copied; the analytics instance comes from the given
     * Activity.
     */
    public EquesAdapter(Activity context, ArrayList<Object> listFirst, boolean check_adloaded) {
        mContext = context;
        mListNewsDataModel = listFirst;
        full_Native1 = new FullNativeAd();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        mAdItems = new ArrayList<>();
        this.check_adloaded=check_adloaded;

    }


    @Override
    public int getItemCount() {
        // One row per list element, ad slots included.
        return mListNewsDataModel.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a list [KhatianItem, Ad, String] yields types 0, 2, 1. A null element fails
        // both instanceof tests and is also treated as NATIVE_AD.
        Object recyclerViewItem = mListNewsDataModel.get(position);

        if (recyclerViewItem instanceof KhatianItem) {
            return EquesAdapter.RECIPE;
        } else if (recyclerViewItem instanceof Ad) {
            return EquesAdapter.WITHOUT_NATIVE_AD;
        }
        return EquesAdapter.NATIVE_AD;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Recomputed from the list, so it matches the holder type RecyclerView created for this
        // position.
        int viewType = getItemViewType(position);

        if (viewType == RECIPE) {

            final MyViewHolder viewHolder = (MyViewHolder) holder;

            KhatianItem recipe = (KhatianItem)mListNewsDataModel.get(position);
            // requireNonNull cannot throw here, because only a non-null KhatianItem passes the
            // instanceof test that leads to RECIPE.
            viewHolder.mTextViewTitle.setText(Objects.requireNonNull(recipe).title);
            viewHolder.mTextViewTitle1.setText(Objects.requireNonNull(recipe).subtitle);
            viewHolder.mTextViewTitle1.setVisibility(View.GONE);
            // Reset on each bind because holders are recycled; an arrow left at 90 degrees would
            // otherwise show on a collapsed entry.
            viewHolder.mImageView.setRotation(0);

            Animation anim = AnimationUtils.loadAnimation(mContext,
                    R.anim.item_appear);
            // Replays item_appear on every bind, including when a row scrolls back into view.
            viewHolder.mCardView.startAnimation(anim);

            viewHolder.mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Log the card tap, then expand or collapse the second text line
                    Bundle bundle = AnalyticsBundle.create("mCardView","mCardView");
                    mFirebaseAnalytics.logEvent("mCardView",bundle);
                    // The subtitle starts GONE on every bind, so the first tap shows it and
                    // rotates the arrow to 90 degrees. A second tap reverts both.
                    if (viewHolder.mTextViewTitle1.getVisibility()==View.GONE)
                    {
                        viewHolder.mTextViewTitle1.setVisibility(View.VISIBLE);
                        viewHolder.mImageView.setRotation(90);
                    } else
                    {
                        viewHolder.mTextViewTitle1.setVisibility(View.GONE);
                        viewHolder.mImageView.setRotation(0);
                    }

                }
            });

  } else if (viewType == NATIVE_AD) {

            NativeAdViewHolder adHolder = (NativeAdViewHolder) holder;

            LinearLayout nativeAdContainer = adHolder.adContainer;
            TextView adLabel = adHolder.adLabel;
            // Ad work runs only while the label is INVISIBLE. The onAdLoaded callbacks set it
            // GONE, so later binds of this holder skip loading.
            if (adHolder.adLabel.getVisibility() == View.INVISIBLE) {
                if (mediation.equals("0")) {
                    // The first such row starts the load into its own container. The listener set
                    // next hides that row's label once the ad arrives.
                    if (full_Native1.nativeAd == null) {
                        full_Native1.loadAd(mContext, nativeAdContainer, "11");
                        full_Native1.listener = new FullNativeAd.AdListener() {
                            @Override
                            public void onAdLoaded() {
                                adLabel.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAdOpened() {

                            }

                            @Override
                            public void onAdClosed() {

                            }

                            @Override
                            public void onAdClicked() {

                            }
                        };
                    } else {
                        // Later rows reuse the already loaded shared ad, placing it in their own
                        // container.
                        full_Native1.showAd(mContext, nativeAdContainer, "11");
                    }
                } else {
                    // Built fresh per bind, so on this path nothing is shared between rows, unlike
                    // full_Native1.
                    NativeAdHelper adHelper = new NativeAdHelper();
                    if (adHelper.nativeAd == null) {
                        adHelper.show(mContext, nativeAdContainer, "21");
                        adHelper.listener = new NativeAdHelper.AdListener() {
                            @Override
                            public void onAdLoaded() {
                                adLabel.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAdOpened() {

                            }

                            @Override
                            public void onAdClicked() {

                            }
                        };

                    } else {
                        adHelper.show(mContext, nativeAdContainer, "21");
                    }

                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Re-read on every holder creation, defaulting to "0". Because RecyclerView creates a
        // holder before binding it, mediation is set by the time onBindViewHolder reads it.
        mediation = PrefsHelper.getString("Mediation", "0");
        // A new PreferenceStore replaces the previous one each time a holder is created.
        preferences = new PreferenceStore(mContext);

        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == RECIPE) {

            View view = inflater.inflate(R.layout.items_eques, parent, false);

            return new MyViewHolder(view);
        }

        else if (viewType == NATIVE_AD) {

            // Both ad view types use NativeAdViewHolder and differ only in the inflated layout.
            // onBindViewHolder does no work for the WITHOUT_NATIVE_AD row.
            View menuItemLayoutView = inflater.inflate(R.layout.display_ad_layout_view, parent, false);
            return new NativeAdViewHolder(menuItemLayoutView);

        } else if (viewType == WITHOUT_NATIVE_AD) {

            View menuItemLayoutView = inflater.inflate(R.layout.display_ad_empty_layout_view, parent, false);
            return new NativeAdViewHolder(menuItemLayoutView);
        }
        return null;
    }

    /**
     * Caches the four views of one entry row so each bind avoids repeated findViewById lookups.
     * The click listener captures the holder to toggle its own views.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private CardView mCardView;
        private ImageView mImageView;

        private TextView mTextViewTitle;
        private TextView mTextViewTitle1;

        public MyViewHolder(@NonNull View itemView) {

            super(itemView);

            mCardView = itemView.findViewById(R.id.card_view);
            mImageView = itemView.findViewById(R.id.image_view);
            mTextViewTitle = itemView.findViewById(R.id.text_view_title);
            mTextViewTitle1 = itemView.findViewById(R.id.text_view_title1);
            // Each new holder starts collapsed; onBindViewHolder collapses a recycled one again.
            mTextViewTitle1.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the container that an ad view is placed into, and the label whose visibility decides
     * whether a bind still loads an ad.
     */
    public class NativeAdViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout adContainer;
        public TextView adLabel;

        public NativeAdViewHolder(View view) {
            super(view);
            adContainer = view.findViewById(R.id.native_container);
            adLabel = view.findViewById(R.id.ad_label);

        }
    }


}
