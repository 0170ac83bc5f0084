package com.calnobex.android.bean;

/**
 * The same lend record, read by the return screen.
 */
public class LendInDetail extends LendOutDetail {
}
