package com.mitavel.mdabali.Activities;

import com.mitavel.mdabali.BaseActivity;

/** A screen told through onPermissionGrantedd when the runtime permissions it asked for are granted. */
public abstract class AppRuntimePermission extends BaseActivity {

    protected abstract void onPermissionGrantedd(int requestCode);
}
