// Stand-in for the JPush SDK.
package cn.jpush.android.api;

public class CustomMessage {
    public String title, message, extra;
}
