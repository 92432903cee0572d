// Stand-in for the draralio content SDK's base screen (not in the sources): a plain FragmentActivity.
package com.draralio.sdk.uibase.ui;

import androidx.fragment.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
}
