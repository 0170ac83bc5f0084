/*
 * Stand-in for the mapper the data binding compiler generates for the baseAdapters library
 * (com.android.databinding:adapters). That library has no layouts, so it binds nothing.
 */
package com.android.databinding.library.baseAdapters;

import android.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
