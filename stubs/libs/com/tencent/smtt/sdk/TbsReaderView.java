// Stand-in for Tencent X5 (TBS) com.tencent.smtt.sdk.TbsReaderView (no registry serves the SDK).
// The SDK renders office documents and PDFs with a downloaded plugin; this plain stand-in accepts
// the same file types but only shows the opened file's name.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class TbsReaderView extends FrameLayout {

    private static final List<String> TYPES = Arrays.asList(
            "doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt", "epub");

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private final ReaderCallback mCallback;
    private TextView mTextView;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        mCallback = callback;
    }

    /** Whether a file of this type (extension without the dot) can be opened. */
    public boolean preOpen(String fileType, boolean isLocal) {
        return fileType != null && TYPES.contains(fileType.toLowerCase(Locale.ROOT));
    }

    /** Opens the file named by the bundle's "filePath"; "tempPath" is the SDK's work folder. */
    public void openFile(Bundle bundle) {
        String path = bundle == null ? null : bundle.getString("filePath");
        if (mTextView == null) {
            mTextView = new TextView(getContext());
            mTextView.setGravity(Gravity.CENTER);
            addView(mTextView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mTextView.setText(path == null ? "" : new File(path).getName());
    }

    /** Closes the opened file. */
    public void onStop() {
        removeAllViews();
        mTextView = null;
    }
}
