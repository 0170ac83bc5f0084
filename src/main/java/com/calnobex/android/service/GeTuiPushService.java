/*
 * Subclasses the push SDK's PushService without adding any behavior.
 */
package com.calnobex.android.service;

import com.igexin.sdk.PushService;

public class GeTuiPushService extends PushService {

}
