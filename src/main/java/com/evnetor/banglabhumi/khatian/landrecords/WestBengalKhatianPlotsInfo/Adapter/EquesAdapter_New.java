/*
 * Feeds a RecyclerView from one mixed list whose rows are either expandable info cards or ad
 * slots, choosing each row's kind from the runtime class of its list element. getItemViewType maps
 * an element to one of four type codes, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder fills it. The attach and detach callbacks then start and stop a
 * button pulse and re-attach the cached native ad. Ad slots read their settings from PrefsHelper
 * at bind time: with the mediation setting at "0" they show a static promo and, when
 * Utility._nativeAdBig is set, an AdMob native ad; otherwise they load an AppLovin MAX native ad
 * into a frame. The bound AdMob ads are kept in the nativeAd and nativeAd2 fields, which every
 * holder of their kind shares, so the attach callback can reuse them.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.evnetor.banglabhumi.khatian.landrecords.R;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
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
import unnamed.BigAdItem;
import unnamed.FullNativeAd;
import com.bumptech.glide.Glide;
import unnamed.PrefsHelper;
import unnamed.PreferenceStore;
import unnamed.AdmobNativeAdGetter;
import unnamed.InfoItem;

/**
 * Extends the plain RecyclerView.ViewHolder base so one adapter can return the four unrelated
 * holder classes declared below.
 */
