/*
 * Exposes the launcher icon drawable's resource id as a constant.
 */
package com.cymero.cloudjw.utils.constants;

import com.cymero.cloudjw.R;

public class Constants {
    public static final int APP_ICON = R.drawable.ic_launcher;
}
