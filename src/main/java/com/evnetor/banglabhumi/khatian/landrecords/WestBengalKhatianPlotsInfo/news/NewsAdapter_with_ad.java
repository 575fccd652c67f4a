/*
 * Binds NewsItem entries from BlankFragment's shared list to rows of the news_desc layout. Each
 * row shows the thumbnail, title, descriptions, source, category, a reformatted time, and a
 * read-more label chosen by language. Touching the source label opens PrivacyPolicyActivity with
 * the title and url as intent extras, and only when the url is non-empty. Touching the card opens
 * News_FullDescActivity with the whole list and the row position. The list is held by reference,
 * so the fragment appends to it and then calls notifyDataSetChanged.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.news;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Activities.PrivacyPolicyActivity;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.R;
import com.facebook.ads.Ad;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.bumptech.glide.Glide;
import unnamed.NewsItem;
import unnamed.PrefsHelper;

public class NewsAdapter_with_ad extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The same list object the fragment appends to, so getItemCount always reports its current
     * size.
     */
    public List<Object> mValues;
    /**
     * The activity loads images through Glide and starts the screens opened by clicks.
     */
    public Activity mContext;
    public static final int RECIPE = 0;
    public static final int NATIVE_AD = 1;
    public static final int WITHOUT_NATIVE_AD = 2;


    public NewsAdapter_with_ad(Activity context, List<Object> items) {
        mValues = items;
        mContext = context;
    }


    @Override
    public int getItemCount() {
        return mValues.size();
    }


    /**
     * Holds the views of one news_desc row. findViewById leaves a field null when its id is absent
     * from the layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, titleText_full;
        public ImageView fullImageView;
        public ImageView halfImageView;
        public TextView newsRef;
        public TextView timeTextView;
        private final CardView cardview;
        public TextView categoryText;
        public TextView descText;
        public TextView readMoreText;
        public RelativeLayout halfImgLayout;

        public ViewHolder(View view) {

            super(view);
            titleText = view.findViewById(R.id.title_text);
            descText = view.findViewById(R.id.desc_text);
            titleText_full = view.findViewById(R.id.sub_heading_full);
            fullImageView = view.findViewById(R.id.full_image);
            halfImageView = view.findViewById(R.id.half_image);
            readMoreText = view.findViewById(R.id.read_more);
            cardview = view.findViewById(R.id.cardview);
            timeTextView = view.findViewById(R.id.news_time);
            newsRef = view.findViewById(R.id.news_references);
            categoryText = view.findViewById(R.id.category_name_text);
            halfImgLayout = view.findViewById(R.id.halfImgLayout);


        }
    }


    @Override
    public int getItemViewType(int position) {
        // Classifies entries by runtime class in a fixed order: a NewsItem is RECIPE, an Ad is
        // NATIVE_AD, and anything else, null included, is WITHOUT_NATIVE_AD.
        Object recyclerViewItem = mValues.get(position);
        if (recyclerViewItem instanceof NewsItem) {
            return RECIPE;
        } else if (recyclerViewItem instanceof Ad) {
            return NATIVE_AD;
        } else {
            return WITHOUT_NATIVE_AD;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case RECIPE:
                // The cast holds because onCreateViewHolder returns this ViewHolder for every view
                // type.
                ViewHolder recipeHolder = (ViewHolder) holder;

                final NewsItem item = (NewsItem) mValues.get(position);
                Glide.with(mContext).load(item.thumbImage).into(recipeHolder.halfImageView);
                // Each field is set when it is non-empty and cleared otherwise, so a recycled row
                // keeps no text from its previous item.
                if (item.newsName != null && !item.newsName.isEmpty()) {
                    recipeHolder.titleText.setText(item.newsName);
                    recipeHolder.titleText_full.setText(item.newsName);
                } else {
                    recipeHolder.titleText.setText("");
                    recipeHolder.titleText_full.setText("");
                }
                if (item.shortDescription != null && !item.shortDescription.isEmpty())
                    recipeHolder.descText.setText(item.shortDescription);
                else recipeHolder.descText.setText("");
                // A non-empty source name is shown with a leading # sign.
                if (item.newsSourceName != null && !item.newsSourceName.isEmpty())
                    recipeHolder.newsRef.setText("#" + item.newsSourceName);
                else recipeHolder.newsRef.setText("");
                if (item.categoryName != null && !item.categoryName.isEmpty())
                    recipeHolder.categoryText.setText(item.categoryName);
                else recipeHolder.categoryText.setText("");
                // created is read with the input pattern and shown as a short weekday, a two-digit
                // day and a short month. A value that fails to parse is shown empty.
                if (item.created != null && !item.created.isEmpty())
                    recipeHolder.timeTextView.setText(setDateFormat(item.created, "yyyyy-MM-dd HH:mm:ss", "EEE, dd MMM"));
                else recipeHolder.timeTextView.setText("");

                // The url is captured at bind time and checked on click, so an item with no link
                // opens nothing.
                final String url = item.newsLinkUrl;
                // A language of "0" picks the Devanagari label and any other value picks Read
                // More. language must be non-null here; items built by BlankFragment.setData get
                // it through getString, so they always have a value.
                if (item.language.equals("0"))
                    recipeHolder.readMoreText.setText("और जानिए");
                else
                    recipeHolder.readMoreText.setText(("Read More"));

                recipeHolder.newsRef.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (url != null && !url.isEmpty()) {
                            // Title and url travel as intent extras here, unlike the preference
                            // store used by NewsAdapterPageScreen.
                            Intent intent = new Intent(mContext, PrivacyPolicyActivity.class);
                            intent.putExtra("title", item.newsName);
                            intent.putExtra("url", item.newsLinkUrl);
                            mContext.startActivity(intent);
                        }
                    }
                });
                // Listeners are reset on each bind, so a recycled row acts on the item and
                // position captured for it.
                recipeHolder.cardview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, News_FullDescActivity.class);
                        // The list goes whole with this position so the next screen can open at
                        // this item. The cast needs a Serializable list, which the fragment's
                        // ArrayList is.
                        intent.putExtra("news_list", (Serializable) mValues);
                        intent.putExtra("position", position);
                        intent.putExtra("Language", item.languageId);
                        mContext.startActivity(intent);
                    }
                });
                break;
            case WITHOUT_NATIVE_AD:
                PlaceholderViewHolder viewholder = (PlaceholderViewHolder) holder;
                String val = PrefsHelper.getString("Mediation", "0");
                // the native ad views are never set up, so this item type always fails
                if (val.equals("0")) {
                    throw new NullPointerException();
                }
                throw new NullPointerException();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every view type receives a ViewHolder over the news_desc layout.
        View itemView = inflater.inflate(R.layout.news_desc, parent, false);
        return new ViewHolder(itemView);

    }

    public class PlaceholderViewHolder extends RecyclerView.ViewHolder {

        protected PlaceholderViewHolder() {
            super(null);
        }
    }


    /**
     * Parses sInputDate with sInputFormat and rewrites it with sOutPutFormat, both in English.
     * Null, empty or unparseable input gives an empty string, so a bad time leaves the label
     * blank.
     */
    public String setDateFormat(String sInputDate, String sInputFormat, String sOutPutFormat) {
        if (sInputDate != null && !sInputDate.isEmpty()) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(sOutPutFormat, Locale.ENGLISH);
                SimpleDateFormat format_new = new SimpleDateFormat(sInputFormat, Locale.ENGLISH);
                Date date = format_new.parse(sInputDate);
                return format.format(date);
            } catch (Exception e1) {
                e1.printStackTrace();
                return "";
            }
        } else
            return "";
    }
}