public class EquesAdapter_New extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Object full_ad;
    /**
     * The caller's list itself, kept by reference rather than copied; the class of each element
     * decides that row's type.
     */
    private ArrayList<Object> mListNewsDataModel;
    /**
     * The last ad delivered to any MAX loader callback in this adapter; each new successful load
     * overwrites it.
     */
    private MaxAd maxAd;
    private String mediation;
    private PreferenceStore preferences;
    private Activity mContext;
    /**
     * The AdMob ad last bound to a small slot; onViewAttachedToWindow re-attaches it to every
     * SmallAdViewHolder that comes on screen.
     */
    public NativeAd nativeAd;
    /**
     * The AdMob ad last bound to a big slot, re-attached to every BigAdViewHolder on attach in the
     * same way.
     */
    public NativeAd nativeAd2;
    /**
     * Only the most recently created MAX loader is kept; each bind that starts a load replaces it.
     */
    public MaxNativeAdLoader nativeAdLoader;
    /**
     * These values are shared by getItemViewType, onCreateViewHolder and onBindViewHolder, which
     * all branch on them, so they must not be renumbered.
     */
    public static final int RECIPE = 0, NATIVE_AD = 1, WITHOUT_NATIVE_AD = 2, BIG_NATIVE_AD = 3;
    public String _foldername;
    public FullNativeAd full_Native1;
    public LinearLayout nativead;
    public TextView text_load;
    public RelativeLayout rl_static_ad;
    public AdmobNativeAdGetter custom_admob_native_ad_get_ad;
    public FullNativeAd big_full_Native1;
    public LinearLayout big_nativead;
    public TextView big_text_load;
    public RelativeLayout rl_static_ad_big;
    public int count;
    public int back_count;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Takes the list as given and fetches the Firebase Analytics instance once, so every card
     * click logs through the same object.
     */
    public EquesAdapter_New(Activity context, ArrayList<Object> recyclerViewItems) {
        this.mContext = context;
        this.mListNewsDataModel = recyclerViewItems;
        this.full_Native1 = new FullNativeAd();
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);


    }

    /**
     * Reads a UTC timestamp with milliseconds and a literal Z suffix, and rewrites it as
     * day/month/year in the device's current time zone, so the day can shift: 20:30 UTC read in a
     * UTC+5:30 zone falls on the next calendar day. Text that doesn't match the pattern prints a
     * stack trace and yields null.
     */
    public String getDate(String s) {
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        // The Z is quoted as a literal, not parsed as a zone field, so without this line the
        // timestamp would be read as local time rather than UTC.
        input.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat output = new SimpleDateFormat("dd/MM/yyyy");
        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();

        /* date formatter in local timezone */
        output.setTimeZone(tz);

        try {
            return output.format(input.parse(s));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Ad slots and info cards are counted alike, since both live in the same list.
     */
    @Override
    public int getItemCount() {


        return mListNewsDataModel.size();

    }

    /**
     * Checks InfoItem first, then the ad-network Ad type, then BigAdItem; any other element, a
     * null entry included because instanceof is false for null, becomes a WITHOUT_NATIVE_AD slot.
     * For a list holding an InfoItem, a BigAdItem and a plain String, the types come out 0, 3 and
     * 2.
     */
    @Override
    public int getItemViewType(int position) {


        Object recyclerViewItem = mListNewsDataModel.get(position);


        if (recyclerViewItem instanceof InfoItem) {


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
     * Parses the same way as getDate but prints only the local clock time in 12-hour form:
     * 20:30:00.000Z seen in a UTC+5:30 zone gives 2:00 AM. Unparseable text gives null.
     */
    public String getTime(String s) {
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        input.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat output = new SimpleDateFormat("h:mm a");
        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();

        /* date formatter in local timezone */
        output.setTimeZone(tz);

        try {
            return output.format(input.parse(s));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Dispatches on the type code again rather than on the holder class, so each cast below relies
     * on onCreateViewHolder having built the holder for the same code. Ad-slot branches read
     * PrefsHelper on every call, so a changed setting takes effect the next time a row is bound.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case RECIPE:
                final MyViewHolder vh = (MyViewHolder) holder;

                InfoItem menuItem = (InfoItem) mListNewsDataModel.get(position);

                assert menuItem != null;
                vh.mTextViewTitle.setText(menuItem.title);
                vh.mTextViewTitle1.setText(menuItem.description);
                // Holders are recycled, so the collapsed state is reset on every bind; otherwise a
                // card expanded at one position would reappear expanded, with its arrow turned, at
                // another.
                vh.mTextViewTitle1.setVisibility(View.GONE);
                vh.mImageView.setRotation(0);
                // The animation is loaded and started on each bind, so it replays whenever a card
                // scrolls back into view.
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.item_appear);
                vh.mCardView.startAnimation(animation);
                vh.mCardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The event is logged once per tap, before the toggle, whether the card
                        // opens or closes.
                        Bundle bundle = AnalyticsBundle.create("mCardView" , "mCardView");
                        mFirebaseAnalytics.logEvent("mCardView", bundle);


                        // toggles the detail text and rotates the arrow
                        if (vh.mTextViewTitle1.getVisibility() == View.GONE) {
                            vh.mTextViewTitle1.setVisibility(View.VISIBLE);
                            vh.mImageView.setRotation(90);


                        } else {
                            vh.mTextViewTitle1.setVisibility(View.GONE);
                            vh.mImageView.setRotation(0);


                        }
                    }
                });
                break;
            case NATIVE_AD:


                break;
            case WITHOUT_NATIVE_AD:
                final SmallAdViewHolder adsHolder = (SmallAdViewHolder) holder;


                // A stored 0, which is also the default when nothing is stored, gives the slot the
                // template background; any other value leaves the layout's own background.
                if (PrefsHelper.getInt("NATIVEAD_TRASPARENT",0)==0){

                    adsHolder.nativeAdView.setBackground(mContext.getResources().getDrawable(R.drawable.template));
                }

                // With the mediation setting missing or "0", the slot takes the small height and
                // shows the static promo, replaced by the AdMob ad once one is available; any
                // other value switches to the MAX loader branch.
                if(PrefsHelper.getString("Mediation","0").equals("0"))
                {
                    ViewGroup.LayoutParams params = adsHolder.nativeAdView.getLayoutParams();
                    // The dimension resource is converted to whole pixels by truncation.
                    params.height =  (int) mContext.getResources().getDimension(R.dimen.native_small_height);
                    adsHolder.nativeAdView.setLayoutParams(params);


                    // Promo text comes from preferences, with string resources as the fallback
                    // when the keys are absent.
                    adsHolder.staticAdTitle.setText(PrefsHelper.getString("ad_static_ad_title",mContext.getString(R.string.static_ad_title)));
                    adsHolder.staticAdBody.setText(PrefsHelper.getString("ad_static_ad_body", mContext.getString(R.string.static_ad_body)));
                    // Each image URL is the fixed base path followed by the file name stored in
                    // preferences.
                    Glide.with(mContext).load("https://api.example/our_ads_images/" + PrefsHelper.getString("ad_static_ad_icon","")).into(adsHolder.staticAdIcon);
                    Glide.with(mContext).load("https://api.example/our_ads_images/" + PrefsHelper.getString("ad_static_ad_banner_icon","")).into(adsHolder.staticAdBanner);

                    // With no link stored, only the link row is hidden; the click layout stays
                    // active, which is why the listener below checks again.
                    if (PrefsHelper.getString("ad_static_ad_path","").equals("")){
                        adsHolder.staticAdLinkLayout.setVisibility(View.GONE);
                    }

                    adsHolder.staticAdClickLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The path is re-read at click time, so a link saved after binding is
                            // still followed, and an empty one makes the tap do nothing.
                            if (PrefsHelper.getString("ad_static_ad_path","").equals("")) return;
                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PrefsHelper.getString("ad_static_ad_path",""))));

                        }
                    });


                    // Utility._nativeAdBig is shared state set outside this adapter; while it is
                    // null, the slot keeps showing the static promo.
                    if (Utility._nativeAdBig!=null) {

                        // Cached in the field so onViewAttachedToWindow can re-attach the same ad
                        // when this holder returns to the screen.
                        nativeAd = Utility._nativeAdBig;

                        // Every asset view is registered with the NativeAdView before setNativeAd
                        // runs at the end, because the AdMob SDK tracks clicks and impressions on
                        // the views registered when the ad is attached.
                        adsHolder.nativeAdView.setMediaView(adsHolder.mediaView);
                        adsHolder.nativeAdView.setHeadlineView(adsHolder.headlineView);
                        adsHolder.nativeAdView.setBodyView(adsHolder.bodyView);
                        adsHolder.nativeAdView.setCallToActionView(adsHolder.callToActionButton);
                        adsHolder.nativeAdView.setIconView(adsHolder.iconView);
                        adsHolder.nativeAdView.setPriceView(adsHolder.priceView);
                        adsHolder.nativeAdView.setStarRatingView(adsHolder.starRatingBar);
                        adsHolder.nativeAdView.setStoreView(adsHolder.storeView);
                        adsHolder.nativeAdView.setAdvertiserView(adsHolder.advertiserView);



                        adsHolder.mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY);

                        adsHolder.headlineView.setText(nativeAd.getHeadline());
                        adsHolder.bodyView.setText(nativeAd.getBody());
                        // An ad without a call to action hides the button; with one, the text is
                        // set both on the holder's button and through the registered
                        // call-to-action view, which is that same Button.
                        if (nativeAd.getCallToAction() == null) {
                            adsHolder.callToActionButton.setVisibility(View.GONE);
                        } else {
                            adsHolder.callToActionButton.setText(nativeAd.getCallToAction());
                            ((Button) adsHolder.nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
                        }
                        // The icon view is hidden when the ad carries no icon image.
                        if (nativeAd.getIcon() == null) {
                            adsHolder.iconView.setVisibility(View.GONE);
                        } else {
                            adsHolder.iconView.setImageDrawable(nativeAd.getIcon().getDrawable());
                        }
                        // Price, store, rating and advertiser are hidden whatever the ad provides,
                        // and the static promo gives way to the ad container.
                        adsHolder.priceView.setVisibility(View.GONE);
                        adsHolder.storeView.setVisibility(View.GONE);
                        adsHolder.starRatingBar.setVisibility(View.GONE);
                        adsHolder.advertiserView.setVisibility(View.GONE);
                        adsHolder.staticAdClickLayout.setVisibility(View.GONE);
                        adsHolder.nativeAdContainer.setVisibility(View.VISIBLE);
                        adsHolder.loadingText.setVisibility(View.GONE);

                        // Kept last so that every view registered and filled above is in place
                        // when the ad is attached.
                        adsHolder.nativeAdView.setNativeAd(nativeAd);
                    }



                }
                else {


                    // The MAX branch gives the slot the big height instead.
                    ViewGroup.LayoutParams params = adsHolder.nativeAdView.getLayoutParams();
                    params.height =  (int) mContext.getResources().getDimension(R.dimen.native_big_height);
                    adsHolder.nativeAdView.setLayoutParams(params);


                    // The loading text's visibility serves as a load-once flag: a load starts only
                    // while it is INVISIBLE, and a successful load sets it to GONE, so rebinding
                    // the same holder does not fetch again. A failed load leaves it INVISIBLE, so
                    // the next bind tries again.
                    if (adsHolder.loadingText.getVisibility() == View.INVISIBLE) {


                        // The ad unit id is read from the "facebook_dialog" preference and is
                        // empty when that key is absent.
                        nativeAdLoader = new MaxNativeAdLoader(PrefsHelper.getString("facebook_dialog",""), mContext);
                        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                            @Override
                            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                                maxAd = ad;

                                // Earlier content of the frame is removed before the delivered MAX
                                // view is added, so the frame holds one ad view at most.
                                adsHolder.adFrame.removeAllViews();
                                adsHolder.adFrame.addView(nativeAdView);
                                adsHolder.loadingText.setVisibility(View.GONE);


                            }

                            @Override
                            public void onNativeAdClicked(MaxAd ad) {

                            }

                            @Override
                            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {

                            }
                        });

                        // Loading is asynchronous; the listener set above runs when the request
                        // finishes.
                        nativeAdLoader.loadAd();
                    }


                }


                break;
            case BIG_NATIVE_AD:
                // Mirrors the small slot with a BigAdViewHolder, keeping its AdMob ad in nativeAd2
                // and applying the background setting inside each branch, after sizing.
                final BigAdViewHolder adsHolder_Big = (BigAdViewHolder) holder;


               // The same mediation setting picks between the static promo with AdMob and the MAX
               // loader, exactly as for the small slot.
               if(PrefsHelper.getString("Mediation","0").equals("0"))
                {

                    ViewGroup.LayoutParams params = adsHolder_Big.nativeAdView.getLayoutParams();
                    params.height =  (int) mContext.getResources().getDimension(R.dimen.native_small_height);
                    adsHolder_Big.nativeAdView.setLayoutParams(params);

                    if (PrefsHelper.getInt("NATIVEAD_TRASPARENT",0)==0){

                        adsHolder_Big.nativeAdView.setBackground(mContext.getResources().getDrawable(R.drawable.template));
                    }


                    adsHolder_Big.staticAdTitle.setText(PrefsHelper.getString("ad_static_ad_title",mContext.getString(R.string.static_ad_title)));
                    adsHolder_Big.staticAdBody.setText(PrefsHelper.getString("ad_static_ad_body", mContext.getString(R.string.static_ad_body)));
                    Glide.with(mContext).load("https://api.example/our_ads_images/" + PrefsHelper.getString("ad_static_ad_icon","")).into(adsHolder_Big.staticAdIcon);
                    Glide.with(mContext).load("https://api.example/our_ads_images/" + PrefsHelper.getString("ad_static_ad_banner_icon","")).into(adsHolder_Big.staticAdBanner);

                    if (PrefsHelper.getString("ad_static_ad_path","").equals("")){
                        adsHolder_Big.staticAdLinkLayout.setVisibility(View.GONE);
                    }

                    adsHolder_Big.staticAdClickLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (PrefsHelper.getString("ad_static_ad_path","").equals("")) return;
                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PrefsHelper.getString("ad_static_ad_path",""))));

                        }
                    });




                    // Reads the same shared Utility._nativeAdBig as the small slot, so when it is
                    // set both kinds of slot attach the same ad object.
                    if (Utility._nativeAdBig!=null) {

                        nativeAd2 = Utility._nativeAdBig;

                        adsHolder_Big.nativeAdView.setMediaView(adsHolder_Big.mediaView);
                        adsHolder_Big.nativeAdView.setHeadlineView(adsHolder_Big.headlineView);
                        adsHolder_Big.nativeAdView.setBodyView(adsHolder_Big.bodyView);
                        adsHolder_Big.nativeAdView.setCallToActionView(adsHolder_Big.callToActionButton);
                        adsHolder_Big.nativeAdView.setIconView(adsHolder_Big.iconView);
                        adsHolder_Big.nativeAdView.setPriceView(adsHolder_Big.priceView);
                        adsHolder_Big.nativeAdView.setStarRatingView(adsHolder_Big.starRatingBar);
                        adsHolder_Big.nativeAdView.setStoreView(adsHolder_Big.storeView);
                        adsHolder_Big.nativeAdView.setAdvertiserView(adsHolder_Big.advertiserView);




                        adsHolder_Big.mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY);

                        adsHolder_Big.headlineView.setText(nativeAd2.getHeadline());
                        adsHolder_Big.bodyView.setText(nativeAd2.getBody());
                        if (nativeAd2.getCallToAction() == null) {
                            adsHolder_Big.callToActionButton.setVisibility(View.GONE);
                        } else {
                            adsHolder_Big.callToActionButton.setText(nativeAd2.getCallToAction());
                            ((Button) adsHolder_Big.nativeAdView.getCallToActionView()).setText(nativeAd2.getCallToAction());
                        }
                        if (nativeAd2.getIcon() == null) {
                            adsHolder_Big.iconView.setVisibility(View.GONE);
                        } else {
                            adsHolder_Big.iconView.setImageDrawable(nativeAd2.getIcon().getDrawable());
                        }
                        adsHolder_Big.priceView.setVisibility(View.GONE);
                        adsHolder_Big.storeView.setVisibility(View.GONE);
                        adsHolder_Big.starRatingBar.setVisibility(View.GONE);
                        adsHolder_Big.advertiserView.setVisibility(View.GONE);
                        adsHolder_Big.staticAdClickLayout.setVisibility(View.GONE);
                        adsHolder_Big.nativeAdContainer.setVisibility(View.VISIBLE);
                        adsHolder_Big.loadingText.setVisibility(View.GONE);

                        // Attached last, after every asset view has been registered and filled.
                        adsHolder_Big.nativeAdView.setNativeAd(nativeAd2);


                    }

                }
                else {


                    ViewGroup.LayoutParams params = adsHolder_Big.nativeAdView.getLayoutParams();
                    params.height =  (int) mContext.getResources().getDimension(R.dimen.native_big_height);
                    adsHolder_Big.nativeAdView.setLayoutParams(params);

                    if (PrefsHelper.getInt("NATIVEAD_TRASPARENT",0)==0){

                        adsHolder_Big.nativeAdView.setBackground(mContext.getResources().getDrawable(R.drawable.template));
                    }


                    // The same load-once rule as the small slot: INVISIBLE starts a load, and GONE
                    // after a success stops further loads for this holder.
                    if (adsHolder_Big.loadingText.getVisibility()==View.INVISIBLE) {


                        nativeAdLoader = new MaxNativeAdLoader(PrefsHelper.getString("facebook_dialog",""), mContext);
                        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                            @Override
                            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                                maxAd = ad;

                                // The frame is cleared first so that it never holds more than the
                                // one delivered MAX view.
                                adsHolder_Big.adFrame.removeAllViews();
                                adsHolder_Big.adFrame.addView(nativeAdView);
                                adsHolder_Big.loadingText.setVisibility(View.GONE);


                            }

                            @Override
                            public void onNativeAdClicked(MaxAd ad) {

                            }

                            @Override
                            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {

                            }
                        });

                        nativeAdLoader.loadAd();


                    }




                }



                break;
            default:

                break;


        }
    }


    /**
     * Reads the mediation setting and builds a new PreferenceStore on every holder creation,
     * replacing both fields each time. WITHOUT_NATIVE_AD and BIG_NATIVE_AD inflate the same layout
     * and differ only in holder class, which is what lets onBindViewHolder and the attach and
     * detach callbacks tell the two slot kinds apart.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mediation = PrefsHelper.getString("Mediation","0");

        preferences = new PreferenceStore(mContext);

        LayoutInflater layoutInflater = LayoutInflater.from(mContext);

        if (viewType == RECIPE) {
            View view = layoutInflater.inflate(R.layout.item_info, parent, false);
            return new MyViewHolder(view);
        } else if (viewType == NATIVE_AD) {
            View view = layoutInflater.inflate(R.layout.item_fb_native_ad, parent, false);
            return new NativeAdViewHolder(view);
        } else if (viewType == WITHOUT_NATIVE_AD) {
            View view = layoutInflater.inflate(R.layout.item_native_ad, parent, false);
            return new SmallAdViewHolder(view);
        } else if (viewType == BIG_NATIVE_AD) {
            View view = layoutInflater.inflate(R.layout.item_native_ad, parent, false);
            return new BigAdViewHolder(view);
        }
        // getItemViewType returns only the four codes above, so this line is reached only for a
        // type code that did not come from it.
        return null;
    }






    /**
     * Runs each time a row comes on screen, after its bind on first display. For ad slots it may
     * start a fade-in pulse on the call-to-action button, and it re-attaches the cached AdMob ad,
     * so a holder that scrolled off and back shows the ad again.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof MyViewHolder){

        }else if (holder instanceof SmallAdViewHolder){

            SmallAdViewHolder adsHolder = (SmallAdViewHolder) holder;

            // The pulse runs only when ad_button_anim is "1" and time_between is 1, its default;
            // each cycle lasts 2000 ms and repeats up to 10000 times, and the handle is kept so
            // the detach callback can stop it.
            if (PrefsHelper.getString("ad_button_anim","0").equals("1")){
                if (PrefsHelper.getInt("time_between",1)==1){
                    adsHolder.pulse = YoYo.with(Techniques.FadeIn)
                            .duration(2000)
                            .repeat(10000)
                            .playOn(adsHolder.callToActionButton);
                }
            }

            // nativeAd is set only after some small slot has been bound with an AdMob ad, so until
            // then nothing is re-attached.
            if (nativeAd!=null) {
                adsHolder.nativeAdView.setMediaView(adsHolder.mediaView);
                adsHolder.nativeAdView.setNativeAd(nativeAd);
            }

        }else if (holder instanceof BigAdViewHolder){

            BigAdViewHolder adsHolder = (BigAdViewHolder) holder;

            if (PrefsHelper.getString("ad_button_anim","0").equals("1")){
                if (PrefsHelper.getInt("time_between",1)==1){
                    adsHolder.pulse = YoYo.with(Techniques.FadeIn)
                            .duration(2000)
                            .repeat(10000)
                            .playOn(adsHolder.callToActionButton);
                }
            }

            // Same rule for big slots, using nativeAd2.
            if (nativeAd2!=null) {

                adsHolder.nativeAdView.setMediaView(adsHolder.mediaView);
                adsHolder.nativeAdView.setNativeAd(nativeAd2);
            }

        }
    }

    /**
     * Stops the button pulse that onViewAttachedToWindow started; the next attach starts it again.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // A holder that never started a pulse has a null handle and is skipped.
        if (holder instanceof SmallAdViewHolder && ((SmallAdViewHolder) holder).pulse != null) {
            ((SmallAdViewHolder) holder).pulse.stop();
        } else if (holder instanceof BigAdViewHolder && ((BigAdViewHolder) holder).pulse != null) {
            ((BigAdViewHolder) holder).pulse.stop();
        }
    }

    /**
     * Holds an info card's views; the detail text starts hidden, so a freshly created card is
     * collapsed even before its first bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTextViewTitle;
        private TextView mTextViewTitle1;

        private CardView mCardView;
        private ImageView mImageView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            mCardView = itemView.findViewById(R.id.card_view);
            mImageView = itemView.findViewById(R.id.image_view);
            mTextViewTitle = itemView.findViewById(R.id.text_view_title);
            mTextViewTitle1 = itemView.findViewById(R.id.text_view_title1);
            mTextViewTitle1.setVisibility(View.GONE);

        }
    }

    /**
     * Keeps only its root view; the views found in the constructor go into local variables that
     * end with it.
     */
    public class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public View rootView;


        public NativeAdViewHolder(View v) {
            super(v);
            rootView = v;
            TextView adHeadline = v.findViewById(R.id.native_ad_title);
            TextView adAdvertiser = v.findViewById(R.id.native_ad_social_context);
            Button adCallToAction = v.findViewById(R.id.native_ad_call_to_action);
            LinearLayout adLayout = v.findViewById(R.id.ad_layout);
            MediaView adMedia = v.findViewById(R.id.native_ad_media);
            TextView adBody = v.findViewById(R.id.native_ad_body);
            TextView adNotificationView = v.findViewById(R.id.ad_notification_view);
        }
    }

    /**
     * Holds one ad slot's views for both the AdMob layout and the MAX frame, plus the static promo
     * shown while no ad is attached; pulse stays null until the attach callback starts an
     * animation.
     */
    public class SmallAdViewHolder extends RecyclerView.ViewHolder {


        public NativeAdView nativeAdView;
        public YoYo.YoYoString pulse;

        public TextView advertiserView;
        public TextView headlineView;
        public TextView loadingText;

        public Button callToActionButton;
        public TextView bodyView;

        public TextView priceView;
        public TextView storeView;
        public ImageView iconView;
        public com.google.android.gms.ads.nativead.MediaView mediaView;
        public RatingBar starRatingBar;
        public RelativeLayout nativeAdContainer;
        public FrameLayout adFrame;

        public ImageView staticAdBanner;
        public TextView staticAdTitle;
        public TextView staticAdBody;
        public ImageView staticAdIcon;
        public LinearLayout staticAdLinkLayout;
        public RelativeLayout staticAdClickLayout;


        public SmallAdViewHolder(View v) {
            super(v);
            // The view with id ad_attribution serves as loadingText, whose visibility the MAX
            // branch uses as its load-once flag.
            loadingText = v.findViewById(R.id.ad_attribution);

            staticAdIcon = v.findViewById(R.id.static_ad_icon);
            staticAdBanner = v.findViewById(R.id.static_ad_banner);
            staticAdTitle = v.findViewById(R.id.static_ad_title);
            staticAdBody = v.findViewById(R.id.static_ad_body);
            staticAdLinkLayout = v.findViewById(R.id.static_ad_link_layout);
            nativeAdContainer = v.findViewById(R.id.native_ad_container);
            staticAdClickLayout = v.findViewById(R.id.static_ad_click_layout);

            mediaView = v.findViewById(R.id.ad_media);
            headlineView = v.findViewById(R.id.ad_headline);
            bodyView = v.findViewById(R.id.ad_body);
            callToActionButton = v.findViewById(R.id.ad_call_to_action);
            iconView = v.findViewById(R.id.ad_app_icon);
            priceView = v.findViewById(R.id.ad_price);
            starRatingBar = v.findViewById(R.id.ad_stars);
            storeView = v.findViewById(R.id.ad_store);
            advertiserView = v.findViewById(R.id.ad_advertiser);

            // The asset views looked up above are registered with this NativeAdView during
            // binding.
            nativeAdView = v.findViewById(R.id.native_ad_view);
            adFrame = v.findViewById(R.id.ad_frame);






        }
    }

    /**
     * Has the same view set as SmallAdViewHolder, from the same layout, as a separate class so the
     * big slot's binding, cached ad and pulse are handled apart from the small slot's.
     */
    public class BigAdViewHolder extends RecyclerView.ViewHolder {



        public NativeAdView nativeAdView;
        public YoYo.YoYoString pulse;

        public TextView advertiserView;
        public com.google.android.gms.ads.nativead.MediaView mediaView;
        public TextView headlineView;
        public TextView loadingText;

        public Button callToActionButton;
        public TextView bodyView;

        public TextView priceView;
        public TextView storeView;
        public ImageView iconView;
        public RatingBar starRatingBar;
        public RelativeLayout nativeAdContainer;
        public FrameLayout adFrame;

        public ImageView staticAdIcon;
        public ImageView staticAdBanner;
        public TextView staticAdTitle;
        public TextView staticAdBody;
        public LinearLayout staticAdLinkLayout;
        public RelativeLayout staticAdClickLayout;


        public BigAdViewHolder(View v) {
            super(v);


            // As in the small holder, this view's visibility gates the MAX load for a big slot.
            loadingText = v.findViewById(R.id.ad_attribution);

            staticAdIcon = v.findViewById(R.id.static_ad_icon);
            staticAdBanner = v.findViewById(R.id.static_ad_banner);
            staticAdTitle = v.findViewById(R.id.static_ad_title);
            staticAdBody = v.findViewById(R.id.static_ad_body);
            staticAdLinkLayout = v.findViewById(R.id.static_ad_link_layout);
            nativeAdContainer = v.findViewById(R.id.native_ad_container);
            staticAdClickLayout = v.findViewById(R.id.static_ad_click_layout);

            mediaView = v.findViewById(R.id.ad_media);
            headlineView = v.findViewById(R.id.ad_headline);
            bodyView = v.findViewById(R.id.ad_body);
            callToActionButton = v.findViewById(R.id.ad_call_to_action);
            iconView = v.findViewById(R.id.ad_app_icon);
            priceView = v.findViewById(R.id.ad_price);
            starRatingBar = v.findViewById(R.id.ad_stars);
            storeView = v.findViewById(R.id.ad_store);
            advertiserView = v.findViewById(R.id.ad_advertiser);

            nativeAdView = v.findViewById(R.id.native_ad_view);
            adFrame = v.findViewById(R.id.ad_frame);


        }
    }




}
