/*
 * Shows a product's images full screen. The intent's URL list becomes MultiImage items, and only
 * the one at the start position is marked selected. The pager and the thumbnail strip share that
 * list. Tapping a page shows or hides the strip. Tapping a thumbnail moves the selection mark to
 * it and turns the pager to the same index.
 */
package com.pellaro.digitalcatalogue;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pellaro.dclist.Constants;
import com.pellaro.dclist.CustomPagerAdapter;
import com.pellaro.dclist.MultiImage;
import com.pellaro.dclist.MultiImageListAdapter;

import java.util.ArrayList;

/**
 * A product's images full screen, with the strip of all its images below. Opened with the image
 * URLs (Constants.Extra.IMAGE_URLS) and the one to show first (Constants.Extra.IMAGE_POSITION).
 */
public class FullScreenImageActivity extends AppCompatActivity {

    private final ArrayList<MultiImage> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);
        ArrayList<String> urls = getIntent().getStringArrayListExtra(Constants.Extra.IMAGE_URLS);
        // Defaults to 0, the first image, when the extra is absent.
        int position = getIntent().getIntExtra(Constants.Extra.IMAGE_POSITION, 0);
        // Only the item whose index equals position is marked, so an out-of-range position leaves
        // none selected.
        for (int i = 0; i < urls.size(); i++) images.add(new MultiImage(urls.get(i), i == position));

        ViewPager pager = findViewById(R.id.pager);
        RecyclerView strip = findViewById(R.id.image_strip);
        pager.setAdapter(new CustomPagerAdapter(this, images,
                (view, index) -> strip.setVisibility(strip.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE)));
        pager.setCurrentItem(position);
        strip.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        strip.setAdapter(new MultiImageListAdapter(this, images, (view, index) -> {
            // Clears every other mark, so exactly one thumbnail stays selected.
            for (int i = 0; i < images.size(); i++) images.get(i).setSelected(i == index);
            pager.setCurrentItem(index);
        }));
    }
}
