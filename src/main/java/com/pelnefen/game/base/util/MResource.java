/*
 * Resolves resource ids from their R names at run time.
 */
package com.pelnefen.game.base.util;

import android.content.Context;

/**
 * Looks a resource up by its R name, "R.type.name" (e.g. "R.layout.leto_error_dialog"), in the
 * app's own resources; 0 when there is none.
 */
public class MResource {

    public static int getIdByName(Context context, String name) {
        String[] parts = name.split("\\.");
        // Splitting on dots puts the type at index 1 and the name at 2; a name with fewer than
        // three parts throws ArrayIndexOutOfBoundsException.
        return context.getResources().getIdentifier(parts[2], parts[1], context.getPackageName());
    }
}
