package com.pellaro.digitalcatalogue.fragment;

import android.graphics.Typeface;
import android.nfc.NfcAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.Constants;
import com.pellaro.dclist.Product;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.listner.RecyclerListner;
import com.plexussquaredc.util.PreferenceManager;
import com.plexussquaredc.util.Util;

import java.util.ArrayList;
import java.util.List;

public class MyItemRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static MyItemRecyclerViewAdapter mItemAdapter;
    private final WebServices mWs = new WebServices();
    private final RecyclerListner mRecyclerListner;
    private final List<Product> mValues;
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    private final DisplayImageOptions options;
    private final NfcAdapter mNfcAdapter;
    private final int lastPosition = -1;
    private final String more = Util.getHtmlMoreTag();
    private final ArrayList<Integer> mSelectedProductIds = new ArrayList<>();
    Typeface mFont;
    private int mStoreOption = 0;
    private int selectedProductId = 0;
    private boolean addAll = false;

    public MyItemRecyclerViewAdapter(List<Product> items, RecyclerListner mRecyclerListner) {
        mFont = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyle);
        // The newest adapter is kept statically so that selectedCount() reports the selection of
        // whichever adapter was created last.
        mItemAdapter = this;
        // click event listner
        this.mRecyclerListner = mRecyclerListner;
        // default value for multiStore.
        mStoreOption = PreferenceManager.getIntPreference(UILApplication.getAppContext(), "selected_store");
        // get the NfcAdapter object
        mNfcAdapter = NfcAdapter.getDefaultAdapter(UILApplication.getAppContext());

        mValues = items;

        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_error)
                .showImageOnFail(R.drawable.ic_error)
                .resetViewBeforeLoading(true).cacheOnDisk(true)
                .considerExifParams(true).build();

        // The preference is read again here so that the restricted-cart override below is applied
        // last and takes precedence.
        mStoreOption = PreferenceManager.getIntPreference(UILApplication.getAppContext(), "selected_store");
        // a category with a restricted cart forces the store option
        if (!AppProperty.selCat.equalsIgnoreCase("") && Util.isCartRestricted(AppProperty.selCat)) {
            mStoreOption = 1;
        }
    }

    /**
     * Returns 0 until an adapter has been constructed.
     */
    public static int selectedCount() {
        if (null != mItemAdapter) {
            return mItemAdapter.getSelectedCount();
        }
        return 0;
    }

    public void removeSelection() {
        mSelectedProductIds.clear();
        Product p;
        // Selection flags live on the shared Constants.productsToDisplay list, so its indices must
        // match this adapter's positions for notifyItemChanged to refresh the right row.
        for (int i = 0; i < Constants.productsToDisplay.size(); i++) {
            p = Constants.productsToDisplay.get(i);
            if (p.isSelected()) {
                p.setSelected(false);
                Constants.productsToDisplay.set(i, p);
                notifyItemChanged(i);
            }
        }
    }

    public void addSelection(int position, boolean longClick) {
        // The position must be a valid index into Constants.productsToDisplay.
        final Product p = Constants.productsToDisplay.get(position);
        if (mSelectedProductIds.contains(p.getProductId())) {

            if (longClick) {
                // A long click on a selected product keeps it selected instead of toggling it off;
                // a short click toggles.
                mSelectedProductIds.remove(p.getProductId());
                mSelectedProductIds.add(p.getProductId());
                p.setSelected(true);
            } else {
                mSelectedProductIds.remove(p.getProductId());
                p.setSelected(false);
            }
            Constants.productsToDisplay.set(position, p);
        } else {
            mSelectedProductIds.add(p.getProductId());
            p.setSelected(true);
            Constants.productsToDisplay.set(position, p);
        }
        // When the last selection is cleared, multi-list mode ends in both fragments, their
        // default menus come back, and the whole list is redrawn so no item stays marked.
        if (getSelectedCount() == 0) {
            //set Multi-List mode false...
            removeSelection();
            notifyDataSetChanged();
            ProductViewPagerFragment.MULTILISTMODE = false;
            ImageSearchGridFragment.MULTILISTMODE = false;
            ProductViewPagerFragment.hideDefaultMenu(false);
            ImageSearchGridFragment.hideDefaultMenu(false);
        } else {
            notifyItemChanged(position);
        }
    }

    /**
     * Only the selected flags on products are cleared. mSelectedProductIds is left as it is, so
     * getSelectedCount() does not change.
     */
    public void removeAll() {
        Product p;
        for (int i = 0; i < Constants.productsToDisplay.size(); i++) {
            p = Constants.productsToDisplay.get(i);
            if (Constants.productsToDisplay.get(i).isSelected()) {
                p.setSelected(false);
                Constants.productsToDisplay.set(i, p);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * @return the number of selected products
     */
    public int getSelectedCount() {
        return mSelectedProductIds.size();
    }

    /**
     * @return the mSelectedProductIds
     */
    public ArrayList<Integer> getSelectedIds() {
        // This is the live list, not a copy, so changes made by callers also change this adapter's
        // selection count.
        return mSelectedProductIds;
    }

}
