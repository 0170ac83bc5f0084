/*
 * Declares an empty type with no fields, methods or behaviour.
 */
package com.calnobex.android.bean;

public class DealerWaitCheckData {
}
