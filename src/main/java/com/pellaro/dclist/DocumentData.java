/*
 * Carries one document's header data as public mutable fields with no constructor or logic, so
 * every field starts as null (customTotalAmount as 0.0) until a caller assigns it. Nearly every
 * value, including dates, weights, rates, discounts and check flags, is held as a String, which
 * leaves any parsing or number formatting to the code that reads or writes it. customTotalAmount
 * is the only numeric field.
 */
package com.pellaro.dclist;

public class DocumentData {

	
	public String merchantcompanyName;
	public String branchId;
	public String buyercontact;
	public String docShowColorCol;
	public String docShowSizeCol;
	public String docShowBrandNameCol;
	public String docShowItemCodeCol;
	public String merchantemail;
	public String buyercompanyName;
	public String buyercountry;
	public String buyerstate;
	public String buyercity;
	public String buyerAddress;
	public String buyerTINNo;
	public String buyerCSTNO;
	public String buyerVATNO;
	public String buyerPANNo;
	public String buyerPincode;
	public String buyerphone;
	public String buyeremail;
	public String gstNo;
	public String orderdate;
	public String buyerordertype;
	public String buyerdeliverytime;
	public String exchangeValue;
	public String modeTermsOfPayment;
	public String notes;
	public String dispatchedNo;
	public String dispatchedThru;
	public String dispatchDate;
	public String supplierRef;
	public String totalnetweight;
	public String totalgrossweight;
	public String leadFrom;
	public String buyerName;
	public String selPONumber;
	public String merchantphone;
	public String discountCatAndProduct;
	public String shippingAddress;
	public String promoDiscount;
	public String additionalDiscount;
	public String termsOfDelivery;
	/**
	 * Despite their constant-style names, DELIVERY_CHARGE and DELIVERY_CHARGE_LIMIT are ordinary
	 * per-instance String fields, not static or final, so each object carries its own values and
	 * can change them.
	 */
	public String DELIVERY_CHARGE;
	public String DELIVERY_CHARGE_LIMIT;
	public String buyercomments;
	public String customInvoiceKey;
	public String customInvoiceValue;
	/**
	 * customtotalamount and the double customTotalAmount below are two separate fields because
	 * Java names are case-sensitive. Setting one leaves the other unchanged, so code that fills
	 * one and reads the other sees null or 0.0.
	 */
	public String customtotalamount;
	public double customTotalAmount;
	public String orderwisediscount;
	public String gsttype;
	public String gstvehicletype;
	public String gsttransportgstno;
	public String gsttransportdistance;
	public String gsttransportationmode;
	public String gstvehicleno;
	public String gstsupplytype;
	public String gstsubsupplytype;
	public String gstdocumenttype;
	public String gstplaceofsupply;
	public String gstfreight;
	public String gstpacking;
	public String gstinsurance;
	public String gstfreightgst;
	public String gstpackinggst;
	public String gstinsurancegst;
	public String gstfreightcheck;
	public String gstpackingcheck;
	public String gstinsurancecheck;
	public String gstewaytransactiontype;
	public String invoiceCheck;
	public String showICodeCheck;
	public String merchantSignature;
	public String merchantcity;
	public String agentId;
	public String branchCommission;
	public String discountOnBrand;
	public String cashDiscount;
	public String isorderwisediscount;
	public String hasdiscount;
	public String salesPersonId;
	public String salesPersonCommission;
	public String eSugam;
	public String lut;
	public String ewaybillno;
	public String additionalFields;
	public String merchantPANNo;
	public String merchantBrandName;
	public String exchangeRate;
	public String silverrate;
	public String paymentMode;
	public String ordername;
	public String trackingNo;
	public String docdeclaration;
	public String copyemailto;
	public String voucherNo;
	public String vouchertitle;
	public String creategst;
	public String sendemail;
	public String orderstatus;
	public String purpose;
	public String header;
	public String footer1;
	public String sendnotification;
	
	/**
	 * Tax types 1 to 4 each have a name and value pair, but only types 1 and 2 have a check field
	 * beside them.
	 */
	public String taxtype1check;
	public String taxtype2check;
	public String taxtype1name;
	public String taxtype1value;
	public String taxtype2name;
	public String taxtype2value;
	public String taxtype3name;
	public String taxtype3value;
	public String taxtype4name;
	public String taxtype4value;
}
