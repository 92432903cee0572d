// Stand-in for the draralio content SDK's provider response (a content service that can't be had).
package com.draralio.sdk.entity;

public class CpInfo extends BaseEntity<Provider> {
}
