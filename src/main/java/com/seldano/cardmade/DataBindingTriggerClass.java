/*
 * Declares an empty public class with no fields or methods.
 */
package com.seldano.cardmade;

public class DataBindingTriggerClass {
}
