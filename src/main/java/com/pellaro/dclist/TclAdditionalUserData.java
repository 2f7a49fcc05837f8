package com.pellaro.dclist;

/**
 * The additional user fields of the TCL forms, relayed to the form screens by
 * FormDataCollectionRepository.setUserAdditionalData.
 */
public class TclAdditionalUserData {
}
