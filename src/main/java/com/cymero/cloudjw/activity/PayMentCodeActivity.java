/*
 * Empty activity; the tests expect qrcode pushes to start it with payData.
 */
package com.cymero.cloudjw.activity;

import android.app.Activity;

public class PayMentCodeActivity extends Activity {
}
