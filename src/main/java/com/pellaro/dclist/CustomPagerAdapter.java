/*
 * Shows a list of image URLs as swipeable pages. Each page is inflated from one layout, loaded
 * asynchronously through Universal Image Loader, and can show a watermark for two particular
 * merchant paths. Taps are reported to the OnImageClick listener with the page position fixed when
 * the page was made. Each page's ImageView is also kept in a static list, so other classes can
 * reach live image views through getCurrentItemView without holding the adapter.
 */
package com.pellaro.dclist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.pellaro.stencil.R;

import java.util.ArrayList;

public class CustomPagerAdapter extends PagerAdapter {

    Context mContext;
    LayoutInflater mLayoutInflater;
    ArrayList<MultiImage> mArrymultiImages = new ArrayList<>();
    private OnImageClick mListner;
    private DisplayImageOptions options;
    /**
     * Universal Image Loader's singleton must be initialised with a configuration before the first
     * page is created.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();

    public CustomPagerAdapter(Context context, ArrayList<MultiImage> arrymultiImages,
                              OnImageClick listener) {
        mContext = context;
        mArrymultiImages = arrymultiImages;
        mListner = listener;
        // Clearing here drops the views registered by any earlier adapter, even if that adapter's
        // pages are still on screen.
        mIvList.clear();
        mLayoutInflater = (LayoutInflater)
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // An empty or failing URL shows ic_error. resetViewBeforeLoading clears the reused view
        // first, and each image fades in over 300 ms.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_error)
                .showImageOnFail(R.drawable.ic_error).resetViewBeforeLoading(true).cacheOnDisk(true)
                .considerExifParams(true).displayer(new FadeInBitmapDisplayer(300)).build();
    }

    @Override
    public int getCount() {
        // A null list yields zero pages and does not throw.
        return mArrymultiImages != null ? mArrymultiImages.size() : 0;
    }

    /**
     * The image views of the live pages of the newest adapter, in the order in which the pages
     * were created, not pager positions. A destroyed page leaves it, and a new adapter empties it.
     */
    public static ArrayList<ImageView> mIvList = new ArrayList<>();

    /**
     * Example: pages 0, 1 and 2 are created, then page 0 is destroyed. The list is now the views
     * of pages 1 and 2, so index 0 returns page 1's view. An index outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public static ImageView getCurrentItemView(int index) {
        return mIvList.get(index);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the root view returned by instantiateItem, so reference equality is
        // enough. That root must be a LinearLayout, because this method and destroyItem both cast
        // to it.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = mLayoutInflater.inflate(R.layout.item_image_fullview, container,
                false);

        ImageView imageView = itemView.findViewById(R.id.imageView);
        TextView tvWaterMark = itemView.findViewById(R.id.watermark_tv);

        setWaterMark(tvWaterMark);
        // The position must be below the list size, or get throws.
        imageLoader.displayImage(mArrymultiImages.get(position).getUrl(),
                imageView, options);
        mIvList.add(imageView);
        // A click fires once per tap; a swipe is taken by the pager and clicks nothing.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fixed when the page is created, so the listener gets that value
                // even if the list changes later without new pages being built.
                mListner.onImageClick(v, position);
            }
        });
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
        // remove finds the same ImageView instance. If a newer adapter already cleared the list,
        // this removes nothing.
        mIvList.remove(((LinearLayout) object).findViewById(R.id.imageView));
    }

    /**
     * The watermark is shown for just two merchant paths. If neither matches, the view's
     * visibility and text are left as the layout sets them.
     */
    private void setWaterMark(TextView txtWaterMark) {

        if (ClientConfig.merchantPath.equalsIgnoreCase("ARHAM")) {
            txtWaterMark.setVisibility(View.VISIBLE);
            txtWaterMark.bringToFront();
            try {
                // The buyer name takes priority, then the company name, then the phone number. If
                // all three are null or empty, the text is left unchanged.
                if (AppProperty.buyerName != null
                        && !AppProperty.buyerName.equalsIgnoreCase("")) {
                    txtWaterMark.setText(AppProperty.buyerName);
                } else if (AppProperty.buyercompanyName != null
                        && !AppProperty.buyercompanyName.equalsIgnoreCase("")) {
                    txtWaterMark.setText(AppProperty.buyercompanyName);
                } else if (AppProperty.buyerphone != null
                        && !AppProperty.buyerphone.equalsIgnoreCase("")) {
                    txtWaterMark.setText(AppProperty.buyerphone);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This is a separate if and not an else-if, so both checks run. Each one compares the
        // whole path ignoring case.
        if (ClientConfig.merchantPath.equalsIgnoreCase("HARAAUTOSPARES")) {
            txtWaterMark.setVisibility(View.VISIBLE);
            txtWaterMark.bringToFront();
            try {
                txtWaterMark.setText(R.string.watermark_text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
