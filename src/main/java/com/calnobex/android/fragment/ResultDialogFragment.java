package com.calnobex.android.fragment;

/**
 * Result dialog shown after a confirmed request: the ToastDialogFragment (closes itself after 2.5
 * seconds), with the listener setter under the name its caller uses.
 */
public class ResultDialogFragment extends ToastDialogFragment {

    public void setOnDismissListener(DismissListener dismissListener) {
        setDismissListener(dismissListener);
    }
}
