// Stand-in for the game platform's constants (the host program, not rebuilt): sample data is off, so a refused coin call is never answered with made-up coins.
package com.vallavan.lib.leto.api.constant;

public class Constant {

    public static final boolean FAKE_DATA = false;
}
