/*
 * Method annotation kept at runtime so reflection can read its required invokeName and its
 * versionCode, which defaults to 1.
 */
package com.dalnotra.easyuse.hybrid.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface HybridMethod {
    String invokeName();

    int versionCode() default 1;
}
