/*
 * App-side base for binding dialogs; it adds nothing, so subclasses still supply getViewBinding
 * and initData.
 */
package com.dalvono.simiplayer.basic;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

import com.brivatec.gremorelib.base.BasePolicyBindingDialog;

public abstract class BaseBindingDialog<T extends ViewBinding> extends BasePolicyBindingDialog<T> {
    public BaseBindingDialog(Context context) {
        super(context);
    }
}
