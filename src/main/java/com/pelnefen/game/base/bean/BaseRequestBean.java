package com.pelnefen.game.base.bean;

import androidx.annotation.Keep;

/**
 * Base of the request beans; each subclass carries its own fields.
 */
@Keep
public class BaseRequestBean {
}
