// Stand-in for the Fox ad SDK's ad message; never made, as no ad loads.
package com.bravavik.android.view.bean;

public class MessageData {
}
