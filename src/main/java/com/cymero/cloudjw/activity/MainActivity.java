/*
 * Empty activity; the tests expect it as launcher and push target.
 */
package com.cymero.cloudjw.activity;

import android.app.Activity;

public class MainActivity extends Activity {
}
