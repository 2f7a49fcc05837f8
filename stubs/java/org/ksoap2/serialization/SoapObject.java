// Stand-in for ksoap2's SoapObject, which is not served: the app keeps a list of
// them (Constants.mOfflineSearchData) and uses no member.
package org.ksoap2.serialization;

/**
 * Empty here, unlike ksoap2's SoapObject, which holds a name, namespace and properties.
 */
public class SoapObject {
}
