/*
 * Shows a paged news list. Each page of up to 20 items comes from a POST whose form fields carry
 * the language id from the fragment arguments and whose Apikey header comes from shared
 * preferences. setData parses the reply, appends NewsItem objects to newsArray, and either builds
 * the list adapter on the first page or notifies it after later pages. A scroll listener asks for
 * the next page when the list nears its end. The loading flag, cleared on every reply path, keeps
 * a second scroll request from starting while one is pending.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.news;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.AuthFailureError;
import unnamed.ApiUrls;
import unnamed.NewsItem;
import com.android.volley.toolbox.StringRequest;
import unnamed.ParamsMapBuilder;
import com.android.volley.toolbox.Volley;
import com.android.volley.VolleyError;

public class
BlankFragment extends Fragment {

    private TextView text;
    /**
     * Language id read from the "name" argument. It stays 0 when the fragment has no arguments and
     * is sent as langid on every request.
     */
    private int id;
    private RecyclerView recyclerView;
    private NewsAdapter_with_ad newsAdapter;
    private ProgressBar progress_HistoryLoader;
    /**
     * The adapter is built on this same list, so items appended here appear once
     * notifyDataSetChanged runs.
     */
    public List<Object> newsArray = new ArrayList<>();
    private ImageView progress_circular;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set after a scroll-triggered request is sent and cleared when its reply or error is handled.
     * While it is true the scroll listener sends nothing.
     */
    private boolean loading;
    /**
     * totalItemCount is the adapter's item count at the last check and also serves as the next
     * request offset. lastVisibleItem is the position of the last row on screen.
     */
    private int totalItemCount, lastVisibleItem;
    private String totalCount = "0";
    private boolean isPageLoad = true;
    private boolean isLoadMore = false;
    /**
     * How many rows from the end the last visible row may be before the next page is requested.
     */
    private int visibleThreshold = 3;
    private int offset = 0;
    private int limit = 20;
    /**
     * Total the server reports. It is 0 until the first reply, which keeps the scroll check off,
     * since 0 < 0 - 1 is false.
     */
    private int total_news_count;
    /**
     * Api key read from the "GCM" preferences in onCreateView; it is empty when none is stored.
     */
    private String key;
    private int click = 0;

    /**
     * Sends one page request. offset is the number of items already loaded, and langid picks the
     * category id sent along: 0 gives 6, any other value gives 24. The loader is shown now and
     * hidden on every reply path. Volley delivers the reply on the main thread.
     */
    private void getDataService(final int offset, final String apiKey,final int langid) {
        final int id_val;
        if (langid == 0) {
            id_val = 6;
        } else {
            id_val = 24;
        }
        progress_HistoryLoader.setVisibility(View.VISIBLE);


        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiUrls.resolve("/news_by_cat_lang_id"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JSONObject object = null;
                        try {
                            object = new JSONObject(response);
                            // The loader is hidden, and paging reopened, whether or not the body
                            // parses as JSON.
                            progress_HistoryLoader.setVisibility(View.GONE);
                            setData(object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            progress_HistoryLoader.setVisibility(View.GONE);
                            loading = false;
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // On a network error the loader is hidden and loading cleared, so the scroll
                // listener can ask for that page again.
                progress_HistoryLoader.setVisibility(View.GONE);
                loading = false;

            }
        }) {
            @Override
            public Map<String, String> getParams() {
                // Form fields are the fixed app code, the chosen category id, the language id, a
                // page size of 20 and the offset. After two full pages the offset is 40.
                HashMap<String, String> map = ParamsMapBuilder.of("app_code", "YOUR_APP_CODE");
                map.put("id", String.valueOf(id_val));
                map.put("language_id", String.valueOf(langid));
                map.put("limit", "20");
                map.put("offset", String.valueOf(offset));
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The api key travels in a request header, not in the form body.
                HashMap<String, String> params = new HashMap<>();
                params.put("Apikey", apiKey);
                return params;
            }
        };
        // getActivity() supplies the context for the queue, so the fragment has to be attached
        // when a page is requested.
        Volley.newRequestQueue(getActivity()).add(stringRequest);
    }


    /**
     * Stores the language id under the "name" key, which onCreateView reads back into id.
     */
    public static BlankFragment newInstance(int ids) {

        Bundle args = new Bundle();
        args.putInt("name", ids);
        BlankFragment fragment = new BlankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads total_news from the nested "response" object, but reads "news" from the top level of
     * the reply. Any missing key or wrong type skips the rest, and parsing stops at the first bad
     * item. Items added before that point stay in the list, and loading is cleared either way.
     */
    private void setData(JSONObject object) {

        try {
            JSONObject objects = object.getJSONObject("response");
            total_news_count = objects.getInt("total_news");
            JSONArray jsonArray = object.getJSONArray("news");

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject newsObject = jsonArray.getJSONObject(i);
                NewsItem mdlHistoryItem = new NewsItem();
                // id, category_id, news_source_id, video_link and type are not stored on the item,
                // yet each must still be present and of the right type in every entry.
                String id = newsObject.getString("id");
                String catID = newsObject.getString("category_id");
                int newSourceId = newsObject.getInt("news_source_id");

                mdlHistoryItem.newsName = newsObject.getString("news_name");
                // languageId and language both take language_id. NewsAdapter_with_ad picks its
                // Read More label from language.
                mdlHistoryItem.languageId = newsObject.getString("language_id");
                mdlHistoryItem.shortDescription = newsObject.getString("short_description");
                String newsId = newsObject.getString("video_link");
                mdlHistoryItem.newsLinkUrl = newsObject.getString("news_link_url");
                mdlHistoryItem.thumbImage = newsObject.getString("thumb_image_1");
                mdlHistoryItem.created = newsObject.getString("created");
                mdlHistoryItem.categoryName = (newsObject.getString("category_name"));
                mdlHistoryItem.newsSourceName = (newsObject.getString("news_source_name"));
                String type = newsObject.getString("type");
                mdlHistoryItem.language = newsObject.getString("language_id");
                mdlHistoryItem.description = newsObject.getString("description");
                newsArray.add(mdlHistoryItem);

            }
            // The first successful reply attaches the layout manager and builds the adapter over
            // newsArray. Later replies only notify, since the adapter already holds the same list.
            if (newsAdapter == null) {

                recyclerView.setLayoutManager(linearLayoutManager);
                newsAdapter = new NewsAdapter_with_ad(getActivity(), newsArray);
                recyclerView.setAdapter(newsAdapter);
            } else {


                newsAdapter.notifyDataSetChanged();
            }

            loading = false;
        } catch (JSONException e) {
            loading = false;
        }
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = (LayoutInflater.from(getActivity())).inflate(R.layout.simpleview, container, false);
        if (getArguments() != null) {
            id = getArguments().getInt("name");
        }
        text = view.findViewById(R.id.text);
        recyclerView = view.findViewById(R.id.recyclerView);
        progress_HistoryLoader = view.findViewById(R.id.progress_HistoryLoader);
        SharedPreferences sharedPref = getActivity().getSharedPreferences("GCM", Context.MODE_PRIVATE);
        key = sharedPref.getString("api_key", "");
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // On a fresh fragment newsAdapter is still null here, so no adapter is attached until the
        // first reply reaches setData.
        recyclerView.setAdapter(newsAdapter);
        // The first page starts at offset 0. loading is not set for it, but the scroll check stays
        // off until this reply sets total_news_count.
        getDataService(0, key,  id);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // This fires when the user scrolls the list
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Once the last stored count reaches total_news_count - 1, counts stop refreshing
                // and no more pages are requested. With 45 reported, nothing happens once the
                // stored count is 44 or more.
                if (totalItemCount < total_news_count - 1) {
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                    // Asks for the next page when the last visible row is within 3 of the end. For
                    // 20 items, that happens once position 17 is visible.
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {

                        // The item count is used as the next offset.
                        getDataService(totalItemCount, key, id);
                        // Set right after the call. Volley posts its reply to the main thread
                        // later, so the reply cannot clear the flag before this line runs.
                        loading = true;

                    }
                }
            }
        });
        return view;
    }


}
