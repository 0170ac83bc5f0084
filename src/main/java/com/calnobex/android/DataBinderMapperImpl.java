/*
 * Supplies the data binding framework's mapper chain: it keeps an empty local id map and returns a
 * single dependency, the base adapters library mapper.
 */
package com.calnobex.android;

public class DataBinderMapperImpl extends android.databinding.DataBinderMapper {
  private static final android.util.SparseIntArray localIdMap = new android.util.SparseIntArray(0);

  @Override
  public java.util.List<android.databinding.DataBinderMapper> collectDependencies() {
    java.util.ArrayList<android.databinding.DataBinderMapper> result = new java.util.ArrayList<android.databinding.DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
