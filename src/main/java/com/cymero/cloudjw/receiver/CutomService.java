/*
 * Subclasses the JPush common service without overriding anything.
 */
package com.cymero.cloudjw.receiver;

import cn.jpush.android.service.JCommonService;

public class CutomService extends JCommonService {
}
