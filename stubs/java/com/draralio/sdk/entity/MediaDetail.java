// Stand-in for the draralio content SDK's video detail response (a content service that can't be had).
package com.draralio.sdk.entity;

public class MediaDetail extends BaseEntity<MediaInfo> {
}
