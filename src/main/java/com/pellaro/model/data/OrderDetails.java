/*
 * Holds one order's header data as public fields with no methods: the parties, totals, tax splits,
 * transport and voucher details, linked note and transfer ids, and the line items in quoteDetails.
 * Callers read and write the fields directly.
 */
package com.pellaro.model.data;

import com.pellaro.dclist.GSTInvoiceData;

import java.util.ArrayList;

/**
 * No field has an initializer and no constructor is declared, so a new instance holds 0, 0.0,
 * false or null until something assigns each field. Readers must allow for null strings and a null
 * quoteDetails.
 */
public class OrderDetails {

    public int quoteId;
    public String quoteUID;
    public int sUID;
    public int oldQuoteId;
    public int invoiceCheck;
    public int companyId;
    public int sellerId;
    public String sellerName;
    public String sellerCompany;
    public String requestorName;
    public String requestorCompany;
    public String requestorRole;
    public String requestorClientType;
    public String requestorAddress;
    public String requestorState;
    public String requestorCity;
    public int requestorPincode;
    public String requestorCountry;
    public String requestorPhone;
    public String requestorEmail;
    public boolean requestorPriceVisibility;
    public int totalQty;
    public int totalGrossQty;
    public int totalNetWeight;
    public int totalGrossWeight;
    public int exchangeRate;
    public int exchangeValue;
    public int promoDiscount;
    public double additionalDiscount;
    public int additionalCharges;
    public int orderExpiryDate;
    public int preferredDeliveryTime;
    public int rating;
    public double totalDiscount;
    public double totalAdditionalDiscount;
    public double grossTotal;
    public double netTotal;
    public int insurance;
    /**
     * insurancegst, freightgst and packinggst are Strings beside the int fields insurance, freight
     * and packing. Any arithmetic on them needs parsing first, and that fails on null or
     * non-numeric text.
     */
    public String insurancegst;
    public double netTotalWithoutRoundOff;
    public String orderName;
    /**
     * hasdiscount is a plain flag, and nothing here keeps it consistent with the discount amounts.
     */
    public boolean hasdiscount;
    public String orderNo;
    /**
     * Line items of the order; a list of this type is what
     * PickListViewModel.fetchProductDetailsList accepts to request product data per line.
     */
    public ArrayList<QuoteDetail> quoteDetails;
    public String currencySymbol;
    public String customKey;
    public String customValue;
    public String deliveryCharges;
    public int freight;
    public String freightgst;
    public int packing;
    public String packinggst;
    public String requestorRemarks;
    public double customTotalAmount;
    public GSTInvoiceData gstInvoiceData;
    public String placeOfSupply;
    public String promo;
    public String requestorGSTNo;
    public double totalRebate;
    public boolean zeroIGST;
    public String status;
    public boolean pendingOrder;
    public String source;
    public int branchId;
    public int storeId;
    public int deliveryBoyId;
    public int courierId;
    public String deliveryTrackingNumber;
    public String lut;
    /**
     * The seven totals are numbered like QuoteDetail's price1 to price7, but no code in this class
     * ties the two together, so any pairing lives in the code that fills them.
     */
    public double totalAmt1;
    public double totalAmt2;
    public double totalAmt3;
    public double totalAmt4;
    public double totalAmt5;
    public double totalAmt6;
    public double totalAmt7;
    public double totalCGST;
    public double totalSGST;
    public double totalIGST;
    public double totalProductGST;
    public double totalPacking;
    public double totalPackingGST;
    public double totalCess;
    public double totalFreight;
    public double totalFreightGST;
    public double totalCommission;
    public double totalInsurance;
    public double totalInsuranceGST;
    public String vehicleType;
    public int pointsUsed;
    public double totalPointsDiscount;
    public String eWayBillNo;
    public String eSugam;
    public int goldRate;
    public int silverRate;
    public int poNumber;
    public int oldPoNumber;
    public boolean clientDeleted;
    public String multiDiscountData;
    public String orderwisediscount;
    /**
     * orderwisediscount and isorderwisediscount are independent fields; setting one does not
     * update the other.
     */
    public boolean isorderwisediscount;
    public int registeredClientId;
    public String buyerPANNo;
    public String buyerTINNo;
    public int createdBy;
    public int salesPersonId;
    public int priceType;
    public int rootQuoteId;

    public String lrno;
    public String modeTermsOfPayment;
    public String paymentMode;
    public String voucherType;
    public String declaration;
    public String vehicleNo;
    public String transport;
    /**
     * dispatchDate is the only long field, so unlike orderExpiryDate and the other int fields it
     * can hold values beyond the int range.
     */
    public long dispatchDate;
    public String transportGSTNo;
    public String transportMode;
    public String supplierRef;
    public String footer1;
    public String requestDate;
    public String leadFrom;

    public int tableId;
    public int merchantId;
    public String additionalDiscountStr;
    public String additionalFields;
    public String voucherRealNo;
    public boolean  voucherCheck;
    public boolean applyTax;
    public String userRoleWiseCommission;
    public boolean syncedWithTally;
    /**
     * Each credit-note and debit-note link is a pair of ids, and 0 (the default) is what an
     * unassigned link reads as.
     */
    public int creditNoteFromQuoteId;
    public int creditNoteQuoteId;
    public int debitNoteFromQuoteId;
    public int debitNoteQuoteId;
    public int agentId;
    public int stockTransitFrom;
    public int stockTransferTo;
    public int invoiceDataUserId;
    public int stockTransferOutBy;
    public int stockTransferInBy;
    public String notes;

}
