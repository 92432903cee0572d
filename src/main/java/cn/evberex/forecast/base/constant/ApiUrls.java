package cn.evberex.forecast.base.constant;

/**
 * Marks the classes that call the weather server; each declares the URLs it requests.
 */
public interface ApiUrls {
}
