/*
 * Feeds a RecyclerView whose list mixes state entries with ad rows, choosing a row layout from
 * each item's runtime class. getItemViewType maps an item to one of four view-type constants,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills it.
 * Tapping a state row stores its title and url in preferences, then opens CustomWebBrowser and
 * finishes the host activity. Ad rows first show a promo built from PrefsHelper values and switch
 * to the shared Utility._nativeAdBig native ad when one is present. The attach and detach
 * callbacks start and stop a call-to-action pulse and re-attach the last bound ad, which the
 * adapter keeps in the nativeAd and nativeAd2 fields.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.banglabhumi.khatian.landrecords.R;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Activities.CustomWebBrowser;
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
import java.util.Date;
import java.util.TimeZone;

import unnamed.AnalyticsBundle;
import unnamed.BigAdItem;
import unnamed.FullNativeAd;
import com.bumptech.glide.Glide;
import unnamed.AdmobNativeAdGetter;
import unnamed.PrefsHelper;
import unnamed.PreferenceStore;
import unnamed.RecipeItem;

/**
 * Items are held as plain Objects so one list can carry RecipeItem entries and ad markers side by
 * side, and each position maps straight to a list index.
 */
public class stateAdapter_New extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The values getItemViewType returns and that onCreateViewHolder and onBindViewHolder branch
     * on; they must stay distinct.
     */
    public static final int RECIPE = 0;
    public static final int NATIVE_AD = 1;
    /**
     * The fallback type for any item that is neither a RecipeItem, an Ad nor a BigAdItem; it is
     * shown with the static promo layout.
     */
    public static final int WITHOUT_NATIVE_AD = 2;
    public static final int BIG_NATIVE_AD = 3;

    /**
     * Kept as an Activity rather than a Context because the state-row click handler calls finish()
     * on it.
     */
    private Activity mContext;
    /**
     * The caller's list is stored by reference, so the caller must notify the adapter after
     * changing it.
     */
    private ArrayList<Object> mListNewsDataModel;
    /**
     * Refreshed from the "Mediation" preference, default "0", each time a holder is created.
     */
    private String mediation;
    public FullNativeAd full_Native1;
    public FullNativeAd big_full_Native1;
    /**
     * The native ad last placed into a WITHOUT_NATIVE_AD row; onViewAttachedToWindow re-attaches
     * it to every StaticAdViewHolder, so it is shared by all rows of that type.
     */
    public NativeAd nativeAd;
    /**
     * Same role as nativeAd, for BIG_NATIVE_AD rows.
     */
    public NativeAd nativeAd2;
    public TextView text_load, big_text_load;
    public RelativeLayout rl_static_ad, rl_static_ad_big;
    public LinearLayout nativead, big_nativead;

    public AdmobNativeAdGetter custom_admob_native_ad_get_ad;
    private Object full_ad;
    public String _foldername;

    /**
     * Built anew in every onCreateViewHolder call; the state-row click listener reads this field
     * at tap time, so it uses the most recently created instance.
     */
    private PreferenceStore preferences;

    private FirebaseAnalytics mFirebaseAnalytics;

    public stateAdapter_New(Activity mContext, ArrayList<Object> mListNewsDataModel) {
        this.mContext = mContext;
        this.mListNewsDataModel = mListNewsDataModel;
        full_Native1 = new FullNativeAd();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
    }

    /**
     * Parses a UTC timestamp of the form yyyy-MM-ddTHH:mm:ss.SSSZ and returns its day/month/year
     * in the device's time zone; a time of 22:30 UTC becomes the next day's date on a device at
     * UTC+5:30. The formatters are made per call because SimpleDateFormat instances are not
     * thread-safe.
     */
    public String getDate(String dateCal) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date d;

        SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy");
        outputFormat.setTimeZone(Calendar.getInstance().getTimeZone());
        // Stays null when parsing fails, so callers get null for any input that does not match the
        // pattern.
        String itemDateStr = null;
        try {
            d = sdf.parse(dateCal);
            itemDateStr = outputFormat.format(d);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return itemDateStr;
    }

    @Override
    public int getItemCount() {
        return mListNewsDataModel.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the item's class decides its type and the first matching check wins; a null item
        // matches no instanceof test and so falls through to WITHOUT_NATIVE_AD.
        if (mListNewsDataModel.get(position) instanceof RecipeItem) {
            return RECIPE;
        } else if (mListNewsDataModel.get(position) instanceof Ad) {
            return NATIVE_AD;
        } else if (mListNewsDataModel.get(position) instanceof BigAdItem) {
            return BIG_NATIVE_AD;
        } else {
            return WITHOUT_NATIVE_AD;
        }
    }

    /**
     * Same parsing as getDate, but returns the 12-hour local clock time, so 22:30 UTC on a device
     * at UTC+5:30 gives "4:00 AM"; a failed parse yields null.
     */
    public String getTime(String dateCal) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date d;

        SimpleDateFormat outputFormat = new SimpleDateFormat("h:mm a");
        outputFormat.setTimeZone(Calendar.getInstance().getTimeZone());
        String itemDateStr = null;
        try {
            d = sdf.parse(dateCal);
            itemDateStr = outputFormat.format(d);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return itemDateStr;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final int viewType = getItemViewType(position);
        // RecyclerView will not put this holder in its recycle pool, so the visibility changes
        // made below, which are never reset, stay with the one row they were made for.
        holder.setIsRecyclable(false);

        if (viewType == RECIPE) {
            // The cast holds because onCreateViewHolder creates a MyViewHolder for the RECIPE
            // type.
            final MyViewHolder holder1 = (MyViewHolder) holder;
            final RecipeItem recipeItem = (RecipeItem) mListNewsDataModel.get(position);

            // Copied into final locals so the click listener captures this row's values and not
            // whatever is bound later.
            final String title = recipeItem.title;
            final String url = recipeItem.url;

            holder1.text_view_details.setVisibility(View.VISIBLE);

            holder1.images_states.setImageResource(recipeItem.imageResId);
            holder1.text_view_title.setText(recipeItem.title);
            holder1.text_view_details.setText(recipeItem.details);

            // The appear animation restarts on every bind, including when a row scrolls back into
            // view.
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.item_appear);
            holder1.mCardView.startAnimation(animation);

            holder1.mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The analytics event is logged before the url check, so taps on rows without
                    // a url are counted too.
                    Bundle bundle = AnalyticsBundle.create("mCardView", "mCardView");
                    mFirebaseAnalytics.logEvent("mCardView", bundle);

                    if (url != null && !url.isEmpty()) {
                        Intent mIntent = new Intent(mContext, CustomWebBrowser.class);
                        // Title and url reach CustomWebBrowser through preferences, not intent
                        // extras, so both commits must finish before startActivity. The
                        // preferences field is set in onCreateViewHolder, which always runs before
                        // a holder can be bound and clicked.
                        preferences.editor.putString("title", title);
                        preferences.editor.commit();
                        preferences.editor.putString("url", url);
                        preferences.editor.commit();
                        mContext.startActivity(mIntent);
                        // Finishing the list activity removes it from the back stack, so going
                        // back from the browser does not return to it.
                        mContext.finish();
                    } else {
                        // A null or empty url shows a short toast and opens nothing.
                        Toast.makeText(mContext, mContext.getString(R.string.no_url_available), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else if (viewType == NATIVE_AD) {
            // Nothing is bound for this view type.
        } else if (viewType == WITHOUT_NATIVE_AD) {
            // This row type first shows a promo whose text and images come from PrefsHelper, and
            // then swaps in the shared native ad when one exists.
            StaticAdViewHolder holder1 = (StaticAdViewHolder) holder;

            // The title and body fall back to string resources when those preferences are unset.
            holder1.adStaticHeadline.setText(PrefsHelper.getString("ad_static_ad_title", mContext.getString(R.string.static_ad_title)));
            holder1.adStaticBody.setText(PrefsHelper.getString("ad_static_ad_body", mContext.getString(R.string.static_ad_body)));
            // The icon and banner file names from preferences are appended to a fixed image base
            // URL and loaded by Glide into the promo views.
            Glide.with(mContext)
                    .load("https://cdn.example/our_ads_images/" + PrefsHelper.getString("ad_static_ad_icon", ""))
                    .into(holder1.adStaticAppIcon);
            Glide.with(mContext)
                    .load("https://cdn.example/our_ads_images/" + PrefsHelper.getString("ad_static_ad_banner_icon", ""))
                    .into(holder1.adStaticMedia);

            // With no click-through path the inner promo block is hidden, since a tap on it would
            // do nothing.
            if (PrefsHelper.getString("ad_static_ad_path", "").equals("")) {
                holder1.llStaticAdInner.setVisibility(View.GONE);
            }

            holder1.rlStaticLayout16.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The path is read again at tap time, so a preference change after binding
                    // takes effect, and an empty path ignores the tap.
                    if (PrefsHelper.getString("ad_static_ad_path", "").equals("")) return;
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(PrefsHelper.getString("ad_static_ad_path", ""))));
                }
            });

            // Once the block below has made rlStaticAd visible, later binds of this holder return
            // here without filling the ad again; if rlStaticAd is already visible on a first bind,
            // the native ad is never filled in this row.
            if (holder1.rlStaticAd.getVisibility() != View.GONE) return;

            // Without a shared native ad the row simply keeps showing the static promo.
            if (Utility._nativeAdBig != null) {
                // Kept in a field so onViewAttachedToWindow can re-attach the same ad when the row
                // returns to the window.
                nativeAd = Utility._nativeAdBig;

                // Each asset view is registered with the NativeAdView so the ads SDK ties clicks
                // and impressions to it; setNativeAd is called last, once every asset is
                // registered and filled.
                holder1.nativeAdView.setMediaView(holder1.mediaView);
                holder1.nativeAdView.setHeadlineView(holder1.adHeadline);
                holder1.nativeAdView.setBodyView(holder1.adBody);
                holder1.nativeAdView.setCallToActionView(holder1.adCallToAction);
                holder1.nativeAdView.setIconView(holder1.adAppIcon);
                holder1.nativeAdView.setPriceView(holder1.adPrice);
                holder1.nativeAdView.setStarRatingView(holder1.adStars);
                holder1.nativeAdView.setStoreView(holder1.adStore);
                holder1.nativeAdView.setAdvertiserView(holder1.adAdvertiser);

                // FIT_XY stretches the ad media to fill the view in both directions, ignoring its
                // aspect ratio.
                holder1.mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY);

                holder1.adHeadline.setText(nativeAd.getHeadline());
                holder1.adBody.setText(nativeAd.getBody());

                // A missing call-to-action text hides the button; getCallToActionView returns the
                // button registered above, so both calls in the else branch write to it.
                if (nativeAd.getCallToAction() == null) {
                    holder1.adCallToAction.setVisibility(View.GONE);
                } else {
                    holder1.adCallToAction.setText(nativeAd.getCallToAction());
                    ((Button) holder1.nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
                }

                // A missing icon hides the icon view rather than leaving an empty frame.
                if (nativeAd.getIcon() == null) {
                    holder1.adAppIcon.setVisibility(View.GONE);
                } else {
                    holder1.adAppIcon.setImageDrawable(nativeAd.getIcon().getDrawable());
                }

                // Price, store, stars and advertiser are hidden whatever the ad holds, even though
                // they are registered as asset views above.
                holder1.adPrice.setVisibility(View.GONE);
                holder1.adStore.setVisibility(View.GONE);
                holder1.adStars.setVisibility(View.GONE);
                holder1.adAdvertiser.setVisibility(View.GONE);

                // Hides the promo and shows the native block; this visibility is what makes the
                // early return above apply on later binds.
                holder1.rlStaticLayout16.setVisibility(View.GONE);
                holder1.rlStaticAd.setVisibility(View.VISIBLE);

                holder1.nativeAdView.setNativeAd(nativeAd);
            }
        } else if (viewType == BIG_NATIVE_AD) {
            // Big rows inflate the same layout as static rows but are filled through a separate
            // holder class with its own ids.
            Big_NativeAdViewHolder2 holder1 = (Big_NativeAdViewHolder2) holder;
            rl_static_ad_big = holder1.rl_static_ad;

            // The promo text, images and click-through work exactly as in the WITHOUT_NATIVE_AD
            // branch.
            holder1.ad_static_headline.setText(PrefsHelper.getString("ad_static_ad_title", mContext.getString(R.string.static_ad_title)));
            holder1.ad_static_body.setText(PrefsHelper.getString("ad_static_ad_body", mContext.getString(R.string.static_ad_body)));
            Glide.with(mContext)
                    .load("https://cdn.example/our_ads_images/" + PrefsHelper.getString("ad_static_ad_icon", ""))
                    .into(holder1.ad_static_app_icon);
            Glide.with(mContext)
                    .load("https://cdn.example/our_ads_images/" + PrefsHelper.getString("ad_static_ad_banner_icon", ""))
                    .into(holder1.ad_static_media);

            if (PrefsHelper.getString("ad_static_ad_path", "").equals("")) {
                holder1.ll_static_ad_inner.setVisibility(View.GONE);
            }

            holder1.rl_static_layout_16.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PrefsHelper.getString("ad_static_ad_path", "").equals("")) return;
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(PrefsHelper.getString("ad_static_ad_path", ""))));
                }
            });

            // Unlike the static row there is no early return, so the ad is filled on every bind
            // while a shared ad exists.
            if (Utility._nativeAdBig != null) {
                // Both nativeAd and nativeAd2 take Utility._nativeAdBig as it stands at bind time,
                // so the two row types can show the same ad object.
                nativeAd2 = Utility._nativeAdBig;

                holder1.nativeAdView.setMediaView(holder1.mediaView);
                holder1.nativeAdView.setHeadlineView(holder1.ad_headline);
                holder1.nativeAdView.setBodyView(holder1.ad_body);
                holder1.nativeAdView.setCallToActionView(holder1.ad_call_to_action);
                holder1.nativeAdView.setIconView(holder1.ad_app_icon);
                holder1.nativeAdView.setPriceView(holder1.ad_price);
                holder1.nativeAdView.setStarRatingView(holder1.ad_stars);
                holder1.nativeAdView.setStoreView(holder1.ad_store);
                holder1.nativeAdView.setAdvertiserView(holder1.ad_advertiser);

                holder1.mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY);

                holder1.ad_headline.setText(nativeAd2.getHeadline());
                holder1.ad_body.setText(nativeAd2.getBody());

                if (nativeAd2.getCallToAction() == null) {
                    holder1.ad_call_to_action.setVisibility(View.GONE);
                } else {
                    holder1.ad_call_to_action.setText(nativeAd2.getCallToAction());
                    ((Button) holder1.nativeAdView.getCallToActionView()).setText(nativeAd2.getCallToAction());
                }

                if (nativeAd2.getIcon() == null) {
                    holder1.ad_app_icon.setVisibility(View.GONE);
                } else {
                    holder1.ad_app_icon.setImageDrawable(nativeAd2.getIcon().getDrawable());
                }

                holder1.ad_price.setVisibility(View.GONE);
                holder1.ad_store.setVisibility(View.GONE);
                holder1.ad_stars.setVisibility(View.GONE);
                holder1.ad_advertiser.setVisibility(View.GONE);

                // The native block here is rl_main_native_ad_16, while the static row toggles
                // rl_static_ad instead.
                holder1.rl_static_layout_16.setVisibility(View.GONE);
                holder1.rl_main_native_ad_16.setVisibility(View.VISIBLE);

                holder1.nativeAdView.setNativeAd(nativeAd2);
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof MyViewHolder) {
            // Recipe rows need no extra work when attached.
        } else if (holder instanceof StaticAdViewHolder) {
            StaticAdViewHolder holder1 = (StaticAdViewHolder) holder;

            // The pulse runs only when "ad_button_anim" is "1" and "time_between" is 1, which is
            // also its default; 10000 repeats of a 2000 ms fade last over five hours, so it runs
            // until detach stops it.
            if (PrefsHelper.getString("ad_button_anim", "0").equals("1") && PrefsHelper.getInt("time_between", 1) == 1) {
                holder1.pulse = YoYo.with(Techniques.FadeIn)
                        .duration(2000)
                        .repeat(10000)
                        .playOn(holder1.adCallToAction);
            }

            // The ad is attached to the NativeAdView again whenever the view returns to the
            // window; it is the ad most recently bound in any static row, not necessarily this
            // row's own.
            if (nativeAd != null) {
                holder1.nativeAdView.setMediaView(holder1.mediaView);
                holder1.nativeAdView.setNativeAd(nativeAd);
            }
        } else if (holder instanceof Big_NativeAdViewHolder2) {
            Big_NativeAdViewHolder2 holder1 = (Big_NativeAdViewHolder2) holder;

            // The pulse rules match those of the static row, but play on the big row's
            // call-to-action button.
            if (PrefsHelper.getString("ad_button_anim", "0").equals("1") && PrefsHelper.getInt("time_between", 1) == 1) {
                holder1.pulse = YoYo.with(Techniques.FadeIn)
                        .duration(2000)
                        .repeat(10000)
                        .playOn(holder1.ad_call_to_action);
            }

            // Re-attaches nativeAd2, the last ad bound in any big row.
            if (nativeAd2 != null) {
                holder1.nativeAdView.setMediaView(holder1.mediaView);
                holder1.nativeAdView.setNativeAd(nativeAd2);
            }
        }
    }

    /**
     * Stops the button pulse that onViewAttachedToWindow started; the next attach starts it again.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // A holder is of one class only, so at most one branch runs, and a holder whose pulse was
        // never started is skipped.
        if (holder instanceof StaticAdViewHolder && ((StaticAdViewHolder) holder).pulse != null) {
            ((StaticAdViewHolder) holder).pulse.stop();
        } else if (holder instanceof Big_NativeAdViewHolder2 && ((Big_NativeAdViewHolder2) holder).pulse != null) {
            ((Big_NativeAdViewHolder2) holder).pulse.stop();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Runs for every new holder, so mediation and preferences reflect the latest stored values
        // and the newest PreferenceStore replaces the previous one.
        mediation = PrefsHelper.getString("Mediation", "0");
        preferences = new PreferenceStore(mContext);
        View view;
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);

        // The RECIPE and NATIVE_AD types each get their own layout; WITHOUT_NATIVE_AD and
        // BIG_NATIVE_AD share item_native_ad but use holders that look up different container ids
        // in it.
        if (viewType == RECIPE) {
            view = layoutInflater.inflate(R.layout.item_state, viewGroup, false);
            return new MyViewHolder(view);
        } else if (viewType == NATIVE_AD) {
            view = layoutInflater.inflate(R.layout.item_fb_native_ad, viewGroup, false);
            return new AdViewHolder(view);
        } else if (viewType == WITHOUT_NATIVE_AD) {
            view = layoutInflater.inflate(R.layout.item_native_ad, viewGroup, false);
            return new StaticAdViewHolder(view);
        } else if (viewType == BIG_NATIVE_AD) {
            view = layoutInflater.inflate(R.layout.item_native_ad, viewGroup, false);
            return new Big_NativeAdViewHolder2(view);
        }

        // getItemViewType only ever yields the four constants, each handled by a branch above.
        return null;
    }

    /**
     * Holder for the NATIVE_AD type; only the root view is kept as a field, which fits the empty
     * bind branch for this type.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public AdViewHolder(View view) {
            super(view);
            rootView = view;

            TextView adHeadline = (TextView) view.findViewById(R.id.native_ad_title);
            TextView adBody = (TextView) view.findViewById(R.id.native_ad_social_context);
            Button adCallToAction = (Button) view.findViewById(R.id.native_ad_call_to_action);
            LinearLayout adChoicesContainer = (LinearLayout) view.findViewById(R.id.ad_choices_container);
            MediaView adMedia = (MediaView) view.findViewById(R.id.native_ad_media);
            TextView adAppIcon = (TextView) view.findViewById(R.id.native_ad_body);
            TextView adLabel = (TextView) view.findViewById(R.id.native_ad_sponsored_label);
        }
    }

    /**
     * Holder for WITHOUT_NATIVE_AD rows; its layout holds a static promo container and a native ad
     * container, and onBindViewHolder toggles which of the two is visible.
     */
    public class StaticAdViewHolder extends RecyclerView.ViewHolder {
        public ImageView adStaticAppIcon;
        public ImageView adStaticMedia;
        public TextView adStaticHeadline;
        public TextView adStaticBody;
        public LinearLayout llStaticAdInner;

        public RelativeLayout rlStaticAd, rlStaticLayout16;

        /**
         * Written with its full package name because the simple name MediaView is already imported
         * from com.facebook.ads.
         */
        public com.google.android.gms.ads.nativead.MediaView mediaView;
        public TextView adHeadline, adAdvertiser;
        public TextView adBody, adStore, adPrice;
        public Button adCallToAction;
        public ImageView adAppIcon;
        public RatingBar adStars;
        public NativeAdView nativeAdView;
        /**
         * Stays null until onViewAttachedToWindow starts the animation, which is why the detach
         * callback checks it first.
         */
        public YoYo.YoYoString pulse;

        public StaticAdViewHolder(View view) {
            super(view);

            adStaticAppIcon = view.findViewById(R.id.ad_static_app_icon);
            adStaticMedia = view.findViewById(R.id.ad_static_media);
            adStaticHeadline = view.findViewById(R.id.ad_static_headline);
            adStaticBody = view.findViewById(R.id.ad_static_body);
            llStaticAdInner = view.findViewById(R.id.ll_static_ad_inner);

            rlStaticAd = view.findViewById(R.id.rl_static_ad);
            rlStaticLayout16 = view.findViewById(R.id.rl_static_layout);

            mediaView = view.findViewById(R.id.ad_media);
            this.adHeadline = view.findViewById(R.id.ad_headline);
            this.adBody = view.findViewById(R.id.ad_body);
            this.adCallToAction = view.findViewById(R.id.ad_call_to_action);
            this.adAppIcon = view.findViewById(R.id.ad_app_icon);
            this.adPrice = view.findViewById(R.id.ad_price);
            this.adStars = view.findViewById(R.id.ad_stars);
            this.adStore = view.findViewById(R.id.ad_store);
            this.adAdvertiser = view.findViewById(R.id.ad_advertiser);

            nativeAdView = view.findViewById(R.id.native_ad_view);

            ImageView imageView = view.findViewById(R.id.ad_image);
        }
    }

    /**
     * Holder for RECIPE rows; its fields are private, yet the adapter reads them because an
     * enclosing class may access an inner class's private members.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView images_states, image_arrow;
        private TextView text_view_title, text_view_details;
        private CardView mCardView;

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
     * Static nested, unlike the other holders, so it holds no reference to the adapter; it reads
     * the same ad asset ids as StaticAdViewHolder from the shared layout.
     */
    public static class Big_NativeAdViewHolder2 extends RecyclerView.ViewHolder {

        public LinearLayout linearLayout;
        public RelativeLayout rl_static_ad;
        public ImageView ad_static_app_icon, imageView;
        public ImageView ad_static_media;
        public TextView text_load;
        public TextView ad_static_headline;
        public TextView ad_static_body;
        public LinearLayout ll_static_ad_inner;
        public RelativeLayout rl_main_native_ad_16;
        public RelativeLayout rl_static_layout_16;

        public com.google.android.gms.ads.nativead.MediaView mediaView;

        public TextView ad_headline;
        public TextView ad_body;
        public Button ad_call_to_action;
        public ImageView ad_app_icon;
        public TextView ad_price;
        public RatingBar ad_stars;
        public TextView ad_store;
        public TextView ad_advertiser;

        public NativeAdView nativeAdView;
        public YoYo.YoYoString pulse;

        public Big_NativeAdViewHolder2(View view) {
            super(view);

            ad_static_app_icon = view.findViewById(R.id.ad_static_app_icon);
            ad_static_media = view.findViewById(R.id.ad_static_media);
            ad_static_headline = view.findViewById(R.id.ad_static_headline);
            ad_static_body = view.findViewById(R.id.ad_static_body);
            ll_static_ad_inner = view.findViewById(R.id.ll_static_ad_inner);
            imageView = view.findViewById(R.id.ad_image);

            // These container ids differ from the ones StaticAdViewHolder toggles, so big rows
            // switch between rl_static_layout_16 and rl_main_native_ad_16.
            rl_main_native_ad_16 = view.findViewById(R.id.rl_main_native_ad_16);
            rl_static_layout_16 = view.findViewById(R.id.rl_static_layout_16);

            this.mediaView = view.findViewById(R.id.ad_media);
            this.ad_headline = view.findViewById(R.id.ad_headline);
            this.ad_body = view.findViewById(R.id.ad_body);
            this.ad_call_to_action = view.findViewById(R.id.ad_call_to_action);
            this.ad_app_icon = view.findViewById(R.id.ad_app_icon);
            this.ad_price = view.findViewById(R.id.ad_price);
            this.ad_stars = view.findViewById(R.id.ad_stars);
            this.ad_store = view.findViewById(R.id.ad_store);
            this.ad_advertiser = view.findViewById(R.id.ad_advertiser);
            this.nativeAdView = view.findViewById(R.id.native_ad_view);
        }
    }
}
