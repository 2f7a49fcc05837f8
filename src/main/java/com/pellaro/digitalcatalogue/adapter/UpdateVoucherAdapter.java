/*
 * Shows the lines of a voucher in a RecyclerView. setData copies QuoteDetail rows into the
 * adapter's own list, and each bind fills in the name, codes, quantity, price, amount and image.
 * Each bind also builds a per-row stock breakdown from the row's multiStockData JSON, shown
 * through a nested UpdateVoucherStockRackListAdapter. Clicks on the custom price button, the
 * scanner icon and the nested stock rows all go to the PickListActivity.RecyclerListener given at
 * construction. disableScanner and the app's godown column features decide which controls and
 * columns a row shows when it is next bound.
 */
package com.pellaro.digitalcatalogue.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.StockPickList;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.activity.PickListActivity;
import com.pellaro.digitalcatalogue.network.model.ProductStockInfo;
import com.pellaro.listner.ClickListener;
import com.pellaro.listner.RecyclerTouchListener;
import com.pellaro.model.data.QuoteDetail;
import com.plexussquaredc.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UpdateVoucherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Adapter-owned list that setData fills by copying, so adds or removes on the caller's list do
     * not reach it until setData runs again.
     */
    private final ArrayList<QuoteDetail> pickLists = new ArrayList<>();
    private final PickListActivity.RecyclerListener listner;
    private final DisplayImageOptions mDisplayOpns;
    private final Context context;
    private final WebServices services = new WebServices();
    /**
     * Read on every bind to show or hide the scanner icon.
     */
    private boolean mDisabled = false;

    public UpdateVoucherAdapter(Context context, PickListActivity.RecyclerListener listener) {
        this.context = context;
        this.listner = listener;

        // Built once and reused for every row: ic_error shows while loading, for an empty URL and
        // on failure, with memory and disk caching, a 50 ms delay, a one-second fade-in and
        // RGB_565 bitmaps.
        mDisplayOpns = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_error)
                .showImageOnLoading(R.drawable.ic_error)
                .showImageOnFail(R.drawable.ic_error)
                .resetViewBeforeLoading(true)
                .delayBeforeLoading(50).cacheInMemory(true)
                .displayer(new FadeInBitmapDisplayer(1000))
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheOnDisk(true).build();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_picklist, viewGroup, false);
        return new PickListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QuoteDetail pickList = pickLists.get(position);
        PickListHolder vh = (PickListHolder) holder;
        vh.product_name_text_view.setText(pickList.productName);
        // Joins the non-empty item code, colour and size, each followed by five spaces; for
        // example, code A1, no colour and size XL give "A1     XL     ".
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(pickList.itemCode)) {
            sb.append(pickList.itemCode);
            sb.append("     ");
        }
        if (!TextUtils.isEmpty(pickList.color)) {
            sb.append(pickList.color);
            sb.append("     ");
        }
        if (!TextUtils.isEmpty(pickList.sizeUnitValue)) {
            sb.append(pickList.sizeUnitValue);
            sb.append("     ");
        }


        if (mDisabled) {
            vh.scanner_iv.setVisibility(View.INVISIBLE);
            vh.scanner_iv.setEnabled(false);
        } else {
            vh.scanner_iv.setVisibility(View.VISIBLE);
            vh.scanner_iv.setEnabled(true);
        }
        // The offer line shows only for a positive scheme quantity and is set to GONE otherwise,
        // so a recycled row does not keep an earlier offer.
        if (pickList.schemeQuantity > 0) {
            vh.scheme_qty_text_view.setVisibility(View.VISIBLE);

            vh.scheme_qty_text_view.setText("Offer qty : " + String.valueOf(pickList.schemeQuantity));
        } else {
            vh.scheme_qty_text_view.setVisibility(View.GONE);
        }

        vh.item_code_text_view
                .setText(sb.toString());
        // Plain quantity, which is replaced below by a picked/ordered fraction when the row has
        // stock data.
        vh.quantity_text_view.setText(String.valueOf(pickList.quantity));

        // The custom price button needs both the CUSTOM_PRICE user permission and
        // AppProperty.showPrice.
        if (Util.hasUserPermission(UILApplication.getAppContext().getString(R.string
                .CUSTOM_PRICE)) && AppProperty.showPrice) {
            vh.custom_price_button.setVisibility(View.VISIBLE);
        } else
            vh.custom_price_button.setVisibility(View.GONE);

        // A parse failure logs the error and shows 0.00, as for missing product info.
        try {
            // productInfoJson is parsed again on every bind; Gson returns null for null or empty
            // JSON, which leads to the 0.00 branch.
            ProductStockInfo productStockInfo = new Gson().fromJson
                    (pickList.productInfoJson,
                            ProductStockInfo.class);
            if (productStockInfo != null) {
                double price = 0;
                // A positive priceNew overrides the product's price1.
                if (pickList.priceNew > 0) {
                    price = pickList.priceNew;
                } else {
                    price = productStockInfo.price1;
                }

                // The price shown comes from Util.getPwtPrice with the row's GST, while the amount
                // multiplies the base price by the quantity, so price 100 and quantity 3 give an
                // amount of 300 whatever getPwtPrice returns.
                double priceWithTax = Util.getPwtPrice(String.valueOf(price), pickList.GST);
                double amount = price * pickList.quantity;
                ((PickListHolder) holder).price_text_view
                        .setText(Util.addCurrencySymbol() + Util.format(priceWithTax));
                ((PickListHolder) holder).amount_text_view
                        .setText(Util.addCurrencySymbol() + Util.format(amount));
            } else {
                ((PickListHolder) holder).price_text_view
                        .setText(Util.addCurrencySymbol() + "0.00");
                ((PickListHolder) holder).amount_text_view
                        .setText(Util.addCurrencySymbol() + "0.00");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ((PickListHolder) holder).price_text_view
                    .setText(Util.addCurrencySymbol() + "0.00");
            ((PickListHolder) holder).amount_text_view
                    .setText(Util.addCurrencySymbol() + "0.00");
        }

        String ipAddress = ClientConfig.FILES_HOSTNAME;
        String image = pickList.productImage;
        // The URL is the files host, the upper-cased merchant path, the platform file separator
        // and the image name, joined with nothing else between them.
        String imgPath = ipAddress + ClientConfig.merchantPath.toUpperCase() + File.separator + image;
        imageLoader.displayImage(imgPath, vh.imageView, mDisplayOpns);

        vh.custom_price_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the holder's adapter position, read at click time, and the position
                // captured when this row was bound; the two differ if rows moved without a rebind.
                listner.OnClickListItem(holder.getAdapterPosition(), position);
            }
        });

        // A new layout manager and a new nested adapter are made on every bind, and they replace
        // the ones left on a recycled holder.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        ArrayList<StockPickList> productStockList = new ArrayList<>();

        Gson gsonObj = new Gson();
        List<StockPickList> list = new ArrayList<>();
        // With no multiStockData the list stays empty, which selects the branch below that hides
        // the stock list.
        if (!TextUtils.isEmpty(pickList.multiStockData)) {
            list = gsonObj.fromJson(pickList.multiStockData,
                    new TypeToken<List<StockPickList>>() {
                    }.getType());

        }
        if (list.size() > 0 && !TextUtils.isEmpty(pickList.multiStockData)) {
            int cn = 0;
            // The running total is rewritten into the quantity text on each pass, so the last
            // write wins; stock rows of 2 and 3 against quantity 10 show "5/10".
            for (StockPickList pl : list) {
                cn += pl.qty;
                productStockList.add(pl);
                vh.quantity_text_view.setText(String.format
                        ("%d/%d", cn, pickList.quantity));
            }
            // The nested list and its header show only when there is at least one stock row.
            vh.stock_rack_rv.setVisibility(View.VISIBLE);
            vh.header_layout.setVisibility(View.VISIBLE);

        } else {
            vh.stock_rack_rv.setVisibility(View.GONE);
            vh.header_layout.setVisibility(View.GONE);

        }
        // Only OnClickItem is forwarded, with the outer row's current adapter position in place of
        // the nested position; the other two callbacks do nothing.
        UpdateVoucherStockRackListAdapter stockAdapter = new UpdateVoucherStockRackListAdapter(context, productStockList,
                new PickListActivity.RecyclerListener() {
                    @Override
                    public void OnClickListItem(int adapterPosition, int bindPosition) {

                    }

                    @Override
                    public void OnClickItem(StockPickList stockPickList, int position) {
                        listner.OnClickItem(stockPickList, holder.getAdapterPosition());
                    }

                    @Override
                    public void OnClickView(View view, int position) {

                    }
                });
        // The touch listener is added once per row holder, so a recycled row does not collect
        // more; both callbacks do nothing.
        if (!vh.stockTouchListenerAdded) {
            vh.stockTouchListenerAdded = true;
            vh.stock_rack_rv.addOnItemTouchListener(new RecyclerTouchListener(context, vh.stock_rack_rv, new ClickListener() {
                @Override
                public void onClick(View view, int position) {
                }

                @Override
                public void onLongClick(View view, int position) {
                }
            }));
        }
        vh.stock_rack_rv.setLayoutManager(layoutManager);
        vh.stock_rack_rv.setAdapter(stockAdapter);


        // Scanner clicks report the clicked view and the row's current adapter position.
        vh.scanner_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listner.OnClickView(view, holder.getAdapterPosition());

            }
        });

        // Each column's header view follows whether its key is in the app's godown column list,
        // using the same keys as the column checks in the nested adapter.
        if (UILApplication.getAppFeatures().getGodown_columns().contains("stock")) {
            vh.stock_textview.setVisibility(View.VISIBLE);
        } else {
            vh.stock_textview.setVisibility(View.GONE);

        } if (UILApplication.getAppFeatures().getGodown_columns().contains("ExpiryDate")) {
            vh.expiry_date.setVisibility(View.VISIBLE);
        } else {
            vh.expiry_date.setVisibility(View.GONE);
        }
        if (UILApplication.getAppFeatures().getGodown_columns().contains("batch")) {
            vh.batch_no.setVisibility(View.VISIBLE);
        } else {
            vh.batch_no.setVisibility(View.GONE);
        }

        vh.godown_name.setVisibility(View.VISIBLE);
        vh.rack_name.setVisibility(View.VISIBLE);
        if (UILApplication.getAppFeatures().getGodown_columns().contains("godownName")) {
            vh.godown_name.setVisibility(View.VISIBLE);
        } else {
            vh.godown_name.setVisibility(View.GONE);

        }
        if (UILApplication.getAppFeatures().getGodown_columns().contains("rackName")) {
            vh.rack_name.setVisibility(View.VISIBLE);
        } else {
            vh.rack_name.setVisibility(View.GONE);

        }
        if (UILApplication.getAppFeatures().getGodown_columns().contains("barcode")) {
            vh.barcode_tv.setVisibility(View.VISIBLE);
        } else {
            vh.barcode_tv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return pickLists.size();
    }


    /**
     * Finds the row's views once at creation and applies WebServices.setFont to the parent layout;
     * stockTouchListenerAdded records whether the nested list already has its touch listener.
     */
    public static class PickListHolder extends RecyclerView.ViewHolder {

        TextView product_name_text_view;
        TextView quantity_text_view;
        TextView scheme_qty_text_view;
        TextView item_code_text_view;
        TextView color_text_view;
        TextView size_text_view;
        TextView price_text_view;
        TextView amount_text_view;
        ImageView imageView;
        LinearLayout parent;
        ImageButton custom_price_button;
        WebServices services = new WebServices();
        TextView godown_name;
        TextView rack_name;
        TextView stock_textview;
        TextView batch_no;
        TextView expiry_date;
        TextView barcode_tv;
        RecyclerView stock_rack_rv;
        LinearLayout header_layout;
        LinearLayout name_layout;
        LinearLayout item_code_layout;
        ImageView scanner_iv;
        LinearLayout amount_layout;
        LinearLayout price_layout;
        boolean stockTouchListenerAdded;

        public PickListHolder(View itemView) {
            super(itemView);
            stock_rack_rv = itemView.findViewById(R.id.recycler_stock_rack_listrv);
            header_layout = itemView.findViewById(R.id.header_layout);
            scanner_iv = itemView.findViewById(R.id.scanner_iv);
            custom_price_button = itemView.findViewById(R.id.custom_price_image_button);
            product_name_text_view = itemView.findViewById(R.id.product_name_text_view);
            quantity_text_view = itemView.findViewById(R.id.quantity_text_view);
            scheme_qty_text_view = itemView.findViewById(R.id.scheme_qty_text_view);
            item_code_text_view = itemView.findViewById(R.id.item_code_text_view);
            price_text_view = itemView.findViewById(R.id.price_text_view);
            amount_text_view = itemView.findViewById(R.id.amount_text_view);
            imageView = itemView.findViewById(R.id.product_image_view);
            godown_name = itemView.findViewById(R.id.godown_name);
            rack_name = itemView.findViewById(R.id.rack_name);
            stock_textview = itemView.findViewById(R.id.stock_textview);
            batch_no = itemView.findViewById(R.id.batch_no);
            expiry_date = itemView.findViewById(R.id.expiry_date);
            barcode_tv = itemView.findViewById(R.id.barcode_tv);
            parent = itemView.findViewById(R.id.parent);
            services.setFont(parent);
        }
    }

    /**
     * Replaces the contents rather than the list reference and redraws every row, so an empty list
     * clears the adapter.
     */
    public void setData(ArrayList<QuoteDetail> pickLists) {
        this.pickLists.clear();
        this.pickLists.addAll(pickLists);
        notifyDataSetChanged();
    }

    /**
     * Takes effect only when each row is next bound, because nothing here notifies the adapter.
     */
    public void disableScanner(boolean disabled) {
        mDisabled = disabled;
    }
}
