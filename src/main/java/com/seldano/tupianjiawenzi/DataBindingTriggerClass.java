/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.seldano.tupianjiawenzi;

public class DataBindingTriggerClass {
}
