/*
 * Request bean for fetching benefit settings. It passes the Context to BaseUserRequestBean and
 * adds an open_token string, which keeps its fixed initial value until setOpen_token replaces it.
 */
package com.vallavan.lib.leto.mgc.bean;

import android.content.Context;

import androidx.annotation.Keep;

@Keep
public class GetBenefitsSettingRequestBean extends BaseUserRequestBean {
    public GetBenefitsSettingRequestBean(Context context) {
        super(context);
    }

    public String open_token = "YOUR_OPEN_TOKEN";

    public String getOpen_token() {
        return open_token;
    }

    public void setOpen_token(String open_token) {
        this.open_token = open_token;
    }

}
