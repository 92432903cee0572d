/*
 * Turns a request's parameter map into a signed map returned to the caller.
 */
package com.dalnotra.easyuse.http.sign;

import java.util.Map;

public interface ParamSigner {
    Map<String, String> sign(Map<String, String> params);
}
