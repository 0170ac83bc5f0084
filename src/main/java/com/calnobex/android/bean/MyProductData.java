/*
 * Declares an empty public class with no fields or methods.
 */
package com.calnobex.android.bean;

public class MyProductData {
}
