/*
 * Extends the JPush JCommonService without adding members, so all behaviour comes from the parent.
 */
package com.caldenex.westernmedicine.config;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
