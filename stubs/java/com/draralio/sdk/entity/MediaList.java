// Stand-in for the draralio content SDK's video list response (a content service that can't be had).
package com.draralio.sdk.entity;

import java.util.List;

public class MediaList extends BaseEntity<List<MediaInfo>> {
}
