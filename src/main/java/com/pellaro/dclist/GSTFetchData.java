/*
 * Groups public fields, mostly Strings; StateCode and AddrPncd are ints, so any leading zeros in
 * those values are not kept.
 */
package com.pellaro.dclist;

public class GSTFetchData {

	public String Gstin;
	public String LegalName;
	public String TradeName;
	public String Status;
	public int StateCode;
	public String TxpType;
	public String AddrBno;
	public String AddrFlno;
	public String AddrLoc;
	public int AddrPncd;
	public String AddrSt;
}
