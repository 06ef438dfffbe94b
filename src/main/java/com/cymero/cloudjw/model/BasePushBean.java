/*
 * Serializable push payload with a type and untyped extras, so it can travel as an Intent extra.
 */
package com.cymero.cloudjw.model;

import java.io.Serializable;

public class BasePushBean implements Serializable {
    public String type;
    public Object extras;

    public String getType() {
        return type;
    }

    public Object getExtras() {
        return extras;
    }
}
