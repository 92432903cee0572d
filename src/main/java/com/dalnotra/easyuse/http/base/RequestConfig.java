/*
 * Supplies the ParamSigner and header map for a request, both declared @NonNull for callers.
 */
package com.dalnotra.easyuse.http.base;

import androidx.annotation.NonNull;

import com.dalnotra.easyuse.http.sign.ParamSigner;

import java.util.Map;

public interface RequestConfig {
    @NonNull
    ParamSigner getSigner();

    @NonNull
    Map<String, String> getHeaders();
}
