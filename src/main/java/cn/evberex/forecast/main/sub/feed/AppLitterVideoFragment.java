/*
 * Adds nothing to the inherited little-video fragment; it only subclasses it.
 */
package cn.evberex.forecast.main.sub.feed;

import com.draralio.sdk.ui.littlevideo.LittleVideoFragment;

public class AppLitterVideoFragment extends LittleVideoFragment {
}
