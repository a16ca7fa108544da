/*
 * Shows a pager of images, one per comma-separated URL in the "json" intent extra, opened at the
 * page given by the "Position" extra; tapping any image goes back. onCreate reads the extras and
 * builds the adapter before loadImages turns the URLs into pager items.
 */
package com.valvotor.dinggangshixi.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.Adapter.ImagePagerAdapter;
import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.util.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ImageActivity extends FragmentActivity {
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.activity_image)
    RelativeLayout mActivityImage;

    private String type = "";
    private ArrayList<String> imageUrls;
    private ImagePagerAdapter pagerAdapter;
    private int position = 0;
    private String json = "";
    private ArrayList<Map<String, Object>> imageItems;

    /**
     * Each item is a map holding the URL and a fresh ImageView, handed to the adapter before the
     * adapter is set on the pager. For example, json "a.jpg,b.jpg" with Position "1" gives two
     * pages with the second shown. An empty json still yields one item with an empty URL, because
     * splitting an empty string returns one empty part.
     */
    public void loadImages() {
        String str[] = json.split(",");
        imageUrls.clear();
        for (int i=0;i<str.length; i++){
            imageUrls.add(str[i]);
        }

        for (String url : imageUrls) {
            Map<String, Object> map = new HashMap<>();
            map.put("url", url);
            map.put("view", new ImageView(this));
            imageItems.add(map);
        }
        DebugLog.logVerbose("{mmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmm");
        DebugLog.logVerbose(imageItems.toString());
        pagerAdapter.setImages(imageItems);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        ButterKnife.bind(this);
        imageItems = new ArrayList<>();
        Intent intent = getIntent();
        imageUrls = new ArrayList<>();
        type = intent.getStringExtra("type");
        // Position arrives as a string, and Integer.parseInt throws if it is absent or not
        // numeric.
        position = Integer.parseInt(intent.getStringExtra("Position"));
        json = intent.getStringExtra("json");
        pagerAdapter = new ImagePagerAdapter(this, type);
        pagerAdapter.setOnImageClickListener(new ImagePagerAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(int position) {
                onBackPressed();
            }
        });
        loadImages();
    }
}
