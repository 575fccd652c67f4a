/*
 * RecyclerView adapter that shows a mixed list of news entries and ad slots. getItemViewType picks
 * a view type from each item's class, and onCreateViewHolder inflates the matching layout.
 * onCreateViewHolder also reads the mediation setting and builds the preference store that later
 * bind and click code use, so binding depends on a holder having been created first. Tapping a
 * news card saves its title and url to preferences and opens an in-app browser. An ad slot loads
 * through one of two ad loaders, chosen by the mediation value.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.banglabhumi.khatian.landrecords.R;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Activities.CustomWebBrowser;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Utils.Utility;
import com.facebook.ads.Ad;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdLoader;
import unnamed.AnalyticsBundle;
import unnamed.FullNativeAd;
import unnamed.NewsItem;
import unnamed.PrefsHelper;
import unnamed.PreferenceStore;

public class ENewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static int AD_DISPLAY_FREQUENCY = 5;
    /**
     * The caller's list object itself is kept, so its order and size decide the rows and their
     * view types.
     */
    private ArrayList<Object> mListNewsDataModel;
    private Activity mContext;
    private PreferenceStore preferences;
    private FirebaseAnalytics mFirebaseAnalytics;
    private String mediation;
    private List<NativeAd> mAdItems;
    private NativeAdsManager mNativeAdsManager;
    private boolean check_adloaded;
    /**
     * One instance is shared by every NATIVE_AD row: the first bind loads into it, and later rows
     * reuse its ad through showAd once nativeAd is set.
     */
    public FullNativeAd full_Native1;


    public ENewsAdapter(Activity context, ArrayList<Object> listNewsDataModel, boolean Isloaded) {
        mContext = context;
        mListNewsDataModel = listNewsDataModel;

        full_Native1 = new FullNativeAd();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);

        mAdItems = new ArrayList<>();
        check_adloaded = Isloaded;
    }

    @Override
    public int getItemCount() {
        return mListNewsDataModel.size();
    }

    /**
     * These values double as view-type ids and as the switch labels in onBindViewHolder.
     */
    public final static int RECIPE = 0, NATIVE_AD = 1, WITHOUT_NATIVE_AD = 2;

    @Override
    public int getItemViewType(int position) {
        // A NewsItem maps to RECIPE and an Ad to WITHOUT_NATIVE_AD. Anything else, including a
        // null entry (instanceof is false for null), maps to NATIVE_AD. For example, a String at
        // position 3 gets the full native ad layout.
        Object recyclerViewItem = mListNewsDataModel.get(position);
        if (recyclerViewItem instanceof NewsItem) {
            return RECIPE;
        } else if (recyclerViewItem instanceof Ad) {
            return WITHOUT_NATIVE_AD;
        }
        return NATIVE_AD;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private CardView mCardView;
        private ImageView mImageView;
        private TextView mTextViewTitle;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mCardView = itemView.findViewById(R.id.card_view);
            mImageView = itemView.findViewById(R.id.imgBook);
            mTextViewTitle = itemView.findViewById(R.id.bookNameTV);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int position) {
        // WITHOUT_NATIVE_AD rows match no case, so they keep their layout as inflated, with
        // nothing bound.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case RECIPE:
                final MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
                // Title and url are copied into final locals so the click listener below can
                // capture them.
                final NewsItem newsItem = (NewsItem) mListNewsDataModel.get(position);
                final String title = newsItem.title;
                final String url = newsItem.url;
                myViewHolder.mImageView.setImageResource(newsItem.imageRes);
                myViewHolder.mTextViewTitle.setText(newsItem.title);

                // The fade-in restarts on every bind, so a row scrolled back into view animates
                // again.
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
                myViewHolder.mCardView.startAnimation(animation);

                myViewHolder.mCardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = AnalyticsBundle.create("mCardView", "mCardView");
                        mFirebaseAnalytics.logEvent("mCardView", bundle);

                        // Connectivity is checked before the url, so when offline the fixed
                        // message shows even if the url is empty.
                        if (Utility.isConnectivityAvailable(mContext)) {
                            if (url != null && !url.isEmpty()) {
                                // The intent carries no extras. Title and url go only into the
                                // preference store, each committed synchronously before the
                                // activity starts.
                                Intent intent = new Intent(mContext, CustomWebBrowser.class);
                                preferences.editor.putString("title", title);
                                preferences.editor.commit();
                                preferences.editor.putString("url", url);
                                preferences.editor.commit();
                                mContext.startActivity(intent);
                            } else {
                                Toast.makeText(mContext, mContext.getString(R.string.invalid_url), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mContext, "No Internet Available", Toast.LENGTH_SHORT).show();
                        }

                    }
                });

                break;
            case NATIVE_AD:
                AdViewHolder adViewHolder = (AdViewHolder) viewHolder;
                LinearLayout adContainer = adViewHolder.adContainer;
                TextView adPlaceholder = adViewHolder.adPlaceholder;

                // Loading starts only while the placeholder is INVISIBLE. Once onAdLoaded sets it
                // GONE, rebinding that holder skips loading.
                if (adPlaceholder.getVisibility() == View.INVISIBLE) {

                    // "0" is also the default when the setting is unset (see onCreateViewHolder).
                    // Any other value takes the AdLoader branch.
                    if (mediation.equals("0")) {
                        if (full_Native1.nativeAd == null) {
                            full_Native1.loadAd(mContext, adContainer, "11");
                            // listen for native ad events
                            full_Native1.listener = new FullNativeAd.AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    adPlaceholder.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAdOpened() {

                                }

                                @Override
                                public void onAdClosed() {

                                }

                                @Override
                                public void onAdFailed() {

                                }
                            };
                        } else {
                            // re-use from a previous instance
                            full_Native1.showAd(mContext, adContainer, "11");
                        }
                    } else {
                        // A new AdLoader is made on every bind, so no loader or ad is shared
                        // between rows on this path.
                        final AdLoader adLoader = new AdLoader();
                        if (adLoader.nativeAd == null) {
                            adLoader.load(mContext, adContainer,"21");
                            adLoader.listener = new AdLoader.Listener() {
                                @Override
                                public void onAdLoaded() {
                                    adPlaceholder.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAdOpened() {

                                }

                                @Override
                                public void onAdError() {

                                }
                            };
                        } else {
                            adLoader.load(mContext,adContainer,"21");
                        }
                    }
                }
                break;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both values are re-read each time a holder is created, so binds use whatever was current
        // at the latest creation.
        mediation = PrefsHelper.getString("Mediation", "0");
        preferences = new PreferenceStore(mContext);
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);

        // The null result is only reachable for a viewType outside the three constants, which
        // getItemViewType never returns.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == RECIPE) {
            View viewItem = layoutInflater.inflate(R.layout.news_feed_list_item, parent, false);
            viewHolder = new MyViewHolder(viewItem);
        } else if (viewType == NATIVE_AD) {
            View viewItem = layoutInflater.inflate(R.layout.view_full_native_ad, parent, false);
            viewHolder = new AdViewHolder(viewItem);
        } else if (viewType == WITHOUT_NATIVE_AD) {
            // Ad items get this layout. onBindViewHolder has no case for it, so it is shown
            // exactly as inflated.
            View viewItem = layoutInflater.inflate(R.layout.view_full_withnative_ad, parent, false);
            viewHolder = new AdViewHolder(viewItem);
        }
        return viewHolder;
    }

    /**
     * Serves both ad layouts. adContainer receives the ad views, and adPlaceholder's visibility
     * records whether loading is still needed.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout adContainer;
        public TextView adPlaceholder;

        public AdViewHolder(View view) {
            super(view);
            adContainer = (LinearLayout) view.findViewById(R.id.adContainer);
            adPlaceholder = (TextView) view.findViewById(R.id.adPlaceholder);
        }
    }

}
