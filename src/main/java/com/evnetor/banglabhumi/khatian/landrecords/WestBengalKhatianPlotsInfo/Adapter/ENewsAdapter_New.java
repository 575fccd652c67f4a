/*
 * Feeds a RecyclerView from one mixed list, where news entries show as tappable cards and the
 * other entries show as native ad rows. getItemViewType maps each element's class to a view-type
 * constant. onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it. A
 * stored "Mediation" preference picks how an ad row is filled: "0" uses the shared Google native
 * ad from Utility plus a preference-driven static ad, and anything else loads an AppLovin MAX
 * native ad into the row. Article taps go through an interstitial before a CustomWebBrowser
 * activity opens. Attach and detach callbacks start and stop a pulse on the ad button and put the
 * last bound Google ad back on the row.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.evnetor.banglabhumi.khatian.landrecords.R;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Activities.CustomWebBrowser;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Ads.Admob_Full_AD_New;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Utils.Utility;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.ads.Ad;
import com.facebook.ads.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import unnamed.AnalyticsBundle;
import unnamed.NewsItem;
import com.bumptech.glide.Glide;
import unnamed.BigAdItem;
import unnamed.FullNativeAd;
import unnamed.AdmobNativeAdGetter;
import unnamed.PrefsHelper;
import unnamed.PreferenceStore;

/**
 * Holds all adapter state in instance fields, so the ad objects and loaders assigned during one
 * bind are shared by every row that is bound or attached later.
 */
