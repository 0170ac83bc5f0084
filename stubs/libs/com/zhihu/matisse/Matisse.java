/*
 * Stand-in for Matisse (com.zhihu.matisse, not served here): Matisse.from(activity | fragment)
 * .choose(MimeType.ofImage())... .forResult(requestCode) starts com.zhihu.matisse.ui.MatisseActivity
 * (it must be declared in the app's manifest), a grid of the device's images to pick from.
 *
 * Result intent (RESULT_OK), the same extras the library uses:
 *   MatisseActivity.EXTRA_RESULT_SELECTION      = "extra_result_selection":
 *       ArrayList<Uri> (putParcelableArrayListExtra), read by obtainResult(Intent)
 *   MatisseActivity.EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path":
 *       ArrayList<String> of file paths (putStringArrayListExtra), read by obtainPathResult(Intent)
 * A test (or another picker) can answer the started intent with such an intent to hand real files
 * to the caller.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.zhihu.matisse.ui.MatisseActivity;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;

public final class Matisse {

    private final WeakReference<Activity> mContext;
    private final WeakReference<Fragment> mFragment;

    private Matisse(Activity activity) {
        this(activity, null);
    }

    private Matisse(Fragment fragment) {
        this(fragment.getActivity(), fragment);
    }

    private Matisse(Activity activity, Fragment fragment) {
        mContext = new WeakReference<>(activity);
        mFragment = new WeakReference<>(fragment);
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment);
    }

    /** The picked items' content URIs, or null. */
    public static List<Uri> obtainResult(Intent data) {
        return data == null ? null : data.<Uri>getParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION);
    }

    /** The picked items' file paths, or null. */
    public static List<String> obtainPathResult(Intent data) {
        return data == null ? null : data.getStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    @Nullable
    Activity getActivity() {
        return mContext.get();
    }

    @Nullable
    Fragment getFragment() {
        return mFragment.get();
    }
}
