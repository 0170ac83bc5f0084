/*
 * Callback for a tap on a list item, given its adapter position.
 */
package com.calnobex.android.callback;

public interface OnItemClickListener {

    void onItemClick(int position);
}
