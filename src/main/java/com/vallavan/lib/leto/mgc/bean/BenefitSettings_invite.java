package com.vallavan.lib.leto.mgc.bean;

import androidx.annotation.Keep;

/**
 * Invite settings, read from the "invite" key; nothing here reads it.
 */
@Keep
public class BenefitSettings_invite {
}
