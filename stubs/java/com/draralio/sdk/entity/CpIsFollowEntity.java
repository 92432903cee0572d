// Stand-in for the draralio content SDK's follow-state response (a content service that can't be had): per provider, islike 1 when followed.
package com.draralio.sdk.entity;

import java.util.List;

public class CpIsFollowEntity extends BaseEntity<CpIsFollowEntity.Follows> {

    public static class Follows {
        public List<Follow> cp;
    }

    public static class Follow {
        public int islike;
    }
}
