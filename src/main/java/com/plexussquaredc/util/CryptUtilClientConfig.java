// Stand-in: the client config is the app's licence, stored encoded as the config service sends
// it. No key or decoder for it is written here, so a stored config is never applied and the app
// runs on ClientConfig's defaults, as it does when the licence service refuses.
package com.plexussquaredc.util;

import java.security.GeneralSecurityException;

public class CryptUtilClientConfig {

    /**
     * Never returns normally. Every call throws GeneralSecurityException and leaves ClientConfig
     * untouched.
     */
    public static void updateClientConfig(String config) throws Exception {
        throw new GeneralSecurityException("The client config can't be decoded here");
    }
}