public class ENewsAdapter_New extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes that getItemViewType returns and that onCreateViewHolder and
     * onBindViewHolder switch on; only these four values are ever returned.
     */
    public static final int RECIPE = 0;
    public static final int NATIVE_AD = 1;
    public static final int WITHOUT_NATIVE_AD = 2;
    public static final int BIG_NATIVE_AD = 3;
    public TextView text_load,big_text_load;
    public LinearLayout nativead,big_nativead;
    public RelativeLayout rl_static_ad,rl_static_ad_big;
    /**
     * The Google ad last bound into a small row (nativeAd) and a big row (nativeAd2);
     * onViewAttachedToWindow sets them on each re-attached row, so every attached row of one kind
     * shows the same ad.
     */
    public NativeAd nativeAd,nativeAd2;
    public String _foldername;
    /**
     * count gets the stored "count" preference, default 1, each time an article with a URL is
     * tapped.
     */
    public int count,back_count;
    /**
     * Replaced by a new MAX loader on every mediated ad bind that starts a load; only the newest
     * loader stays referenced here.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public AdmobNativeAdGetter custom_admob_native_ad_get_ad;
    public FullNativeAd full_Native1,big_full_Native1;
    private Object full_ad;
    /**
     * Created in onCreateViewHolder, and the article tap handler writes the title and URL into it;
     * RecyclerView creates a holder before binding it, so the field is set by the time any tap can
     * happen.
     */
    private PreferenceStore preferences;
    /**
     * Mixed element list: NewsItem, Facebook Ad, BigAdItem, or any other object, which counts as a
     * small ad row. The constructor keeps the caller's list reference, so changes to it need the
     * usual RecyclerView notify calls.
     */
    private ArrayList<Object> mListNewsDataModel;
    private Activity mContext;
    /**
     * Set to the most recent ad delivered by any MAX loader in this adapter, whichever row it went
     * to.
     */
    private MaxAd maxAd;
    private String mediation;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Stores the activity and the list, and creates the analytics instance that article taps log
     * to.
     */
    public ENewsAdapter_New(Activity context, ArrayList<Object> listRecipeDataModel) {
        mContext = context;
        mListNewsDataModel = listRecipeDataModel;
        full_Native1 = new FullNativeAd();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

    }


    /**
     * Parses an ISO-style UTC timestamp with milliseconds and a literal Z and formats it as
     * day/month/year in the device's zone. A ParseException is printed and the method returns
     * null. Formatters are built per call, so concurrent callers share no SimpleDateFormat state.
     */
    public String getDate(String time) {
        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        // Forces UTC for parsing because the trailing Z is matched as a literal character and
        // would otherwise be read in the device zone.
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        String outputPattern = "dd/MM/yyyy";
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        // The default Calendar's zone is the device zone, so the shown day can move to the next or
        // previous day near midnight UTC.
        TimeZone tz = Calendar.getInstance()
                .getTimeZone();
        outputFormat.setTimeZone(tz);
        String str = null;

        try {
            str = outputFormat.format(inputFormat.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }



    @Override
    public int getItemCount() {
        return mListNewsDataModel.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object recyclerViewItem = mListNewsDataModel.get(position);
        if (recyclerViewItem instanceof NewsItem) {
            return RECIPE;
        } else if (recyclerViewItem instanceof Ad) {
            return NATIVE_AD;
        } else if (recyclerViewItem instanceof BigAdItem) {
            return BIG_NATIVE_AD;
        } else {
            return WITHOUT_NATIVE_AD;
        }
    }


    /**
     * Same parsing as getDate but outputs only the 12-hour clock time in the device zone. For
     * example, a UTC time part of 18:30:00.000 on a device five and a half hours ahead gives
     * "12:00 AM". Returns null when parsing fails.
     */
    public String getTime(String time) {

        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        TimeZone utc1 = TimeZone.getTimeZone("UTC");
        inputFormat.setTimeZone(utc1);

        String outputPattern = "h:mm a";
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        TimeZone tz = Calendar.getInstance()
                .getTimeZone();
        outputFormat.setTimeZone(tz);
        String str = null;

        try {
            str = outputFormat.format(inputFormat.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder recyclerViewHolder, int position) {
        // Recomputes the type from the list so each cast below matches the holder class
        // onCreateViewHolder built for this type.
        final int viewType = getItemViewType(position);
        switch (viewType) {
            case RECIPE:

                final MyViewHolder holder = (MyViewHolder) recyclerViewHolder;
                final NewsItem newsitem = (NewsItem) mListNewsDataModel.get(position);
                final String title = newsitem.getTitle();
                final String url = newsitem.getUrl();

                // The card image comes from a drawable resource id on the item, not from the
                // network.
                holder.mImageView.setImageResource(newsitem.getImageResource());
                holder.mTextViewTitle.setText(newsitem.getTitle());

                // Runs on every bind, so the appear animation replays whenever a card scrolls back
                // into view.
                Animation aniSlide = AnimationUtils.loadAnimation(mContext, R.anim.item_appear);
                holder.mCardView.startAnimation(aniSlide);

                holder.mCardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Logged before the connectivity check, so taps made while offline are
                        // counted too.
                        Bundle bundle = AnalyticsBundle.create("mCardView", "mCardView");
                        mFirebaseAnalytics.logEvent("mCardView", bundle);

                        if (!Utility.isConnectivityAvailable(mContext)) {
                            Toast.makeText(mContext,"No Internet Available",Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // A null or empty URL shows a toast and skips both the interstitial and
                        // the browser.
                        if (url != null && !url.isEmpty()) {

                            count = PrefsHelper.getInt("count", 1);
                            // The delayed runnable is posted first, but it only fires after 500
                            // ms. The setClickable(false) below therefore takes effect at once,
                            // and repeat taps are blocked for half a second.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    holder.mCardView.setClickable(true);
                                }
                            }, 500);
                            holder.mCardView.setClickable(false);

                            // The browser opens from the interstitial callback, so it starts only
                            // after the ad flow hands control back.
                            Admob_Full_AD_New.getInstance().showInter(mContext, () -> {
                                // The intent carries no extras, so the title and URL reach the
                                // browser only through the preference store written below.
                                Intent intent = new Intent(mContext, CustomWebBrowser.class);
                                // Each commit writes synchronously, so both values are stored
                                // before startActivity runs.
                                preferences.editor.putString("title", title);
                                preferences.editor.commit();
                                preferences.editor.putString("url", url);
                                preferences.editor.commit();
                                mContext.startActivity(intent);
                            });

                        } else {
                            Toast.makeText(mContext, mContext.getString(R.string.no_url_available), Toast.LENGTH_SHORT).show();
                        }
                    }

                });
                break;

            case NATIVE_AD:
                break;
            case WITHOUT_NATIVE_AD:
                // Small ad rows use NativeAdViewHolder, which onCreateViewHolder builds from
                // item_native_ad.
                NativeAdViewHolder nativeAdholder = (NativeAdViewHolder) recyclerViewHolder;

                // With the preference unset (default 0), the template drawable is the background;
                // any other value leaves the layout's own background.
                if(PrefsHelper.getInt("NATIVEAD_TRASPARENT",0)==0){
                    nativeAdholder.nativeAdView.setBackground(mContext.getResources().getDrawable(R.drawable.template));
                }

                // Default "0" selects the Google native ad path with a static fallback; any other
                // stored value selects the MAX path in the else branch.
                if (PrefsHelper.getString("Mediation","0").equals("0")) {

                    // Changes the existing layout params in place, then sets them again so the
                    // view is laid out at the new height.
                    ViewGroup.LayoutParams params = nativeAdholder.nativeAdView.getLayoutParams();
                    params.height = (int) mContext.getResources().getDimension(R.dimen.native_small_height);

                    nativeAdholder.nativeAdView.setLayoutParams(params);
                    // Static ad text comes from preferences, with string resources used when the
                    // keys are absent.
                    nativeAdholder.staticAdTitle.setText(PrefsHelper.getString("ad_static_ad_title",mContext.getString(R.string.static_ad_title)));
                    nativeAdholder.staticAdBody.setText(PrefsHelper.getString("ad_static_ad_body",mContext.getString(R.string.static_ad_body)));

                    // Image file names come from preferences and are appended to a fixed base
                    // path, then Glide loads them into the static icon and banner views.
                    Glide.with(mContext)
                            .load("https://ads.example/our_ads_images/" + PrefsHelper.getString("ad_static_ad_icon",""))
                            .into(nativeAdholder.staticAdIcon);
                    Glide.with(mContext)
                            .load("https://ads.example/our_ads_images/" + PrefsHelper.getString("ad_static_ad_banner_icon",""))
                            .into(nativeAdholder.staticAdBanner);

                    // With no stored target path, the action strip is hidden, and a tap on the
                    // layout opens nothing.
                    if(PrefsHelper.getString("ad_static_ad_path","").equals("")){
                        nativeAdholder.staticAdAction.setVisibility(View.GONE);
                    }

                    // The listener reads the path again at tap time, so a path stored after
                    // binding is still honoured. With no path the tap returns without starting
                    // anything.
                    nativeAdholder.staticAdLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(PrefsHelper.getString("ad_static_ad_path","").equals("")) return;
                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PrefsHelper.getString("ad_static_ad_path",""))));

                        }
                    });

                    // Utility._nativeAdBig is one shared ad, so every small and big row on this
                    // path shows the same creative. While it is null, the row keeps the static ad
                    // and the native layout visibility is left as inflated.
                    if (Utility._nativeAdBig != null) {

                        nativeAd = Utility._nativeAdBig;

                        // Asset views are registered with NativeAdView before setNativeAd at the
                        // end, which lets the Google Mobile Ads SDK bind clicks and impressions to
                        // them.
                        nativeAdholder.nativeAdView.setMediaView(nativeAdholder.mediaView);
                        nativeAdholder.nativeAdView.setHeadlineView(nativeAdholder.headlineView);
                        nativeAdholder.nativeAdView.setBodyView(nativeAdholder.bodyView);
                        nativeAdholder.nativeAdView.setCallToActionView(nativeAdholder.callToActionView);
                        nativeAdholder.nativeAdView.setIconView(nativeAdholder.iconView);
                        nativeAdholder.nativeAdView.setPriceView(nativeAdholder.priceView);
                        nativeAdholder.nativeAdView.setStarRatingView(nativeAdholder.starRatingView);
                        nativeAdholder.nativeAdView.setStoreView(nativeAdholder.storeView);
                        nativeAdholder.nativeAdView.setAdvertiserView(nativeAdholder.advertiserView);

                        nativeAdholder.mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY);

                        ((TextView) nativeAdholder.nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
                        ((TextView) nativeAdholder.nativeAdView.getBodyView()).setText(nativeAd.getBody());

                        // A missing call-to-action or icon hides its view instead of showing an
                        // empty control.
                        if (nativeAd.getCallToAction() == null) {
                            nativeAdholder.callToActionView.setVisibility(View.GONE);
                        } else {
                            nativeAdholder.callToActionView.setText(nativeAd.getCallToAction());
                            ((Button) nativeAdholder.nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
                        }

                        if (nativeAd.getIcon() == null) {
                            nativeAdholder.iconView.setVisibility(View.GONE);
                        } else {
                            nativeAdholder.iconView.setImageDrawable(nativeAd.getIcon().getDrawable());
                        }

                        // Price, store, rating and advertiser are always hidden on this row,
                        // whatever the ad supplies.
                        nativeAdholder.priceView.setVisibility(View.GONE);
                        nativeAdholder.storeView.setVisibility(View.GONE);
                        nativeAdholder.starRatingView.setVisibility(View.GONE);
                        nativeAdholder.advertiserView.setVisibility(View.GONE);

                        // Switches the row from the static ad to the Google native layout and
                        // clears the loading text once the ad is present.
                        nativeAdholder.staticAdLayout.setVisibility(View.GONE);
                        nativeAdholder.nativeAdLayout.setVisibility(View.VISIBLE);
                        nativeAdholder.loadingText.setVisibility(View.GONE);

                        nativeAdholder.nativeAdView.setNativeAd(nativeAd);
                    }
                } else {
                    // The MAX path uses the big height constant even for the small row type.
                    ViewGroup.LayoutParams params = nativeAdholder.nativeAdView.getLayoutParams();
                    params.height = (int) mContext.getResources().getDimension(R.dimen.native_big_height);

                    nativeAdholder.nativeAdView.setLayoutParams(params);

                    // Starts a load only while the loading text is INVISIBLE. After a successful
                    // load it becomes GONE, so later rebinds of the same holder do not reload; a
                    // failed load leaves it INVISIBLE, and the next bind tries again.
                    if(nativeAdholder.loadingText.getVisibility()==View.INVISIBLE){
                        // The ad unit id is read from the "facebook_dialog" preference, defaulting
                        // to an empty string.
                        nativeAdLoader = new MaxNativeAdLoader(PrefsHelper.getString("facebook_dialog",""), mContext);
                        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                            @Override
                            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                                maxAd = ad;
                                // Clears earlier children first so a recycled row never stacks two
                                // MAX ad views in its container.
                                nativeAdholder.maxAdContainer.removeAllViews();
                                nativeAdholder.maxAdContainer.addView(nativeAdView);
                                nativeAdholder.loadingText.setVisibility(View.GONE);
                            }

                            @Override
                            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                            }

                            @Override
                            public void onNativeAdClicked(final MaxAd ad) {
                            }
                        });

                        nativeAdLoader.loadAd();

                    }


                }

                break;
            case BIG_NATIVE_AD:
                // Big ad rows use BigNativeAdViewHolder, which is inflated from the same
                // item_native_ad layout as small rows.
                BigNativeAdViewHolder big_nativeAdholder = (BigNativeAdViewHolder) recyclerViewHolder;


                if (PrefsHelper.getString("Mediation","0").equals("0")) {

                    ViewGroup.LayoutParams params = big_nativeAdholder.nativeAdView.getLayoutParams();
                    // The Google path sets the small height for big rows as well; only the MAX
                    // branch below switches to the big height.
                    params.height = (int) mContext.getResources().getDimension(R.dimen.native_small_height);

                    big_nativeAdholder.nativeAdView.setLayoutParams(params);


                    // Here the background is applied after the height change, and again in the MAX
                    // branch, unlike the small row, which sets it once before branching.
                    if(PrefsHelper.getInt("NATIVEAD_TRASPARENT",0)==0){
                        big_nativeAdholder.nativeAdView.setBackground(mContext.getResources().getDrawable(R.drawable.template));
                    }

                    big_nativeAdholder.staticAdTitle.setText(PrefsHelper.getString("ad_static_ad_title",mContext.getString(R.string.static_ad_title)));
                    big_nativeAdholder.staticAdBody.setText(PrefsHelper.getString("ad_static_ad_body",mContext.getString(R.string.static_ad_body)));

                    Glide.with(mContext)
                            .load("https://ads.example/our_ads_images/" + PrefsHelper.getString("ad_static_ad_icon",""))
                            .into(big_nativeAdholder.staticAdIcon);
                    Glide.with(mContext)
                            .load("https://ads.example/our_ads_images/" + PrefsHelper.getString("ad_static_ad_banner_icon",""))
                            .into(big_nativeAdholder.staticAdBanner);

                    // Same rule as the small row: an empty stored path hides the action strip, and
                    // the click handler below then does nothing.
                    if(PrefsHelper.getString("ad_static_ad_path","").equals("")){
                        big_nativeAdholder.staticAdAction.setVisibility(View.GONE);
                    }

                    big_nativeAdholder.staticAdLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(PrefsHelper.getString("ad_static_ad_path","").equals("")) return;
                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PrefsHelper.getString("ad_static_ad_path",""))));

                        }
                    });

                    // Reads the same shared Utility ad as the small row and keeps it in nativeAd2
                    // for reuse in onViewAttachedToWindow.
                    if (Utility._nativeAdBig != null) {

                        nativeAd2 = Utility._nativeAdBig;

                        big_nativeAdholder.nativeAdView.setMediaView(big_nativeAdholder.mediaView);
                        big_nativeAdholder.nativeAdView.setHeadlineView(big_nativeAdholder.headlineView);
                        big_nativeAdholder.nativeAdView.setBodyView(big_nativeAdholder.bodyView);
                        big_nativeAdholder.nativeAdView.setCallToActionView(big_nativeAdholder.callToActionView);
                        big_nativeAdholder.nativeAdView.setIconView(big_nativeAdholder.iconView);
                        big_nativeAdholder.nativeAdView.setPriceView(big_nativeAdholder.priceView);
                        big_nativeAdholder.nativeAdView.setStarRatingView(big_nativeAdholder.starRatingView);
                        big_nativeAdholder.nativeAdView.setStoreView(big_nativeAdholder.storeView);
                        big_nativeAdholder.nativeAdView.setAdvertiserView(big_nativeAdholder.advertiserView);

                        big_nativeAdholder.mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY);

                        ((TextView) big_nativeAdholder.nativeAdView.getHeadlineView()).setText(nativeAd2.getHeadline());
                        ((TextView) big_nativeAdholder.nativeAdView.getBodyView()).setText(nativeAd2.getBody());

                        if (nativeAd2.getCallToAction() == null) {
                            big_nativeAdholder.callToActionView.setVisibility(View.GONE);
                        } else {
                            big_nativeAdholder.callToActionView.setText(nativeAd2.getCallToAction());
                            ((Button) big_nativeAdholder.nativeAdView.getCallToActionView()).setText(nativeAd2.getCallToAction());
                        }

                        if (nativeAd2.getIcon() == null) {
                            big_nativeAdholder.iconView.setVisibility(View.GONE);
                        } else {
                            big_nativeAdholder.iconView.setImageDrawable(nativeAd2.getIcon().getDrawable());
                        }

                        big_nativeAdholder.priceView.setVisibility(View.GONE);
                        big_nativeAdholder.storeView.setVisibility(View.GONE);
                        big_nativeAdholder.starRatingView.setVisibility(View.GONE);
                        big_nativeAdholder.advertiserView.setVisibility(View.GONE);

                        // Swapping layouts and hiding the loading text happens before setNativeAd,
                        // so the ad is attached to a view that is already visible.
                        big_nativeAdholder.staticAdLayout.setVisibility(View.GONE);
                        big_nativeAdholder.nativeAdLayout.setVisibility(View.VISIBLE);
                        big_nativeAdholder.loadingText.setVisibility(View.GONE);


                        big_nativeAdholder.nativeAdView.setNativeAd(nativeAd2);


                    }
                } else {
                    ViewGroup.LayoutParams params = big_nativeAdholder.nativeAdView.getLayoutParams();
                    params.height = (int) mContext.getResources().getDimension(R.dimen.native_big_height);

                    big_nativeAdholder.nativeAdView.setLayoutParams(params);

                    if(PrefsHelper.getInt("NATIVEAD_TRASPARENT",0)==0){
                        big_nativeAdholder.nativeAdView.setBackground(mContext.getResources().getDrawable(R.drawable.template));
                    }
                    // Same INVISIBLE-means-not-requested guard as the small row, so each big
                    // holder loads at most one successful MAX ad.
                    if(big_nativeAdholder.loadingText.getVisibility()==View.INVISIBLE){
                        nativeAdLoader = new MaxNativeAdLoader(PrefsHelper.getString("facebook_dialog",""), mContext);
                        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                            @Override
                            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                                // Shares the maxAd field with small rows; whichever loader
                                // delivers last wins.
                                maxAd = ad;
                                big_nativeAdholder.maxAdContainer.removeAllViews();
                                big_nativeAdholder.maxAdContainer.addView(nativeAdView);
                                big_nativeAdholder.loadingText.setVisibility(View.GONE);
                            }

                            @Override
                            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {

                            }

                            @Override
                            public void onNativeAdClicked(final MaxAd ad) {

                            }
                        });

                        nativeAdLoader.loadAd();

                    }



                }



                break;
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Re-reads the mediation preference and builds a new preference store on each holder
        // creation, so values written since the last creation are picked up.
        mediation = PrefsHelper.getString("Mediation","0");
        preferences = new PreferenceStore(mContext);

        final LayoutInflater inflater = LayoutInflater.from(mContext);
        // Stays null only for a view type outside the four constants, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case RECIPE:

                final View item = inflater.inflate(R.layout.item_state, parent, false);
                viewHolder = new MyViewHolder(item);
                break;
            case NATIVE_AD:

                // Facebook-style Ad elements get their own layout and holder.
                final View itemImageTwo = inflater.inflate(R.layout.item_fb_native_ad, parent, false);
                viewHolder = new FacebookAdViewHolder(itemImageTwo);
                break;
            case WITHOUT_NATIVE_AD:

                final View itemImageThree = inflater.inflate(R.layout.item_native_ad, parent, false);
                viewHolder = new NativeAdViewHolder(itemImageThree);
                break;
            case BIG_NATIVE_AD:

                // Big ad rows inflate the same layout as small ones; only the holder class, and so
                // the bind branch, differs.
                final View item_tile = inflater.inflate(R.layout.item_native_ad, parent, false);
                viewHolder = new BigNativeAdViewHolder(item_tile);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

        // News cards and Facebook-style ad rows need no work on attach.
        if (holder instanceof MyViewHolder) {

        } else if (holder instanceof FacebookAdViewHolder) {

        } else if (holder instanceof NativeAdViewHolder) {

            NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) holder;

            // The pulse runs only when "ad_button_anim" is "1" and "time_between" equals 1, which
            // is also its default. It fades the button in over 2000 ms and repeats up to 10000
            // times, until onViewDetachedFromWindow stops it.
            if (PrefsHelper.getString("ad_button_anim","0").equals("1") && PrefsHelper.getInt("time_between", 1) == 1) {
                nativeAdViewHolder.pulse = YoYo.with(Techniques.FadeIn)
                        .duration(2000)
                        .repeat(10000)
                        .playOn(nativeAdViewHolder.callToActionView);
            }


            // Puts the adapter-wide nativeAd on every small row that attaches. It stays null until
            // a small row has been bound with a non-null shared ad, and until then the row keeps
            // whatever it showed.
            if (nativeAd != null) {
                nativeAdViewHolder.nativeAdView.setMediaView(nativeAdViewHolder.mediaView);
                nativeAdViewHolder.nativeAdView.setNativeAd(nativeAd);
            }

        } else if (holder instanceof BigNativeAdViewHolder) {

            BigNativeAdViewHolder nativeAdViewHolder = (BigNativeAdViewHolder) holder;

            if (PrefsHelper.getString("ad_button_anim","0").equals("1") && PrefsHelper.getInt("time_between", 1) == 1) {
                nativeAdViewHolder.pulse = YoYo.with(Techniques.FadeIn)
                        .duration(2000)
                        .repeat(10000)
                        .playOn(nativeAdViewHolder.callToActionView);
            }


            // Same re-attach step for big rows, using nativeAd2, which only big-row binds set.
            if (nativeAd2 != null) {
                nativeAdViewHolder.nativeAdView.setMediaView(nativeAdViewHolder.mediaView);
                nativeAdViewHolder.nativeAdView.setNativeAd(nativeAd2);
            }

        }

    }

    /**
     * Stops the button pulse that onViewAttachedToWindow started; the next attach starts it again.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // The null check covers rows whose pulse was never started because the animation
        // preferences were off when they attached.
        if (holder instanceof NativeAdViewHolder && ((NativeAdViewHolder) holder).pulse != null) {
            ((NativeAdViewHolder) holder).pulse.stop();
        } else if (holder instanceof BigNativeAdViewHolder && ((BigNativeAdViewHolder) holder).pulse != null) {
            ((BigNativeAdViewHolder) holder).pulse.stop();
        }
    }

    /**
     * Holds the card, image and title views of a news row; the tap listener is set on the card in
     * onBindViewHolder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTextViewTitle;
        private ImageView mImageView;
        private CardView mCardView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mCardView = itemView.findViewById(R.id._main_cardview);
            mImageView = itemView.findViewById(R.id.img_recycleItem);
            mTextViewTitle = itemView.findViewById(R.id.tvTitle);
        }
    }

    /**
     * Looks up the views of the Facebook-style ad layout. containerBodyFb and adBodyText both come
     * from the same view id, so they refer to one view.
     */
    public class FacebookAdViewHolder extends RecyclerView.ViewHolder {

        public View itemRootView;
        TextView containerTitleFb;
        TextView containerBodyFb;
        Button containerCallToActionFb;
        LinearLayout containerNativeAdView;
        MediaView mediaView;
        TextView adBodyText;
        TextView adInfoText;


        public FacebookAdViewHolder(@NonNull View itemView) {
            super(itemView);
            itemRootView = itemView;
            containerTitleFb = itemRootView.findViewById(R.id.native_ad_title);
            containerBodyFb = itemRootView.findViewById(R.id.native_ad_body);
            containerCallToActionFb = itemRootView.findViewById(R.id.native_ad_call_to_action);
            containerNativeAdView = itemRootView.findViewById(R.id.ad_choices_container);
            mediaView = itemRootView.findViewById(R.id.native_ad_media);
            adBodyText = itemRootView.findViewById(R.id.native_ad_body);
            adInfoText = itemRootView.findViewById(R.id.native_ad_sponsored_label);

        }
    }

    /**
     * Holds every view of item_native_ad: Google native ad assets, the static fallback ad, the MAX
     * container and the loading text. Binding toggles between these groups.
     */
    public class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public com.google.android.gms.ads.nativead.MediaView mediaView;
        public TextView headlineView;
        public TextView bodyView;
        public TextView priceView;
        public TextView storeView;
        public TextView advertiserView;
        public Button callToActionView;
        public ImageView iconView;
        public RatingBar starRatingView;
        public NativeAdView nativeAdView;
        /**
         * Animation handle kept so onViewDetachedFromWindow can stop the pulse started on attach.
         */
        public YoYo.YoYoString pulse;
        /**
         * staticAdLayout holds the preference-driven fallback ad, and nativeAdLayout holds the
         * Google ad; binding hides the first and shows the second once a shared ad exists.
         */
        public RelativeLayout staticAdLayout;
        public RelativeLayout nativeAdLayout;
        public ImageView staticAdIcon,staticAdBanner;
        /**
         * loadingText also serves as the MAX load flag: INVISIBLE means a load may start, and GONE
         * means an ad has already been placed.
         */
        public TextView staticAdTitle,staticAdBody,loadingText;
        /**
         * Receives the MAX ad view, replacing any earlier child.
         */
        public FrameLayout maxAdContainer;
        public LinearLayout staticAdAction;

        public NativeAdViewHolder(View itemView) {
            super(itemView);

            loadingText=itemView.findViewById(R.id.text_load);
            maxAdContainer = itemView.findViewById(R.id.fb_ad_container);

            mediaView = itemView.findViewById(R.id.ad_media);
            headlineView = itemView.findViewById(R.id.ad_headline);
            bodyView = itemView.findViewById(R.id.ad_body);
            callToActionView = itemView.findViewById(R.id.ad_call_to_action);
            iconView = itemView.findViewById(R.id.ad_app_icon);
            priceView = itemView.findViewById(R.id.ad_price);
            starRatingView = itemView.findViewById(R.id.ad_stars);
            storeView = itemView.findViewById(R.id.ad_store);
            advertiserView = itemView.findViewById(R.id.ad_advertiser);
            nativeAdView = itemView.findViewById(R.id.native_ad_view);
            staticAdLayout = itemView.findViewById(R.id.ad_add_container);
            nativeAdLayout = itemView.findViewById(R.id.ad_remove_container);
            staticAdAction = itemView.findViewById(R.id.ad_ad_);
            staticAdIcon = itemView.findViewById(R.id.ad_static_ad_icon);
            staticAdBanner = itemView.findViewById(R.id.ad_static_ad_banner_icon);

            staticAdTitle = itemView.findViewById(R.id.ad_static_ad_title);
            staticAdBody = itemView.findViewById(R.id.ad_static_ad_body);

        }
    }

    /**
     * Has the same fields and lookups as NativeAdViewHolder. It is a separate class so the attach
     * and bind code can tell big rows from small ones with instanceof.
     */
    public class BigNativeAdViewHolder extends RecyclerView.ViewHolder {
        public com.google.android.gms.ads.nativead.MediaView mediaView;
        public TextView headlineView;
        public TextView bodyView;
        public TextView priceView;
        public TextView storeView;
        public TextView advertiserView;
        public Button callToActionView;
        public ImageView iconView;
        public RatingBar starRatingView;
        public NativeAdView nativeAdView;
        /**
         * Pulse handle that the attach and detach callbacks start and stop for big rows.
         */
        public YoYo.YoYoString pulse;
        public RelativeLayout staticAdLayout;
        public RelativeLayout nativeAdLayout;
        public ImageView staticAdIcon,staticAdBanner;
        public TextView staticAdTitle,staticAdBody,loadingText;
        public FrameLayout maxAdContainer;
        public LinearLayout staticAdAction;

        public BigNativeAdViewHolder(View itemView) {
            super(itemView);

            // The MAX path reads the visibility of this view to decide whether to load an ad for
            // this holder.
            loadingText=itemView.findViewById(R.id.text_load);
            maxAdContainer = itemView.findViewById(R.id.fb_ad_container);

            mediaView = itemView.findViewById(R.id.ad_media);
            headlineView = itemView.findViewById(R.id.ad_headline);
            bodyView = itemView.findViewById(R.id.ad_body);
            callToActionView = itemView.findViewById(R.id.ad_call_to_action);
            iconView = itemView.findViewById(R.id.ad_app_icon);
            priceView = itemView.findViewById(R.id.ad_price);
            starRatingView = itemView.findViewById(R.id.ad_stars);
            storeView = itemView.findViewById(R.id.ad_store);
            advertiserView = itemView.findViewById(R.id.ad_advertiser);
            nativeAdView = itemView.findViewById(R.id.native_ad_view);
            staticAdLayout = itemView.findViewById(R.id.ad_add_container);
            nativeAdLayout = itemView.findViewById(R.id.ad_remove_container);
            staticAdAction = itemView.findViewById(R.id.ad_ad_);
            staticAdIcon = itemView.findViewById(R.id.ad_static_ad_icon);
            staticAdBanner = itemView.findViewById(R.id.ad_static_ad_banner_icon);

            staticAdTitle = itemView.findViewById(R.id.ad_static_ad_title);
            staticAdBody = itemView.findViewById(R.id.ad_static_ad_body);

        }
    }



}
