/*
 * Renders a mixed list as RecyclerView rows: news cards for NewsDataModel items, empty native-ad
 * rows for Facebook Ad objects, and ad-container rows for anything else. getItemViewType
 * classifies each element by its runtime type, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder fills it. onCreateViewHolder also sets the shared mediation and
 * preferences fields, which binding reads, so binding depends on RecyclerView creating a holder
 * first. A card click logs an analytics event, stores title and url through preferences, opens
 * CustomWebBrowser and finishes the current activity. Ad rows load or show a FullNativeAd when
 * mediation is "0", and otherwise use a new FbNativeAd.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.banglabhumi.khatian.landrecords.R;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Activities.CustomWebBrowser;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import unnamed.AnalyticsBundle;
import unnamed.FbNativeAd;
import unnamed.FullNativeAd;
import unnamed.NewsDataModel;
import unnamed.PrefsHelper;
import unnamed.PreferenceStore;

public class stateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Activity mContext;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Elements are kept as Object so news items and ad entries can share one list; an element's
     * index is its adapter position.
     */
    private ArrayList<Object> mListNewsDataModel;

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int RECIPE = 0;
    public static final int NATIVE_AD = 1;
    public static final int WITHOUT_NATIVE_AD = 2;

    /**
     * Both fields stay null until onCreateViewHolder runs, and a news-card click or an ad-row bind
     * dereferences them.
     */
    private PreferenceStore preferences;
    private String mediation;

    /**
     * One FullNativeAd serves every ad row of this adapter: the first row to bind starts loadAd,
     * and later rows call showAd once its nativeAd is set.
     */
    public FullNativeAd full_Native1;

    public stateAdapter(Activity mContext, ArrayList<Object> mListNewsDataModel){
        this.mContext = mContext;
        this.mListNewsDataModel = mListNewsDataModel;

        full_Native1 = new FullNativeAd();

        // Reused by every card click listener to log the click event.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
    }

    @Override
    public int getItemCount(){
        return mListNewsDataModel.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a NewsDataModel gives 0 and a com.facebook.ads.Ad gives 1. Any other
        // object, including null, gives 2 and is shown as an ad container.
        Object recyclerViewItem = mListNewsDataModel.get(position);
        if (recyclerViewItem instanceof NewsDataModel) {
            return RECIPE;
        } else if (recyclerViewItem instanceof com.facebook.ads.Ad) {
            return NATIVE_AD;
        }
        return WITHOUT_NATIVE_AD;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is taken again from the current list, so the cast below only holds if the
        // element still has the type this holder was created for.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case RECIPE:
                MyViewHolder myViewHolder1= (MyViewHolder) holder;
                NewsDataModel newsDataModel = (NewsDataModel) mListNewsDataModel.get(position);
                // Copied into final locals so the click listener uses the values from this bind,
                // even if the holder is later rebound.
                final String title = newsDataModel.title;
                final String url = newsDataModel.url;
                myViewHolder1.text_view_details.setVisibility(View.VISIBLE);
                myViewHolder1.images_states.setImageResource(newsDataModel.imageRes);
                myViewHolder1.text_view_title.setText(newsDataModel.title);
                myViewHolder1.text_view_details.setText(newsDataModel.details);
                // The appear animation is loaded and started on every bind, so recycled cards
                // animate again as they scroll in.
                Animation appear = AnimationUtils.loadAnimation(mContext,R.anim.appear_1);
                myViewHolder1.mCardView.startAnimation(appear);
                myViewHolder1.mCardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = AnalyticsBundle.create("mCardView","mCardView");
                        mFirebaseAnalytics.logEvent("mCardView",bundle);
                        // A null or empty url shows a toast and stays on this screen instead of
                        // opening the browser.
                        if (url == null || url.isEmpty()) {
                            Toast.makeText(mContext, mContext.getString(R.string.no_preview_available), Toast.LENGTH_SHORT).show();
                        }
                        else {
                            // The Intent carries no extras; title and url reach the browser only
                            // through the preference store written below.
                            Intent i = new Intent(mContext, CustomWebBrowser.class);
                            preferences.editor.putString("title", title);
                            preferences.editor.commit();
                            preferences.editor.putString("url", url);
                            preferences.editor.commit();
                            mContext.startActivity(i);
                            // Finishing here means the list activity is not left underneath the
                            // browser.
                            mContext.finish();
                        }
                    }
                });
                break;

            // Native-ad rows bind nothing; their holder only keeps the inflated layout.
            case NATIVE_AD:
                break;

            case WITHOUT_NATIVE_AD:

                AdContainerHolder viewHolder = (AdContainerHolder) holder;

                final LinearLayout adContainer = viewHolder.adContainer;
                final TextView adLabel = viewHolder.adLabel;

                // The label stays invisible until an ad has been requested for this slot
                if (adLabel.getVisibility() == View.INVISIBLE){
                    // The label is still INVISIBLE until an ad loads and onAdLoaded sets it to
                    // GONE, so a rebind after that skips this whole block.
                    if (mediation.equals("0")){
                        // Only the first ad row triggers a load. The listener is assigned after
                        // loadAd, and each new load replaces it with one bound to this row's
                        // label.
                        if (full_Native1.nativeAd == null) {
                            full_Native1.loadAd(mContext,adContainer,"11");
                            full_Native1.listener = new FullNativeAd.AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    adLabel.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAdFailed() {
                                }

                                @Override
                                public void onAdClosed() {
                                }

                                @Override
                                public void onAdOpened() {
                                }
                            };
                        }
                        else {
                            // The shared ad has already loaded, so it is placed into this row's
                            // container without another request.
                            full_Native1.showAd(mContext,adContainer,"11");
                        }
                    }else {
                        // A fresh FbNativeAd is built on every bind, so nothing is shared between
                        // rows on this path.
                        final FbNativeAd nativeNew = new FbNativeAd();
                        NativeAd ad = nativeNew.nativeAd;
                        if (ad == null) {
                            nativeNew.loadAd(mContext, adContainer, "21");
                            nativeNew.listener = new FbNativeAd.AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    adLabel.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAdFailed() {
                                }

                                @Override
                                public void onAdOpened() {
                                }
                            };
                        }
                        else {
                            nativeNew.showAd(ad, mContext, adContainer,"21");
                        }
                    }
                }

                break;

            default:
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Read on each holder creation with a default of "0", so a changed Mediation preference
        // affects rows created afterwards.
        mediation = PrefsHelper.getString("Mediation","0");
        // A new PreferenceStore replaces the previous one each time a holder is created; the click
        // listeners read whichever instance is current.
        preferences = new PreferenceStore(mContext);

        View view;
        LayoutInflater inflater = LayoutInflater.from(mContext);

        switch (viewType) {
            case RECIPE:
                view = inflater.inflate(R.layout.news_layout, parent, false);
                return new MyViewHolder(view);


            case NATIVE_AD:
                view = inflater.inflate(R.layout.custom_fb_native_advanced_ad1, parent, false);
                return new NativeAdViewHolder(view);

            case WITHOUT_NATIVE_AD:
                view = inflater.inflate(R.layout.ad_container, parent, false);
                return new AdContainerHolder(view);
        }
        // Reached only for a view type other than 0, 1 or 2, which getItemViewType never returns.
        return null;
    }
    /**
     * Holds the card, icon, title, details and arrow views of news_layout, looked up once per
     * inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private CardView mCardView;
        private ImageView images_states;
        private TextView text_view_title,text_view_details;
        private ImageView image_arrow;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            mCardView = itemView.findViewById(R.id.cardView);
            images_states = itemView.findViewById(R.id.images_states);
            text_view_title = itemView.findViewById(R.id.text_view_title);
            text_view_details = itemView.findViewById(R.id.text_view_details);
            image_arrow = itemView.findViewById(R.id.image_arrow);

        }
    }

    /**
     * Wraps the inflated native-ad layout; adRootView is kept so the whole row view stays
     * reachable from the holder.
     */
    public class NativeAdViewHolder extends RecyclerView.ViewHolder {

        public View adRootView;


        public NativeAdViewHolder(View view) {
            super(view);
            adRootView = view;

            // Views of the native ad layout; they are looked up but not bound here
            final MediaView adIconView = view.findViewById(R.id.native_ad_icon);
            final TextView nativeAdTitle = view.findViewById(R.id.native_ad_title);
            final TextView nativeAdBody = view.findViewById(R.id.native_ad_body);
            final Button nativeAdCallToAction = view.findViewById(R.id.native_ad_call_to_action);
            final LinearLayout sponsoredLabel = view.findViewById(R.id.sponsored_label);
            final MediaView nativeAdMedia = view.findViewById(R.id.native_ad_media);
            final TextView nativeAdSocialContext = view.findViewById(R.id.native_ad_social_context);
            final TextView sponsoredLabell   = view.findViewById(R.id.sponsored_labell);
        }
    }
    /**
     * Holds the container that receives the loaded ad and the label whose visibility shows whether
     * the row still needs an ad.
     */
    public class AdContainerHolder extends RecyclerView.ViewHolder {

        public LinearLayout adContainer;

        public TextView adLabel;

        public AdContainerHolder(@NonNull View itemView) {
            super(itemView);

            adContainer = itemView.findViewById(R.id.adContainer1);
            adLabel = itemView.findViewById(R.id.adLabel1);
        }
    }
}
