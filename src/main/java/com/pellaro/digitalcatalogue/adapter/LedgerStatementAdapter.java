/*
 * Shows a ledger statement as a list in which each LedgerStatement entry becomes either a party
 * header or a voucher row, chosen by getItemViewType from the entry's type. onCreateViewHolder
 * inflates the layout for that view type, and onBindViewHolder fills it by checking which holder
 * class it received. The entry list is held by reference, so changes the caller makes to it appear
 * only after the caller notifies this adapter. Both holder classes are inner classes, so they
 * share the adapter's single WebServices instance for font setup.
 */
package com.pellaro.digitalcatalogue.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pellaro.dclist.LedgerStatement;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.listner.RecyclerListner;
import com.plexussquaredc.util.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class LedgerStatementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM = 0;
    private static final int ITEM_HEADER = 1;
    /**
     * One instance per adapter, used by every holder it creates when that holder passes its root
     * layout to setFont.
     */
    private final WebServices webServices = new WebServices();
    /**
     * The caller's list itself, not a copy; getItemCount, getItemViewType and onBindViewHolder all
     * read it by position.
     */
    private final ArrayList<LedgerStatement> mReportList;
    private final Context mContext;
    private final RecyclerListner mListner;

    public LedgerStatementAdapter(Context context, RecyclerListner mListener, ArrayList<LedgerStatement> reportList) {
        this.mContext = context;
        this.mListner = mListener;
        this.mReportList = reportList;
    }

    /**
     * Caches the views of one voucher row; the amount view shows whichever of credit or debit the
     * entry carries.
     */
    public class OutstandingHolder extends RecyclerView.ViewHolder {
        TextView particularsTv;
        TextView nameTv;
        TextView ledgerNameTv;
        TextView typeTv;
        TextView dateTv;
        TextView voucherNumberTv;
        TextView amountTv;
        LinearLayout parent;

        public OutstandingHolder(View itemView) {
            super(itemView);
            parent = itemView.findViewById(R.id.parent);
            particularsTv = itemView.findViewById(R.id.purticular_textview);
            nameTv = itemView.findViewById(R.id.party_name_textview);
            dateTv = itemView.findViewById(R.id.date_textview);
            ledgerNameTv = itemView.findViewById(R.id.ledger_name_textview);
            typeTv = itemView.findViewById(R.id.type_textview);
            voucherNumberTv = itemView.findViewById(R.id.number_textview);
            amountTv = itemView.findViewById(R.id.debit_textview);
            webServices.setFont(parent);
        }
    }

    /**
     * Caches the header row's views; only the name is filled during binding.
     */
    public class OutstandingHeaderHolder extends RecyclerView.ViewHolder {
        TextView totalReceivable;
        TextView totalPayable;
        TextView balanceAmount;
        TextView name;
        LinearLayout parent;

        public OutstandingHeaderHolder(View view) {
            super(view);
            parent = view.findViewById(R.id.parent);

            totalReceivable = view.findViewById(R.id.receivable_amount_textview);
            totalPayable = view.findViewById(R.id.payable_amount_textview);
            balanceAmount = view.findViewById(R.id.balance_amount_textview);
            name = view.findViewById(R.id.name_textview);
            webServices.setFont(parent);

            // The name scrolls as a marquee on one line; setSelected(true) is what starts the
            // scroll, and a repeat limit of -1 makes it loop without end.
            name.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            name.setFocusable(true);
            name.setFocusableInTouchMode(true);
            name.setSingleLine(true);
            name.setSelected(true);
            name.setMarqueeRepeatLimit(-1);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than ITEM_HEADER falls through to the voucher row layout.
        if (viewType == ITEM_HEADER) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ledger_statement_item_header, parent, false);
            return new OutstandingHeaderHolder(itemView);
        }

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ledger_statement, parent, false);
        return new OutstandingHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Fetched before the holder check because both branches read the same entry.
        LedgerStatement item = mReportList.get(position);
        if (holder instanceof LedgerStatementAdapter.OutstandingHolder) {
            String companyName = "";
            // An empty field shows blank, so a recycled holder keeps none of the previous row's text.
            ((OutstandingHolder) holder).dateTv.setText(!TextUtils.isEmpty(item.getVoucherDate()) ? item.getVoucherDate() : "");
            ((OutstandingHolder) holder).particularsTv.setText(!TextUtils.isEmpty(item.getParticulars()) ? item.getParticulars() : "");
            ((OutstandingHolder) holder).typeTv.setText(!TextUtils.isEmpty(item.getVoucherType()) ? item.getVoucherType() : "");

            // The company becomes a suffix, so display name "Store" with company "Main" shows as
            // "Store - Main"; with no company only the display name shows.
            if (!TextUtils.isEmpty(item.getCompanyName()))
                companyName = " - " + item.getCompanyName();

            ((OutstandingHolder) holder).nameTv.setText(String.format("%s%s", item.getDisplayName(), companyName));

            ((OutstandingHolder) holder).voucherNumberTv.setText(!TextUtils.isEmpty(item.getVoucherNo()) ? item.getVoucherNo() : "");
            ((OutstandingHolder) holder).ledgerNameTv.setText(!TextUtils.isEmpty(item.getLedgerName()) ? item.getLedgerName() : "");

            // Credit is checked first, so an entry that has both amounts shows only the credit,
            // with the receivable colour; an entry with neither shows no amount and no colour. An
            // amount sent as the text "null" counts as none, as in the ledger PDF.
            if (!TextUtils.isEmpty(item.getCreditAmount()) && !item.getCreditAmount().equalsIgnoreCase("null")) {
                ((OutstandingHolder) holder).amountTv.setText(String.format("%s%s", Util.addCurrencySymbol(),
                        Util.format(Double.parseDouble(item.getCreditAmount()))));
                ((OutstandingHolder) holder).amountTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.receivable_background));
            } else if (!TextUtils.isEmpty(item.getDebitAmount()) && !item.getDebitAmount().equalsIgnoreCase("null")) {
                ((OutstandingHolder) holder).amountTv.setText(String.format("%s%s", Util.addCurrencySymbol(),
                        Util.format(Double.parseDouble(item.getDebitAmount()))));
                ((OutstandingHolder) holder).amountTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.payable_background));
            } else {
                ((OutstandingHolder) holder).amountTv.setText("");
                ((OutstandingHolder) holder).amountTv.setBackground(null);
            }
            ((OutstandingHolder) holder).parent.setVisibility(View.VISIBLE);

        } else if (holder instanceof LedgerStatementAdapter.OutstandingHeaderHolder) {

            // Built the same way as on voucher rows, so the header name reads like the rows
            // beneath it.
            String companyName = "";
            if (!TextUtils.isEmpty(item.getCompanyName())) {
                companyName = " - " + item.getCompanyName();
            }
            ((LedgerStatementAdapter.OutstandingHeaderHolder) holder).name.setText(String.format("%s%s", item.getDisplayName(), companyName));
        }
    }

    /**
     * Counts whole days from the given "dd-MM-yy" date to today. Today is formatted and parsed
     * back through the same pattern, so its time of day is dropped and both dates fall at
     * midnight; for example "01-03-24" against a today of "05-03-24" gives 345,600,000 ms, which
     * divided by 86,400,000 ms per day gives "4". If either parse throws ParseException, the
     * difference stays 0 and the result is "0".
     */
    private String calculateDueDays(String date) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yy");

        Date startDate = null;
        Date endDate = null;
        int different = 0;

        try {
            startDate = dateFormat.parse(date);
            endDate = dateFormat.parse(dateFormat.format(new Date()));
            different = (int) (endDate.getTime() - startDate.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long dayInMilli = 1000 * 60 * 60 * 24;
        long dueDays = different / dayInMilli;
        return String.valueOf(dueDays);
    }

    @Override
    public int getItemCount() {
        // One row per entry, headers included.
        return mReportList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A type of 1 selects the header layout; every other value, including 0, selects the
        // voucher row.
        if (mReportList.get(position).getType() == 1)
            return ITEM_HEADER;
        else
            return ITEM;
    }
}
