/*
 * An activity that returns 0 as its layout id and adds nothing to onCreate beyond what the base
 * class does.
 */
package com.calnobex.android.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.calnobex.android.base.BaseActivity;

public class WaitTodoListActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
