// Stand-in for the draralio content SDK's channel list response (a content service that can't be had).
package com.draralio.sdk.entity;

public class ChannelList extends BaseEntity<Object> {
}
