/*
 * Model of a push whose extras carry time and money as strings, read through plain getters.
 */
package com.cymero.cloudjw.model.bean;

public class DzcpBean {
    public ExtrasBean extras;

    public ExtrasBean getExtras() {
        return extras;
    }

    public static class ExtrasBean {
        public String time;
        public String money;

        public String getTime() {
            return time;
        }

        public String getMoney() {
            return money;
        }
    }
}
