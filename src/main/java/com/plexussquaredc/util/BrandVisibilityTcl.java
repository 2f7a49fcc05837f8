package com.plexussquaredc.util;

/**
 * The brand visibility record of the TCL survey form, the variable of its form binding.
 */
public class BrandVisibilityTcl {
}
